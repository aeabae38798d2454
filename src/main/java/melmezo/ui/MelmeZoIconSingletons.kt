package melmezo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.lorvidor.MelmeZo
import app.screen.background.ItemSize
import theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources

object MelmeZoIconSingletons {

    /**
     * Needs a BoxScope receiver so the badge can use align(TopEnd) within the caller's Box.
     */
    val iconLambda : @Composable BoxScope.() -> Unit = {
        Image(
            painter = painterResource(AppResources.drawable.new_draw_icon),
            contentDescription = null,
            modifier = Modifier.size(ItemSize.LargePlus.itemSize)
        )
        // Red dot badge in the top-end corner
        if (MelmeZo.hasAnyRedDot()) {
            // Inset is a twentieth of the icon size, so it scales with the icon; an 80.dp icon
            // gives a 4.dp inset. The badge appears only while MelmeZo.hasAnyRedDot() is true.
            Image(
                painter = painterResource(AppResources.drawable.red_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(((ItemSize.LargePlus.itemSize.value / 20).dp))
                    .size(Dimens.redIconSize)
            )
        }
    }
}
