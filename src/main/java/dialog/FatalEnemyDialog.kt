/*
 * Shows a choice dialog for the event held in showDungeon, with two options whose texts and icons
 * depend on the event's play value. For play 21, either option records an element type through
 * SetupManager and moves the dialog to a second step. There the player picks one of up to three
 * allies or heroes drawn from reward pools named in playPara2. For any other play, an option
 * grants a whole pool at once. Every final choice clears showDungeon, launches the grant on the
 * main dispatcher and publishes the award to GameUiState.rewardAward. Clearing showDungeon removes
 * the content, and its dispose hook then resumes the event flow through EventSelector.
 */
package dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.trigger.EventSelector
import app.reward.RewardManager
import app.save.SetupManager
import app.screen.background.ItemSize
import app.theme.edgePadding
import app.theme.groupSpacer
import app.theme.largeSpacer
import app.theme.smallSpacer
import app.theme.spacer
import app.theme.textPadding
import app.ui.skill.IconView as iconView
import ally.detail.SingleAllyView as singleAllyView
import analytics.StatsReporter
import screen.equip.SingleHeroView
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.GameButton
import com.pelsalio.chuanqirensheng.R.drawable
import com.pelsalio.chuanqirensheng.R.string
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.toAward
import com.pelsalio.core.util.RANDOM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 如何处理致命玩法
 * 出现致命敌人
 */
