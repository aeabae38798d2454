/*
 * Builds the arena screen for picking an opponent, and the card shown for each ranked player. The
 * screen wraps its content in a titled background. Each card reads a player's id, picture, name
 * and score from an AllRankData. A card's challenge button checks PvpManager.challengedKeys twice:
 * once to decide whether it is enabled, and again on click. It starts no battle when TimeUtils
 * reports clock drift.
 */
package pvp.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ui.button.GameButton
import pvp.ui.PvpChooseEnemySingletons
import app.role.ui.UserImageView
import app.battle.SnackMessages
import app.pvp.PvpManager
import app.screen.background.GameBackground
import app.settings.SettingsState
import app.theme.ColorPalette
import theme.Dimens
import app.navigation.TimeUtils
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import game.pvp.AllRankData

@Composable
fun PvpChooseEnemyScreen() {
    // The Unit key runs resetState once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { SettingsState.instance.resetState() }
    // The list content comes from PvpChooseEnemySingletons.composableLambda rather than being
    // built here.
    GameBackground(
        title = stringResource(R.string.pvp_choose_enemy),
        backgroundRes = R.drawable.bg_pvp_battle,
        color = ColorPalette.overlayFaint,
        content = PvpChooseEnemySingletons.composableLambda
    )
}


@Composable
fun SinglePvpRecord(deathRole: AllRankData) {
    Box(
        Modifier
            .fillMaxWidth()
            .height(Dimens.recordItemHeight),
        Alignment.TopStart
    ) {
        // The frame image stretches with FillBounds to cover the whole fixed-height card behind
        // the row.
        Image(
            painterResource(R.drawable.hero_reward_frame), null,
            Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Row(
            Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.recordHorizontalPadding),
            Arrangement.SpaceBetween,
            Alignment.CenterVertically
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                UserImageView(imageUrl = deathRole.userPic, name = null)
                // weight(1f) lets the name and score column take the width left after the avatar.
                Column(
                    Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        deathRole.userName,
                        style = MaterialTheme.typography.h2
                    )
                    // The score follows the label after a full-width colon, for example the label,
                    // then "：", then 1200.
                    Text(
                        stringResource(R.string.pvp_score) + "：" + deathRole.pvpScore,
                        style = MaterialTheme.typography.h4
                    )
                }

                val pvpManager = PvpManager
                // The button is disabled once the player's userId is in challengedKeys, so a
                // listed player can be challenged only while absent from that set.
                GameButton(
                    text = stringResource(R.string.challenge),
                    enabled = !pvpManager.challengedKeys.contains(deathRole.userId)
                ) {
                    // Clock drift is checked first, so a drifted clock shows the time tip and
                    // starts no battle, even for an unchallenged player.
                    if (TimeUtils.isClockDrifted(TimeUtils.now())) {
                        SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.arena_time_tips))
                    } else if (!pvpManager.challengedKeys.contains(deathRole.userId)) {
                        // Reached only when the clock is not drifted and the userId is still
                        // absent from challengedKeys at click time.
                        pvpManager.startBattle(deathRole)
                    } else {
                        // If the key was added after the button was last composed as enabled, this
                        // shows the duplicate-target tip instead of starting a battle.
                        SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.duplicated_pk_target_tips))
                    }
                }
            }
        }

    }
}
