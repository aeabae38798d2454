// Stand-in for media3's DataSource (androidx.media3:media3-datasource, an AAR not served here): a
// factory of readers of media data.
package androidx.media3.datasource;

public interface DataSource {
    interface Factory {
    }
}
