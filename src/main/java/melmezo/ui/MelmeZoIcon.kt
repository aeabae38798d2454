/*
 * Draws the monthly draw entry point as a column: a button that navigates to the monthly draw
 * screen, a spacer, and a centred title of up to two lines. Nothing is drawn while the rank window
 * is closed.
 */
package melmezo.ui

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

import app.lorvidor.MelmeZo
import app.navigation.NavRouter
import theme.Dimens


import com.pelsalio.chuanqirensheng.R

import ui.button.EffectButton

@Composable
fun drawMonthlyIcon(modifier: Modifier = Modifier) {
    // Returning before Column emits no layout node, so the caller's modifier and the slot it would
    // fill are never used.
    if (!MelmeZo.isRankWindowOpen()) {
        return
    }
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        EffectButton(
            modifier = Modifier.graphicsLayer {
                // A translation set in graphicsLayer moves only where the button is drawn, not its
                // layout slot, so the spacer and label below keep their measured positions.
                translationY = Dimens.iconOffsetY.toPx()
            },
            onClick = { NavRouter.navigate("monthly_draw_screen") },
            content = MelmeZoIconSingletons.iconLambda,
        )
        Spacer(modifier = Modifier.size(Dimens.iconLabelSpacing))
        Text(
            text = stringResource(R.string.monthly_draw_title),
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.typography.h5,
        )
    }
}
