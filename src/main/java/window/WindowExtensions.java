/*
 * Provides two static methods: an adapter-support check that returns false for any backend, and a
 * verifyWindowSdk call that does nothing.
 */
package window;

import androidx.annotation.RestrictTo;
import androidx.window.RequiresWindowSdkExtension;
import androidx.window.layout.adapter.WindowBackend;

public final class WindowExtensions {
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public static boolean isAdapterSupported(WindowBackend windowBackend) {
        return false;
    }

    @RequiresWindowSdkExtension(version = 6)
    public static void verifyWindowSdk() {
    }
}
