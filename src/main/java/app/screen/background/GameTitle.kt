/*
 * Draws one tab title centred in a box, with a focus underline under it when selected and an
 * optional red badge at the text's top-right corner. Selection picks both the underline and the
 * text colour: white when selected, ColorPalette.BlueTint otherwise. The underline and badge
 * offsets are set in graphicsLayer, so they move only where the images are drawn and never change
 * the measured size of the title.
 */
package app.screen.background

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.theme.ColorPalette
import theme.Dimens
import com.pelsalio.chuanqirensheng.R

@Composable
fun GameTitle(
    modifier: Modifier = Modifier,
    title: String,
    selected: Boolean = true,
    showRedIcon: Boolean,
    style: TextStyle = MaterialTheme.typography.h2
) {
    // Both children are centred. The outer box is sized by the larger of the underline image and
    // the text block.
    Box (modifier = modifier, contentAlignment = Alignment.Center) {
        if (selected) {
            // Focus underline shown beneath the selected title
            Image(
                painter = painterResource(R.drawable.common_tab_focus),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .graphicsLayer {
                        // The translation pushes the underline below the box's bottom edge without
                        // adding height to the layout.
                        translationY = Dimens.tabFocusOffset().toPx()
                    },
                contentScale = ContentScale.FillWidth
            )
        } else {
            // Unselected titles get a zero-height spacer in place of the underline.
            Spacer(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth())
        }
        // This inner box wraps only the text, so TopEnd places the badge against the text's own
        // corner.
        Box (contentAlignment = Alignment.TopStart) {
            // Turning off soft wrap and using visible overflow keeps a long title on one line,
            // drawn past its bounds rather than cut off.
            Text(title,
                color = if (selected) Color.White else ColorPalette.BlueTint(),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Visible,
                softWrap = false,
                maxLines = 1, style = style
            )
            if (showRedIcon) {
                Image(
                    painter = painterResource(R.drawable.red_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(Dimens.redIconSize)
                        .graphicsLayer {
                            // A negative Y lifts the badge up and a positive X moves it right.
                            // Setting clip to false leaves the shifted badge unclipped.
                            translationY = -Dimens.redIconOffsetY().toPx()
                            translationX = Dimens.redIconOffsetX().toPx()
                            clip = false
                        }
                )
            }
        }
    }
}
