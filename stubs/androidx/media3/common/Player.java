// Stand-in for media3's Player (androidx.media3:media3-common, an AAR not served here): the
// controls the app sets on its background video player.
package androidx.media3.common;

public interface Player {
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;

    void prepare();

    void setVolume(float volume);

    void setPlaybackSpeed(float speed);

    void setRepeatMode(int repeatMode);

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);
}
