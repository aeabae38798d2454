/*
 * Shows the forum icon and its label only when the luntan_activity resource flag is true and a
 * stored counter is at least 100; a click opens the forum screen through the router. If either
 * check fails, the function returns before emitting anything, so the icon takes no space in its
 * parent.
 */
package app.dice

import analytics.EventType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import ui.button.EffectButton
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import app.datastore.KeyValueStore
import app.navigation.NavRouter
import theme.Dimens

@Composable
fun LuntanIcon(modifier: Modifier) {
    val context = GameApp.instance

    // 需开启论坛活动开关
    if (!context.resources.getBoolean(R.bool.luntan_activity))
        return

    // 存储值需达到 100
    val storedValue = KeyValueStore.getInt(
        key = "k_)az" + EventType.AGE.code + "_1",
    )
    // The key joins a fixed prefix, EventType.AGE.code and "_1". A stored value of 99 hides the
    // icon, and 100 shows it.
    if (storedValue < 100) return

    // 论坛图标
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EffectButton(
            modifier = Modifier.graphicsLayer {
                translateDownward(graphicsLayer = this)
            },
            onClick = { openLuntanScreen() },
            content = LuntanIconSingletons.content,
        )
        Text(
            text = stringResource(id = R.string.luntan_page),
            style = MaterialTheme.typography.h4,
        )
    }
}

private fun translateDownward(graphicsLayer: GraphicsLayerScope) {
    // toPx needs a Density receiver, so the conversion runs inside with(graphicsLayer). A positive
    // translationY moves the button down without changing its layout size.
    graphicsLayer.translationY = with(graphicsLayer) { Dimens.downwardOffset.toPx() }
}

private fun openLuntanScreen() {
    NavRouter.navigate(
        route = "luntan_screen",
    )
}
