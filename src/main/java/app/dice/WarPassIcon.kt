/*
 * Shows a tappable image, gated by the unlock record with id 9, that navigates to the
 * "warpass_screen" route. Its caption is not a string resource. It is the seasonName of the
 * LorviDor pool entry whose season equals LorviDorManager2's current season state converted to
 * Int. Layout matches the other icon: a centered column holding a visually offset button, a spacer
 * and a caption of at most two lines. Nothing is composed while the unlock check fails.
 */
package app.dice

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.pelsalio.chuanqirensheng.R
import app.battle.SettingsHolder
import theme.Dimens
import app.navigation.NavRouter
import lorvidor.LorviDorManager2
import request.UnlockManager
import ui.button.EffectButton

@Composable
fun WarPassIcon(
    modifier: Modifier = Modifier,
) {
    val unlock = SettingsHolder.getInstance().gameCore.getUnlockById(9)

    val isUnlock = UnlockManager.isUnlockConditionMet(
        unlock
    )

    if (isUnlock) {

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            EffectButton(
                modifier = Modifier.graphicsLayer {
                    translationY = Dimens.iconOffsetY.toPx()
                },
                onClick = {
                    reportEvent()
                },
            ) {
                Image(
                    painter = painterResource(R.drawable.war_pass_icon),
                    contentDescription = null
                )
            }

            Spacer(modifier = Modifier.size(Dimens.iconLabelSpacing))

            // first() throws if no pool entry matches the current season, so the pool must contain
            // the active season. Because the lookup sits inside the unlocked branch, it runs only
            // while the icon is shown.
            val item = SettingsHolder.getInstance().gameCore.getLorviDorPool().first {
                it.season == LorviDorManager2.getCurrentSeasonState().value.toInt()
            }

            Text(
                text = item.seasonName,
                style = MaterialTheme.typography.h5,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
    }
}

/**
 * Being private at top level, this function is visible only in this file, so it does not clash
 * with the same-named function in WarPass2Icon.kt.
 */
private fun reportEvent() {

    NavRouter.navigate("warpass_screen")

}
