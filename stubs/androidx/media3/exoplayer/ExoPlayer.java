// Stand-in for media3's ExoPlayer (androidx.media3:media3-exoplayer, an AAR not served here): a
// device's video player is not rebuilt; this one keeps the media source and the settings it is
// given and decodes nothing, so the code that drives it runs.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSource;

public interface ExoPlayer extends Player {
    void setMediaSource(MediaSource mediaSource);

    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ExoPlayer build() {
            return new PlainPlayer();
        }
    }

    final class PlainPlayer implements ExoPlayer {
        public MediaSource mediaSource;
        public boolean prepared;
        public float volume = 1f;
        public float speed = 1f;
        public int repeatMode = REPEAT_MODE_OFF;
        private boolean playWhenReady;

        @Override public void setMediaSource(MediaSource mediaSource) { this.mediaSource = mediaSource; }
        @Override public void prepare() { prepared = true; }
        @Override public void setVolume(float volume) { this.volume = volume; }
        @Override public void setPlaybackSpeed(float speed) { this.speed = speed; }
        @Override public void setRepeatMode(int repeatMode) { this.repeatMode = repeatMode; }
        @Override public boolean getPlayWhenReady() { return playWhenReady; }
        @Override public void setPlayWhenReady(boolean playWhenReady) { this.playWhenReady = playWhenReady; }
    }
}
