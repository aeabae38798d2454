/*
 * Shows the shared background player in Compose by wrapping a Media3 PlayerView in AndroidView,
 * but only once BackgroundPlayer holds a player. The view hides playback controls and zooms the
 * video to fill its bounds.
 */
package player

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

@UnstableApi
@Composable
fun videoPlayer(modifier: Modifier) {
    val playerState = BackgroundPlayer.getPlayerState()

    // 只有当播放器存在时才显示 PlayerView
    if (playerState.value != null) {
        // The factory runs only when the view is created, and with no update block, a player set
        // later is not pushed into an existing view.
        AndroidView(
            factory = { context ->
                createPlayerView(context)
            },
            modifier = modifier
        )
    }
}
@OptIn(UnstableApi::class)
fun createPlayerView(context: Context) : PlayerView {
    return PlayerView(context).apply {
        try {
            useController = false
            player = BackgroundPlayer.getPlayerState().value
            setPlayer(player)
            // ZOOM keeps the aspect ratio and crops the edges so the video fills the whole view.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
