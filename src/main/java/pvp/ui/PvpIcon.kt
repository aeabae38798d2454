/*
 * Shows the PVP entry icon with its label only while a specific unlock condition holds, and opens
 * the "pvp" route when the icon is tapped. The unlock check runs at every composition, and nothing
 * is drawn if it fails. If it passes, a centred Column stacks the button, a spacer and a text
 * label.
 */
package pvp.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.battle.SettingsHolder
import app.navigation.NavRouter
import theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources
import request.UnlockManager
import ui.button.EffectButton

@Composable
fun PvpIcon(modifier: Modifier = Modifier){
    // Looks up unlock entry 13 in the game core and passes it to UnlockManager. The result is not
    // remembered, so it is checked again on each recomposition.
    val isOpen = SettingsHolder.instance.gameCore.getUnlockById(13).let { UnlockManager.isUnlockConditionMet(it) }
    // Returning early emits no layout at all, so the caller's modifier takes no space while the
    // feature is locked.
    if (!isOpen) return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EffectButton (
            modifier = Modifier.graphicsLayer {
                // A translation set in the graphics layer moves only the drawing, not the layout.
                // The spacer and label keep their place while the icon is drawn lower.
                setIconTranslation(this)
            },
            onClick = {
                openPvp()
            },
            content = PvpIconLambdas.contentLambda
        )
        Spacer(Modifier.size(Dimens.T1))
        val name = stringResource(AppResources.string.pvp)
        // The label may wrap to two lines at most and is centred under the icon.
        Text(text = name, style = MaterialTheme.typography.h5, textAlign = TextAlign.Center, maxLines = 2)
    }
}

private fun setIconTranslation(graphicsLayerScope: GraphicsLayerScope) {
    graphicsLayerScope.run {
        // Calling toPx needs a Density, which GraphicsLayerScope provides, so Dimens.S1 is
        // converted at the layer's own density.
        this.translationY = this.run { Dimens.S1.toPx() }
    }
}

private fun openPvp() {
    NavRouter.navigate("pvp")
}
