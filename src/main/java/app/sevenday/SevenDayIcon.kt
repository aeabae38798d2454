/*
 * Renders a seven-day entry icon that appears only when time sync is enabled, unlock entry 17 is
 * met and the stored start day is at most seven days back or still zero. Tapping it routes to
 * "seven_day", and showing it triggers one task refresh.
 */
package app.sevenday

import app.battle.SettingsHolder
import app.datastore.KeyValueStore
import app.navigation.NavRouter
import app.navigation.TimeUtils
import app.tasks.TaskSellManager
import theme.Dimens
import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.pelsalio.chuanqirensheng.R
import request.UnlockManager
import ui.button.EffectButton

fun offsetIconTranslation(scope: GraphicsLayerScope) {
    // toPx needs a Density, which the layer scope supplies, so the offset converts to pixels at
    // draw time without re-measuring the layout.
    scope.translationY = with(scope) { Dimens.iconOffsetY.toPx() }
}

fun onIconClick() {
    NavRouter.navigate("seven_day")
}

@Composable
fun SevenDayIcon(modifier: Modifier = Modifier) {
    val unlock = SettingsHolder.getInstance().gameCore.getUnlockById(17)
    val isUnlocked = TimeUtils.isTimeSyncEnabled() && UnlockManager.isUnlockConditionMet(unlock)

    // Both early returns come before LaunchedEffect, so the refresh only runs while the icon is
    // actually shown.
    if (!isUnlocked) return

    val startDate = KeyValueStore.getLong("p82p3")
    val lastDate = TimeUtils.daysSince(startDate)
    // A start of 0 always passes; otherwise a gap of 7 days still shows the icon and 8 hides it.
    val seven = lastDate <= 7 || startDate == 0L

    if (!seven) return

    // Keyed on Unit, this runs once each time the icon enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
      TaskSellManager.refresh();
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EffectButton(
            modifier = Modifier.graphicsLayer { offsetIconTranslation(this) },
            onClick = { onIconClick() },
        ) {
            Image(painter = painterResource(R.drawable.seven_day_icon), contentDescription = null)
        }
        Spacer(modifier = Modifier.size(Dimens.iconTitleSpacing()))
        // 标题文本（使用资源文件中的国际化文案）
        Text(
            text = stringResource(R.string.seven_day_title),
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.typography.h5
        )
    }
}
