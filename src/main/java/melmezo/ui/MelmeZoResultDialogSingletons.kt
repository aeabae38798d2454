/*
 * Provides two composable lambdas for a result dialog, one drawing a fixed-size draw icon and one
 * drawing an exit icon within a BoxScope; because they are vals on an object, each lambda instance
 * is created once and shared by every caller.
 */
package melmezo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.screen.background.ItemSize
import theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources

object MelmeZoResultDialogSingletons {

    val drawIconLambda : @Composable () -> Unit = {
        Image(
            painter = (painterResource(AppResources.drawable.draw_icon)),
            contentDescription = null,
            modifier = Modifier.size(ItemSize.LargePlus.iconSize)
        )
    }

    /**
     * FillBounds stretches the image to Dimens.exitIconSize() even when aspect ratios differ; the
     * localized description keeps this control readable by accessibility services.
     */
    val exitLambda : @Composable BoxScope.() -> Unit = {
        Image(
            painter = (painterResource(AppResources.drawable.common_exit)),
            contentDescription = stringResource(AppResources.string.quit_page),
            modifier = Modifier.size(Dimens.exitIconSize()),
            contentScale = ContentScale.FillBounds
        )
    }
}
