/*
 * Renders a drawable with a cast shadow by emitting it twice with the same modifier. The first
 * copy is a black silhouette that applyShadowLayer squashes and tilts, and the second is the
 * untinted image. Both copies are clipped to rounded corners. The shadow is emitted first, and the
 * caller's layout decides how the two copies line up.
 */
package app.screen.effect

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import theme.Dimens

@Composable
fun ShadowImage(modifier: Modifier = Modifier, @DrawableRes resId: Int, radius: Dp = Dimens.defaultCornerRadius){
    // SrcIn keeps each pixel's alpha but replaces its colour with black, so transparent areas stay
    // clear and only the drawable's shape becomes shadow.
    val filter = ColorFilter.tint(Color.Black, BlendMode.SrcIn)
    Image(painterResource(resId),
        null,
        modifier = modifier
            .graphicsLayer { applyShadowLayer(this) }
            .clip(RoundedCornerShape(radius)),
        alignment = Alignment.TopCenter,
        colorFilter = filter)
    Image(painterResource(resId),
        null,
        modifier = modifier
            .clip(RoundedCornerShape(radius)),
        alignment = Alignment.TopCenter)
}

private fun applyShadowLayer(graphicsLayer: GraphicsLayerScope){
    graphicsLayer.scaleY = 0.5f
    graphicsLayer.rotationZ = 10f
    // The pivot is the bottom centre, so a 200px-tall image shrinks to 100px on the same bottom
    // edge and then tilts 10 degrees around that point.
    graphicsLayer.transformOrigin = TransformOrigin(0.5f, 1f)
}
