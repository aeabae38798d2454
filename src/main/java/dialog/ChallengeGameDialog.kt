/*
 * Shows the daily challenge dialog while a caller-owned boolean state is true, with three
 * challenge entries and two action buttons below them. The entries come from a top-level list
 * whose routes call the private helpers at the end of the file, which hand off to NavRouter. Every
 * way out of the dialog sets the shared state to false, and the dialog disappears on the next
 * recomposition. The start button begins a new game and plays a sound, while the other button
 * closes the dialog and then navigates from a coroutine in the app's global scope.
 */
package dialog

import app.battle.SettingsHolder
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navigation.NavRouter
import app.screen.background.ItemSize
import theme.Dimens
import ui.button.ButtonColor
import ui.button.GameButton
import app.ui.more.MoreItem
import app.ui.more.OneItem
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.music.SoundEffect
import kotlinx.coroutines.launch

/**
 * A top-level val is initialized only once, so the names are resolved through
 * GameApp.Companion.instance at that moment. The app instance must already exist by then, and
 * later resource changes are not picked up.
 */
val challengeItems = listOf(
    MoreItem(
        name = GameApp.Companion.instance.getWrapString(R.string.challenge_rank),
        route = { onChallengeRankClick() },
        icon = "more_icon_challenge"
    ),
    MoreItem(
        name = GameApp.Companion.instance.getWrapString(R.string.challenge_task),
        route = { onChallengeTaskClick() },
        icon = "challenge_task_icon"
    ),
    MoreItem(
        name = GameApp.Companion.instance.getWrapString(R.string.challenge_shop),
        route = { onChallengeShopClick() },
        icon = "challenge_shop_icon"
    ),
)

/**
 * Renders nothing while show.value is false. This dialog only ever writes false to the state, and
 * opening it is left to the caller.
 */
@Composable
fun ChallengeGameDialog(show: MutableState<Boolean>) {
    if (show.value) {
        // Dismissing the dialog goes through hide, the same helper used by the entry callbacks.
        CommonDialog(
            title = stringResource(R.string.daily_challenge),
            onDismiss = { hide(show) },
        ) {
            // The outer column scrolls so that the buttons stay reachable when the dialog is
            // shorter than its content.
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.horizontalPadding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.size(Dimens.spacerSize))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        stringResource(R.string.today_challenge),
                        style = MaterialTheme.typography.h3
                    )
                    Spacer(modifier = Modifier.size(Dimens.spacerSize))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            stringResource(R.string.challenge_barrier),
                            style = MaterialTheme.typography.h4
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The list order is the on-screen order, and SpaceEvenly spreads the items
                        // across the full row width.
                        challengeItems.forEach { item ->
                            // 使用 MoreScreen 已有的辅助函数，传入大尺寸
                            OneItem(item, size = ItemSize.Large) {
                                hide(show)
                            }
                        }
                    }
                    Spacer(modifier = Modifier.size(Dimens.spacerSize))
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                )
                {
                    // The dialog is hidden first. Navigation runs inside GameApp.globalScope, so
                    // it is not cancelled when this composable leaves composition.
                    GameButton.gameButton(
                        text = stringResource(R.string.change_story_bag),
                        buttonColor = ButtonColor.Orange,
                        onClick = {
                            show.value = false
                            GameApp.globalScope.launch {
                                NavRouter.navigateToLifeDelayed()
                            }
                        }
                    )
                    // The dialog is hidden before the new game starts, and the start sound is
                    // played only after startNewGame(true) returns.
                    GameButton.gameButton(
                        text = stringResource(R.string.start_life),
                        onClick = {
                            show.value = false
                            SettingsHolder.instance.startNewGame(true)
                            GameCore.instance.onBattleEffect(SoundEffect.StartGame)
                        }
                    )
                }
                Spacer(modifier = Modifier.size(Dimens.spacerSize))
            }
        }
    }
}

/**
 * Shared close helper for dismiss and entry taps. The buttons set the value inline instead.
 */
private fun hide(show: MutableState<Boolean>) {
    show.value = false
}

/**
 * Passes the route name "challenge" as is.
 */
private fun onChallengeRankClick() {
    NavRouter.navigate("challenge")
}

/**
 * Task entry, delegated to NavRouter.launchQuestPreload.
 */
private fun onChallengeTaskClick() {
    NavRouter.launchQuestPreload()
}

/**
 * Shop entry, delegated to NavRouter.openSellDefault.
 */
private fun onChallengeShopClick() {
    NavRouter.openSellDefault()
}
