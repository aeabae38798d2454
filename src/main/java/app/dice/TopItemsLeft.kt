/*
 * Draws a top-aligned, left-aligned column holding one fixed-size button whose content comes from
 * TopItemsLeftSingletons; clicking it opens the login dialog only when the player is not yet
 * logged in.
 */
package app.dice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.Dimens
import ui.button.EffectButton
import com.pelsalio.chuanqirensheng.application.GameApp

object TopItemsLeft {

    @Composable
    fun drawTopItemsLeft(modifier: Modifier = Modifier) {
        Column(
            modifier = modifier.padding(start = Dimens.standardPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EffectButton(
                modifier = modifier.size(width = Dimens.topItemWidth, height = Dimens.topItemHeight),
                onClick = ::collectReward,
                content = TopItemsLeftSingletons.content
            )
        }
    }

    // Shows the login dialog when the player is not logged in yet
    private fun collectReward() {
        if (!GameApp.Companion.instance.isLoggedIn) {
            // For a player who is already logged in, the click does nothing.
            GameApp.Companion.instance.showLoginDialog(GameApp.Companion.instance.activity)
        }
    }
}
