/*
 * Draws the caller's content in a card-sized box over a drop shadow. On API 31 and up, the frame
 * image is drawn at cardSize, shifted left and down, and blurred by cardSize.blurRadius() behind
 * the foreground. Below API 31 there is no shadow layer. The foreground box is shifted right and
 * up and places its content slightly off centre.
 */
package app.sensor

import android.annotation.SuppressLint
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.screen.background.CardSize
import com.pelsalio.chuanqirensheng.R

@SuppressLint("UnrememberedMutableState")
@Composable
fun ShadowedView(
    modifier: Modifier = Modifier,
    cardSize: CardSize,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Blurred, offset frame drawn behind the content as a shadow (blur needs API 31+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            // The Unbounded edge treatment lets the blur spread past the box bounds instead of
            // being clipped at the image edges.
            Box(
                modifier = Modifier
                    .offset {
                        // The two layers are offset in opposite directions: the shadow by -6.4 and
                        // +2.6 dp, the foreground by +4 and -2 dp. This puts the shadow 10.4 dp
                        // left of and 4.6 dp below the card.
                        IntOffset(
                            x = -6.4.dp.roundToPx(),
                            y = 2.6.dp.roundToPx(),
                        )
                    }
                    .blur(cardSize.blurRadius(), BlurredEdgeTreatment.Unbounded),
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    painter = painterResource(R.drawable.main_frame_1),
                    contentDescription = null,
                    modifier = Modifier.size(width = cardSize.width, height = cardSize.height),
                    contentScale = ContentScale.FillBounds,
                )
            }

        // Because offset comes after size, it moves where the box is drawn without changing its
        // measured size. align keeps it centred in the outer Box.
        Box(
            modifier = Modifier
                .size(width = cardSize.width, height = cardSize.height)
                .offset {
                    IntOffset(
                        x = 4.dp.roundToPx(),
                        y = -2.dp.roundToPx(),
                    )
                }
                .align(Alignment.Center),
            contentAlignment = BiasAlignment(
                horizontalBias = 0.04f,
                verticalBias = -0.02f,
            ),
        ) {
            // A bias of 0.04 and -0.02 places content 2% of the free width right of centre and 1%
            // of the free height above centre.
            content()
        }
    }
}
