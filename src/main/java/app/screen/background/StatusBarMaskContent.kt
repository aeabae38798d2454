/*
 * Draws the game background image over the whole area inside an animated-visibility scope. The
 * drawable is looked up by resource name at composition time.
 */
package app.screen.background

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.navigation.DamageNumberRes

object StatusBarMaskContent {
    @Composable
    fun AnimatedVisibilityScope.content() {
        // Crop scales the image to cover the full area and cuts off the overflow instead of
        // leaving empty bands.
        Image(
            painter = painterResource(id = DamageNumberRes.getDrawableIdByName("game_bg")),
            contentDescription = null, // decorative element
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
