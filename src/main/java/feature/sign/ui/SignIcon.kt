/*
 * Shows the sign-in entry point: a button that navigates to the "sign" route, with a centred title
 * underneath, drawn only while unlock entry 8 meets its condition according to UnlockManager. The
 * button's picture and red-dot badge come from the shared lambda in SignIconSingletons.
 */
package feature.sign.ui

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.battle.SettingsHolder
import app.navigation.NavRouter
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import request.UnlockManager
import ui.button.EffectButton

@Composable
fun SignIcon(modifier: Modifier = Modifier) {
    // This lookup is not remembered, so it runs again on every recomposition.
    val signUnlock = SettingsHolder.getInstance()
        .gameCore
        .getUnlockById(8)

    val isUnlocked = UnlockManager.isUnlockConditionMet(signUnlock)
    // When the condition fails, nothing is emitted and the caller's modifier is never applied.
    if (isUnlocked) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            EffectButton(
                modifier = Modifier.graphicsLayer(
                    {
                        // The block form of graphicsLayer converts dp with the layer's density and
                        // moves only the drawing. The spacer and title keep their layout positions
                        // even though the button appears shifted.
                        translationY = Dimens.signTranslation().toPx()
                    }
                ),
                onClick = {
                    NavRouter.navigate("sign")
                },
                content = SignIconSingletons.signIconLambda
            )
            Spacer(modifier = Modifier.size(Dimens.spacerHeight))
            // The title is capped at two lines and is centred under the button.
            Text(
                text = stringResource(R.string.sign_title),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = MaterialTheme.typography.h5
            )
        }
    }
}
