// Stand-in for media3's UnstableApi marker (androidx.media3:media3-common, an AAR not served here).
package androidx.media3.common.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(RetentionPolicy.CLASS)
public @interface UnstableApi {
}
