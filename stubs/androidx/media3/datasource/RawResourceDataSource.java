// Stand-in for media3's RawResourceDataSource (androidx.media3:media3-datasource, an AAR not served
// here): the URI that names a raw resource.
package androidx.media3.datasource;

import android.net.Uri;

public final class RawResourceDataSource {
    private RawResourceDataSource() {
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse("rawresource:///" + rawResourceId);
    }
}
