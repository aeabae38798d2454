/*
 * Draws a clickable icon with a label that opens the "draw" route. It shows only when the feature
 * is enabled, the unlock entry with id 19 is met, time sync is enabled and DrawManager reports the
 * bonus window as active. Each failed check returns before any layout is emitted. The week refresh
 * is launched before the window check, so it runs whenever the first three checks pass.
 */
package draw

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import app.battle.SettingsHolder
import app.navigation.NavRouter
import app.navigation.TimeUtils
import theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources
import lottery.DrawManager
import request.UnlockManager
import ui.button.EffectButton

@Composable
fun DrawIcon(modifier: Modifier = Modifier) {
    if (!DrawManager.isFeatureEnabled()) return
    val unlockConfig = SettingsHolder.instance.gameCore.getUnlockById(19)
    // Both the unlock condition and time sync must hold; either failing hides the icon.
    val unlocked = UnlockManager.isUnlockConditionMet(unlockConfig) && TimeUtils.isTimeSyncEnabled()
    if (!unlocked) return
    val uiNode = DrawManager
    // Keyed on Unit, this refresh runs once while the icon stays in composition, even if the
    // window check below then hides it.
    LaunchedEffect(Unit) {
        DrawManager.updateWeek()
    }
    val active = uiNode.isInBonusWindow()
    if (!active) return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EffectButton(
            Modifier.graphicsLayer { translationY = Dimens.iconTranslationY().toPx() },
            onClick = { NavRouter.navigate("draw") },
            content = DrawIconComposables.drawIconLambda
        )
        Spacer(Modifier.size(Dimens.iconLabelGap()))
        Text(
            text = stringResource(AppResources.string.draw_icon),
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.typography.h5,
        )
    }
}
