/*
 * Copies the given mode into the layout parameters' layoutInDisplayCutoutMode field without
 * checking it.
 */
package androidx.activity;

import android.view.WindowManager;

public final class D_2 {
    public static void a(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
