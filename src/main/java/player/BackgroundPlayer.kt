/*
 * Keeps a single app-wide ExoPlayer in Compose state and, on the first start, builds it to loop a
 * muted raw-resource video at a third of normal speed. The state is exposed so that composables
 * reading it, such as videoPlayer, recompose when the player appears.
 */
package player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

@UnstableApi
object BackgroundPlayer {
    private val playerState: MutableState<ExoPlayer?> = mutableStateOf(null)// 视频播放器状态
    fun getPlayerState(): MutableState<ExoPlayer?> {
        return playerState
    }
    fun startPlayback() {
        try {
            // Makes startPlayback idempotent: once a player exists, later calls do nothing and
            // reuse it.
            if (playerState.value == null) {
                val activity = GameApp.instance // 你获得 context 的地方
                // The player is stored before it is configured, so observers already see a
                // non-null value. If a later step throws, the value stays set and later calls skip
                // setup.
                playerState.value = ExoPlayer.Builder(activity).build()
                // 设置视频资源（从 raw 目录）
                val videoUri = RawResourceDataSource.buildRawResourceUri(R.raw.game_bg)
                // 创建媒体源
                val dataSourceFactory = DefaultDataSource.Factory(activity)
                val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(androidx.media3.common.MediaItem.fromUri(videoUri))
                playerState.value?.setMediaSource(mediaSource)
                playerState.value?.prepare()
                // Volume 0 mutes the audio track.
                playerState.value?.setVolume(0F)
                playerState.value?.setPlaybackSpeed(0.33f) // 设置播放速度为 0.33 倍速
                // REPEAT_MODE_ONE replays the single media item without end.
                playerState.value?.setRepeatMode(androidx.media3.common.Player.REPEAT_MODE_ONE)
                // 开始播放视频
                playerState.value?.playWhenReady = true
            }
        } catch (e: Exception) {
            // Failures are only printed and never rethrown, so callers cannot tell whether
            // playback started.
            e.printStackTrace()
        }
    }
}
