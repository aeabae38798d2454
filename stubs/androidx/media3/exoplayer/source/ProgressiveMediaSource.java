// Stand-in for media3's ProgressiveMediaSource (androidx.media3:media3-exoplayer, an AAR not served
// here): its factory pairs a media item with a data source factory.
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;

public final class ProgressiveMediaSource {
    private ProgressiveMediaSource() {
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public MediaSource createMediaSource(MediaItem mediaItem) {
            return new MediaSource(mediaItem, dataSourceFactory);
        }
    }
}
