package app.result

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Kotlin form of ScreenshotStateKt.java (left out: it calls Compose through its compiled JVM names).

/**
 * Takes a picture of what a [ScreenScaffold] shows. [capture] waits [timeMillis] first, so the
 * screen can hide what should not be in the picture, then sets [capturedBitmap].
 */
class ShareCaptureController(private val timeMillis: Long) {
    var capturedBitmap: Bitmap? by mutableStateOf(null)
        private set
    internal var layer: GraphicsLayer? = null
    internal var scope: CoroutineScope? = null

    fun capture() {
        val layer = layer ?: return
        scope?.launch {
            delay(timeMillis)
            capturedBitmap = layer.toImageBitmap().toAndroidBitmap()
        }
    }
}

private fun ImageBitmap.toAndroidBitmap(): Bitmap {
    val pixels = IntArray(width * height)
    readPixels(pixels)
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}

/** The controller is made once per place in the composition; a later [timeMillis] is ignored. */
@Composable
fun rememberScreenshotState(timeMillis: Long = 20): ShareCaptureController = remember { ShareCaptureController(timeMillis) }

/** Shows [content] and records it, so that [screenshotState] can take a picture of it. */
@Composable
fun ScreenScaffold(screenshotState: ShareCaptureController, modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    val layer = rememberGraphicsLayer()
    screenshotState.layer = layer
    screenshotState.scope = rememberCoroutineScope()
    Box(
        modifier.drawWithContent {
            layer.record { this@drawWithContent.drawContent() }
            drawLayer(layer)
        },
        content = content,
    )
}
