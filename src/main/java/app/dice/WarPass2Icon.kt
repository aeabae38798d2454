/*
 * Shows a tappable image with a localized caption, but only when the unlock record with id 16 from
 * the game core passes UnlockManager's check. Otherwise the composable emits nothing. The button
 * and caption stack in a horizontally centered column, and a tap navigates to the
 * "warpass2_screen" route through NavRouter.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.pelsalio.chuanqirensheng.R
import app.battle.SettingsHolder
import theme.Dimens
import app.navigation.NavRouter
import request.UnlockManager
import ui.button.EffectButton

@Composable
fun WarPass2Icon(
    modifier: Modifier = Modifier,
) {
    // The lookup runs during composition and is not remembered, so visibility reflects whatever
    // the game core returns at each recomposition.
    val unlock = SettingsHolder.getInstance().gameCore.getUnlockById(16)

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
                    // Translating inside graphicsLayer only shifts where the button is drawn, not
                    // its layout slot, so the spacer and caption below keep their positions.
                    translationY = Dimens.iconOffsetY.toPx()
                },
                onClick = {
                    reportEvent()
                },
            ) {
                Image(
                    painter = painterResource(R.drawable.war_pass2_icon),
                    contentDescription = null
                )
            }

            Spacer(modifier = Modifier.size(Dimens.iconLabelSpacing))

            Text(
                text = stringResource(R.string.war_pass2),
                style = MaterialTheme.typography.h5,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
    }
}

/**
 * Its only action is the navigation call.
 */
private fun reportEvent() {

    NavRouter.navigate("warpass2_screen")

}
