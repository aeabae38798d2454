/*
 * Builds the content of a flow row from the entries of shareItems. Each entry becomes a
 * fixed-width card. The upper part stacks the entry's picture over a shared quality frame. The
 * lower part centres the entry's description over a scroll image. The list is read each time the
 * lambda composes, so the cards always follow its current contents.
 */
package app.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.Dimens
import app.navigation.DensityUtil
import com.pelsalio.chuanqirensheng.R

/**
 * Adds one column to the flow row for each entry of shareItems, in list order; the row wraps
 * them onto new lines.
 */
@OptIn(ExperimentalLayoutApi::class)
val itemContent: @Composable FlowRowScope.() -> Unit = {
    shareItems.forEach {
        // For example, if pxToDp gives 360dp and itemPadding is 8dp, each column is 360 / 3 - 8 =
        // 112dp wide.
        Column(
            // Three items per row, each narrowed by the item padding
            modifier = Modifier.width(DensityUtil.pxToDp(DensityUtil.getScreenWidthPx()) / 3 - Dimens.itemPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Box draws its children in declaration order, so the picture below is drawn on top of
            // the frame.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // FillWidth scales the frame to the column width and keeps its aspect ratio, which
                // sets the frame's height.
                Image(
                    painterResource(R.drawable.item_quality_3),
                    null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )

                // Padding comes before clip, so the rounded corners apply to the inset picture and
                // the frame stays visible around it.
                Image(
                    painterResource(it.picID),
                    null,
                    modifier = Modifier.fillMaxWidth().padding(Dimens.itemPadding).clip(RoundedCornerShape(Dimens.itemCornerRadius)),
                    contentScale = ContentScale.FillWidth,
                )
            }

            Box(
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painterResource(R.drawable.scroll),
                    null,
                    contentScale = ContentScale.FillWidth,
                )
                // Declared after the scroll image, so the text is drawn on top of it, centred by
                // the Box.
                Text(
                    it.desc,
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h5
                )
            }

        }
    }
}
