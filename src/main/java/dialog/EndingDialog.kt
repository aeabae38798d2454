/*
 * Shows the end-of-run dialog whenever show holds an Ending and renders nothing while it is null.
 * On first composition it computes the award once, resets the save and stops game sound; the body
 * then reads run statistics from TeamManager, EventSelector and SetupManager and lists the award.
 * Both ways of closing clear show before anything else, report the ending through SettingsHolder,
 * and grant the award on the application-wide scope. The "life record" path also stores the ending
 * in GameUiState.selectionC.
 */
package dialog

import dialog.AwardList as awardList
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.trigger.EventPlayIds
import app.battle.trigger.EventSelector
import app.game.TeamManager
import app.reward.RewardManager
import app.reward.VipManager
import app.reward.getEndingAward
import app.save.SaveManager
import app.save.SetupManager
import app.story.Ending
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.music.SoundEffect
import kotlinx.coroutines.launch
import sound.SoundPlayer
import ui.button.ButtonColor
import ui.button.gameButton

@Composable
fun showEndingDialog(show: MutableState<Ending?>) {
    show.value?.let { ending ->
        var award = remember { ending.getEndingAward()
            .let {
                if(VipManager.isEffect35Unlocked()) {
                    // With the VIP effect active, diamonds and keys are doubled and the extra
                    // fields record the bonus part. For example, diamond 10 and key 3 become
                    // diamond 20, key 6, extraDiamond 10 and extraKey 3.
                    it.copy(diamond = it.diamond*2, key = it.key*2, extraDiamond = it.diamond, extraKey = it.key)
                }else{
                    it
                }
            }}
        // Keyed on Unit, so this runs once when the dialog enters composition and not on
        // recompositions. The save is therefore reset as soon as the dialog appears, before any
        // button is pressed.
        LaunchedEffect(Unit) {
            //游戏结束不能读档
            SaveManager.resetSave()
            //游戏结束取消所以游戏中音效
            SettingsHolder.getInstance().gameCore.onBattleEffect(SoundEffect.GameOver)
            SoundPlayer.stopAllSounds()
        }

        // The let on show.value makes a second call a no-op once show is null, so the award is
        // granted at most once even if onDismiss and a button both fire. Clearing show first
        // removes the dialog from composition.
        fun dismissAndAward(show: MutableState<Ending?>,
                            ending: Ending, award: Award) {
            show.value?.let {
                show.value=null
                SettingsHolder.getInstance().onGameOver(ending)
                // The grant runs on GameApp.globalScope rather than a scope tied to this
                // composable, so it is not cancelled when the dialog leaves composition.
                GameApp.globalScope.launch{
                    RewardManager.grantAward(award)
                }
            }
        }

        // An age of 999 or more selects all_win and anything lower selects die_good, so 999 gives
        // all_win and 80 gives die_good. Dismissing through CommonDialog follows the same path as
        // the left button.
        CommonDialog(
            title = stringResource(if(ending.age>=999) R.string.all_win else R.string.die_good),
            onDismiss = {
                dismissAndAward(show,ending,award)
            },
        ) {
            // Same guarded sequence as dismissAndAward, but the ending is also written to
            // GameUiState.selectionC before the award is granted.
            fun dismissAndRecordLife(show: MutableState<Ending?>,
                                     ending: Ending, award: Award) {
                show.value?.let {
                    show.value=null
                    SettingsHolder.getInstance().onGameOver(ending)
                    GameUiState.selectionC.value = ending
                    GameApp.globalScope.launch{
                        RewardManager.grantAward(award)
                    }
                }
            }


            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = Dimens.paddingHorizontal())
                    .padding(top = Dimens.paddingMedium)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The age shown comes from TeamManager.advPropsState, not from ending.age, while
                // the rank comes from the ending. A rank of 30 is shown as 30% between the two
                // score_rank strings.
                Text(
                    text = TeamManager.nameState.value +
                            "，${stringResource(R.string.lasted)}${TeamManager.advPropsState.value.age}${stringResource(R.string.age)}，" +
                            "${stringResource(R.string.score_rank)}${ending.rank}%${stringResource(R.string.score_rank2)}",
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.h3,
                    color = Color.Black,
                )
                Spacer(modifier = Modifier.size(Dimens.paddingMedium))
                // A null accountId falls back to the not_login text.
                Text(
                    text = stringResource(R.string.king) +
                            (GameApp.instance.accountId ?: stringResource(R.string.not_login)),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.h3,
                    color = Color.Black,
                )
                // first throws NoSuchElementException when no used event matches, so showing this
                // dialog requires EventSelector.usedEvents to contain a type-102 event, and
                // likewise a type-103 event for the next line.
                Text(
                    text = stringResource(R.string.country_location) +
                            EventSelector.usedEvents.first{ EventPlayIds.isPlayType102(it) }.name,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.h3,
                    color = Color.Black,
                )
                Text(
                    text = stringResource(R.string.country_religion) +
                            EventSelector.usedEvents.first{ EventPlayIds.isPlayType103(it)  }.name,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.h3,
                    color = Color.Black,
                )
                Spacer(modifier = Modifier.size(Dimens.paddingMedium))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // greatMan is counted by size, while greatTech entries are counted by their
                    // value code: 1 for tech, 2 for policy, 4 for build and 3 for religion. For
                    // example, greatTech [1, 2, 1, 4] shows tech 2, policy 1, build 1 and religion
                    // 0.
                    Text(
                        text = stringResource(R.string.country_kill) +
                                SetupManager.records.greatMan.size,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.h3,
                        color = Color.Black,
                    )
                    Text(
                        text = stringResource(R.string.country_tech) +
                                SetupManager.records.greatTech.count{it==1},
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.h3,
                        color = Color.Black,
                    )
                }
                Spacer(modifier = Modifier.size(Dimens.paddingSmall))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each greatTech count scans the whole list on every recomposition.
                    Text(
                        text = stringResource(R.string.country_policy) +
                                SetupManager.records.greatTech.count{it==2},
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.h3,
                        color = Color.Black,
                    )
                    Text(
                        text = stringResource(R.string.country_build) +
                                SetupManager.records.greatTech.count{it==4},
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.h3,
                        color = Color.Black,
                    )
                }
                Spacer(modifier = Modifier.size(Dimens.paddingSmall))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // This row holds a single weighted Text, so it takes half of the row width
                    // like the cells above it.
                    Text(
                        text = stringResource(R.string.country_get_religion) +
                                SetupManager.records.greatTech.count { it == 3},
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.h3,
                        color = Color.Black,
                    )
                }
                Spacer(modifier = Modifier.size(Dimens.paddingLarge))
                Text(
                    text = stringResource(R.string.next_turn_award),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.h3,
                    color = Color.Black,
                )
                Spacer(modifier = Modifier.size(Dimens.paddingMedium))
                // The none text replaces the award list when the award is empty, and awardList is
                // the import alias for dialog.AwardList.
                if(award.isEmpty()){
                    Text(
                        text = stringResource(R.string.none),
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.h3,
                        color = Color.Black,
                    )
                }else {
                    awardList(modifier = Modifier.fillMaxWidth(), award)
                }
                Spacer(modifier = Modifier.size(Dimens.paddingHuge))
                // This weighted spacer sits between the award section and the button row, taking
                // whatever height the Column gives it.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Leaving only grants the award and returns through onGameOver.
                    gameButton(
                        text = stringResource(R.string.left),
                        color = ButtonColor.Blue,
                        onClick = {
                            dismissAndAward(show, ending, award)
                        },
                    )
                    // Life record does the same as leaving and also hands the ending to
                    // GameUiState.selectionC.
                    gameButton(
                        text = stringResource(R.string.life_record),
                        color = ButtonColor.Orange,
                        onClick = {
                            dismissAndRecordLife(show, ending, award)
                        },
                    )
                }
            }
        }
    }
}
