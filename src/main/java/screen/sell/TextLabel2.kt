/*
 * Draws a text label over a background image. The label's width, height and text style all come
 * from the given LabelSize. The image is stretched to fill that box, and the text is centred and
 * limited to two lines.
 */
package screen.sell

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import theme.Dimens
import com.pelsalio.chuanqirensheng.R

@Composable
fun TextLabel2(
    modifier: Modifier = Modifier,
    labelSize: LabelSize = LabelSize.Medium2,
    icon: Int = R.drawable.shop_title,
    text: String,
    color: Color = Color.White,
    offsetY: Dp = Dimens.labelTextOffsetY
) {
    Box(modifier = modifier.size(labelSize.getWidth(), labelSize.getHeight()), contentAlignment = Alignment.Center) {
        // FillBounds scales width and height independently, so the icon distorts when the
        // LabelSize proportions differ from the image's own.
        Image(painterResource(icon), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
        // Lines past the second are cut off. offsetY is applied at draw time, so positive values
        // move the text down without affecting layout, and large values can push it past the
        // background's edge.
        Text(
            text = text,
            style = labelSize.getTextStyle(),
            modifier = Modifier.graphicsLayer { translationY = offsetY.toPx() },
            color = color,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}
