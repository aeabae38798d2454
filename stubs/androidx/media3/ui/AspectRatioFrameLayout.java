// Stand-in for media3's AspectRatioFrameLayout (androidx.media3:media3-ui, an AAR not served here):
// its resize modes.
package androidx.media3.ui;

public final class AspectRatioFrameLayout {
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_ZOOM = 4;

    private AspectRatioFrameLayout() {
    }
}
