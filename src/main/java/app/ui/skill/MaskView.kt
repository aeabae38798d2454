/*
 * Draws a label over an item slot whose width comes from itemSize. A translucent strip covers the
 * bottom third and has rounded bottom corners. Centred text sits over it on a single line. The
 * text first goes through shrinkNumber, whose flag is true when the has_google_service resource is
 * false. When the label is wider than the box, it is cut at the edge rather than wrapped or
 * shortened with an ellipsis.
 */
package app.ui.skill

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.screen.background.ItemSize
import app.screen.background.getItemSizeStyle
import app.theme.maskCornerRadius
import app.theme.maskPadding
import app.theme.ColorPalette
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.util.shrinkNumber

@Composable
fun drawMask(modifier: Modifier, text: String, itemSize: ItemSize, padding: Dp = maskPadding) {

    // Padding follows width, so it is taken out of the fixed width. With a 60dp item size and 4dp
    // padding, the content area is 52dp wide.
    Box(
        modifier = modifier
            .width(itemSize.itemSize)
            .padding(padding),
        contentAlignment = Alignment.Center,
    ) {
        //底板
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(itemSize.itemSize / 3)
                .clip(
                    RoundedCornerShape(
                        0.dp, 0.dp, maskCornerRadius, maskCornerRadius
                    )
                )
                .background(ColorPalette.overlayFaint)
        )

        //文字，单独处理，不可换行
        val string = text.shrinkNumber(
            !GameApp.instance.resources.getBoolean(R.bool.has_google_service)
        )
        Text(
            text = string,
            style = itemSize.getItemSizeStyle(),
            textAlign = TextAlign.Center, // center horizontally
            overflow = TextOverflow.Clip, // don't show ellipsis
            softWrap = false,             // single-line only
            maxLines = 1
        )
    }
}
