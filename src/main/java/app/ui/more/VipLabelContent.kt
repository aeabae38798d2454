/*
 * Holds the composable that draws the VIP label: the localised "vip" string in black, using the
 * theme's h2 typography. It is written as a BoxScope extension, so it can only be called inside a
 * Box.
 */
package app.ui.more

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.AppResources

object VipLabelContent {
    @Composable
    fun BoxScope.drawVipLabel() {
        Text(
            text = stringResource(AppResources.string.vip),
            color = Color.Black,
            style = MaterialTheme.typography.h2
        )
    }

}
