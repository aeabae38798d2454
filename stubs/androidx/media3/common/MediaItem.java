// Stand-in for media3's MediaItem (androidx.media3:media3-common, an AAR not served here): the URI
// of one piece of media.
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