@Composable
fun FatalEnemyDialog(showDungeon: MutableState<Event?>) {
    // Nothing is drawn while no event is pending. This early return is also what removes the
    // dialog after a choice sets showDungeon to null, which in turn fires the dispose hook below.
    var showDialog = showDungeon.value ?: return

    // Dismissal is a no-op, so the only way out is a select button, each path of which ends by
    // clearing showDungeon, either at once or after the second step.
    CommonDialog(title = stringResource(string.how_to_deal_fatal_enemy), onDismiss = {}) {
        // Step of the dialog: 0 shows the two options, 1 the ally pick and 2 the hero pick; only
        // play 21 ever leaves step 0.
        val currentState = remember {
            mutableStateOf(0)
        }

        // plays 21 and 23 have their own options, all other plays share the last one
        val (title1, sub1) = when (showDialog.play) {
            21 -> stringResource(string.capture) to stringResource(string.fatal_sub_text1)
            23 -> stringResource(string.ask_join) to stringResource(string.race_sub_text1)
            else -> stringResource(string.develop) to stringResource(string.curse_sub_text1)
        }
        val (title2, sub2) = when (showDialog.play) {
            21 -> stringResource(string.stop_war_talk) to stringResource(string.fatal_sub_text2)
            23 -> stringResource(string.rest) to stringResource(string.race_sub_text2)
            else -> stringResource(string.kill_all) to stringResource(string.curse_sub_text2)
        }

        // Icons follow the same play split as the texts: play 21 uses icons 1 and 2, play 23 uses
        // 6 and 5, and any other play uses 3 and 4.
        val icon1 = when (showDialog.play) {
            21 -> drawable.battle_icon1
            23 -> drawable.battle_icon6
            else -> drawable.battle_icon3
        }

        val icon2 = when (showDialog.play) {
            21 -> drawable.battle_icon2
            23 -> drawable.battle_icon5
            else -> drawable.battle_icon4
        }

        // Runs the event flow for the currently selected event once this content leaves
        // composition, which happens when showDungeon becomes null. The choice handlers therefore
        // never call runEventFlow themselves, and any new path that closes the dialog gets the
        // same continuation.
        DisposableEffect(Unit) {
            onDispose {
                EventSelector.runEventFlow(
                    EventSelector.selectedEvent.value,
                    true
                )

            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = edgePadding()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.size(smallSpacer()))
            // AnimatedVisibility keeps this panel on screen while it fades out, so its buttons can
            // still receive taps briefly after the step changes.
            AnimatedVisibility(currentState.value == 0) {
                Column(horizontalAlignment = Alignment.Start) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        iconView(
                            iconRes = icon1,
                            itemSize = ItemSize.LargePlus,
                            contentDescription = title1
                        )
                        Spacer(Modifier.size(spacer()))

                        // weight(1f) gives the text column whatever width the icon and button
                        // leave, so long subtitles wrap instead of pushing the button out of the
                        // row.
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = title1,
                                color = Color.Black,
                                style = MaterialTheme.typography.h1
                            )
                            Spacer(Modifier.padding(textPadding()))
                            Text(
                                text = sub1,
                                color = Color.Black,
                                style = MaterialTheme.typography.h4
                            )
                        }

                        Spacer(Modifier.size(spacer()))
                        GameButton.gameButton(
                            text = stringResource(string.do_select),
                            size = ButtonSize.Medium,
                            buttonColor = ButtonColor.Orange
                        ) {
                            // For play 21 the dialog stays open, so this guard makes a tap during
                            // the fade-out do nothing instead of adding a second element type.
                            if (currentState.value == 0) {
                                // Records element type 0 and advances to the ally pick instead of
                                // closing.
                                if (showDialog.play == 21) {
                                    GameApp.globalScope.launch(Dispatchers.Main) {
                                        SetupManager.addElementType(0)
                                    }

                                    currentState.value = 1
                                } else {
                                    // Other plays close at once; the dispose hook then resumes the
                                    // event flow.
                                    showDungeon.value = null

                                    // playPara2 holds pool ids as Double. Index 1 is this option's
                                    // pool, truncated by toInt (for example 305.0 becomes pool
                                    // 305), and a list with fewer than two entries throws here.
                                    val rewardId2: Double = showDialog.playPara2[1]

                                    val award2 =
                                        SettingsHolder.instance.gameCore.getPoolById(rewardId2.toInt())
                                            .toAward()
                                    // launch returns without waiting, so rewardAward below is set
                                    // before grantAward has necessarily run.
                                    GameApp.globalScope.launch(Dispatchers.Main) {
                                        RewardManager.grantAward(award2)
                                    }
                                    // The same award object goes to both the grant and the UI
                                    // state, so what is shown matches what is granted.
                                    GameUiState.rewardAward.value = award2
                                }

                                // Reported for both branches with option number 1, after that
                                // branch's own work has been launched or applied.
                                GameApp.globalScope.launch(Dispatchers.Main) {
                                    StatsReporter.reportFatalPlay(1, showDialog)
                                }
                            }
                        }

                        Spacer(Modifier.size(spacer()))
                    }
                    Spacer(Modifier.size(groupSpacer()))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        iconView(
                            iconRes = icon2,
                            itemSize = ItemSize.LargePlus,
                            contentDescription = title2
                        )

                        Spacer(Modifier.size(spacer()))
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = title2,
                                color = Color.Black,
                                style = MaterialTheme.typography.h1
                            )
                            Spacer(Modifier.padding(textPadding()))
                            Text(
                                text = sub2,
                                color = Color.Black,
                                style = MaterialTheme.typography.h4
                            )
                        }

                        Spacer(Modifier.size(spacer()))
                        GameButton.gameButton(
                            text = stringResource(string.do_select),
                            size = ButtonSize.Medium,
                            buttonColor = ButtonColor.Orange
                        ) {
                            if (currentState.value == 0) {
                                // Mirrors the first option, with element type 1 and a jump to the
                                // hero step 2.
                                if (showDialog.play == 21) {
                                    GameApp.globalScope.launch(Dispatchers.Main) {
                                        SetupManager.addElementType(1)
                                    }
                                    currentState.value = 2
                                } else {
                                    showDungeon.value = null
                                    // The second option of other plays reads index 2, so those
                                    // events need at least three entries in playPara2.
                                    val stageEnemyId9: Double = showDialog.playPara2[2]

                                    val award = SettingsHolder.instance.gameCore.getPoolById(
                                        stageEnemyId9.toInt()
                                    ).toAward()

                                    GameApp.globalScope.launch(Dispatchers.Main) {
                                        RewardManager.grantAward(award)
                                    }

                                    GameUiState.rewardAward.value = award
                                }

                                // Option number 2 tells the stats report which row was chosen.
                                GameApp.globalScope.launch(Dispatchers.Main) {
                                    StatsReporter.reportFatalPlay(2, showDialog)
                                }
                            }
                        }
                        Spacer(Modifier.size(spacer()))
                    }
                }
            }

            // AnimatedVisibility composes its content only once visible, so the pool lookup below
            // runs only after play 21's first option is chosen.
            AnimatedVisibility(currentState.value == 1) {
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(string.select_your_award),
                        color = Color.Black,
                        style = MaterialTheme.typography.h3
                    )
                    Spacer(Modifier.size(largeSpacer()))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {

                        // remember fixes the draw for the life of this panel, so recompositions do
                        // not reshuffle. The pool comes from playPara2[0], and a pool with fewer
                        // than three allies shows all of them.
                        val allies = remember {
                            val rewardId2: Double = showDialog.playPara2.first()

                            val award =
                                SettingsHolder.instance.gameCore.getPoolById(rewardId2.toInt())
                                    .toAward()

                            award.allies.shuffled(RANDOM).take(3)
                        }

                        // Each drawn ally gets its own select button, and tapping one closes the
                        // dialog.
                        allies.forEach { ally ->
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                singleAllyView(
                                    ally = ally,
                                    showQualityEffect = true,
                                    size = ItemSize.LargePlus
                                )

                                Spacer(Modifier.size(spacer()))
                                GameButton.gameButton(
                                    text = stringResource(string.do_select),
                                    size = ButtonSize.MediumMinus,
                                    buttonColor = ButtonColor.Orange
                                ) {
                                    // Clearing showDungeon first lets the dispose hook resume the
                                    // event flow once this content is removed.
                                    showDungeon.value = null

                                    // The granted award holds only the chosen ally, not the whole
                                    // pool it was drawn from.
                                    val award = Award(allies = listOf(ally))

                                    GameApp.globalScope.launch(Dispatchers.Main) {
                                        RewardManager.grantAward(award)
                                    }

                                    GameUiState.rewardAward.value = award
                                }
                            }
                        }
                    }
                }
            }
            // Same pattern as step 1, but the pool at index 1 supplies heroes. Index 1 is the same
            // pool that other plays grant whole from their first option.
            AnimatedVisibility(currentState.value == 2) {
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(string.choose_your_award),
                        color = Color.Black,
                        style = MaterialTheme.typography.h3
                    )
                    Spacer(Modifier.size(largeSpacer()))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {

                        // Holds up to three heroes despite its name, drawn once from playPara2[1]
                        // with the shared RANDOM and kept across recompositions.
                        val skills = remember {

                            val rewardId2: Double = showDialog.playPara2[1]

                            val award =
                                SettingsHolder.instance.gameCore.getPoolById(rewardId2.toInt())
                                    .toAward()

                            award.heroes.shuffled(RANDOM).take(3)
                        }

                        skills.forEach { ally ->
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                SingleHeroView(
                                    ally,
                                    size = ItemSize.LargePlus,
                                )

                                Spacer(Modifier.size(spacer()))
                                GameButton.gameButton(
                                    text = stringResource(string.do_select),
                                    size = ButtonSize.MediumMinus,
                                    buttonColor = ButtonColor.Orange
                                ) {
                                    // Grants only the chosen hero, then follows the same
                                    // close-and-publish sequence as the ally pick.
                                    showDungeon.value = null

                                    val award = Award(heroes = listOf(ally))

                                    GameApp.globalScope.launch(Dispatchers.Main) {
                                        RewardManager.grantAward(award)
                                    }

                                    GameUiState.rewardAward.value = award
                                }
                            }
                        }
                    }
                }
            }

            // The weighted spacer takes all leftover height, keeping the visible panel near the
            // top of the full-size column.
            Spacer(Modifier.weight(1f))
            Spacer(Modifier.size(smallSpacer()))
        }
    }
}
