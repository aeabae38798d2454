// Stand-in for media3's DefaultDataSource (androidx.media3:media3-datasource, an AAR not served
// here): its factory reads media through the given Context.
package androidx.media3.datasource;

import android.content.Context;

public final class DefaultDataSource {
    private DefaultDataSource() {
    }

    public static final class Factory implements DataSource.Factory {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }
    }
}
