/*
 * Reads the installed app's version name and version code from the package manager, looking up the
 * package name of the GameApp instance, and builds two numeric strings at runtime. Each lookup
 * catches a missing package, prints the stack trace, and falls back to an empty name or a code of
 * 0.
 */
package app.navigation;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.pelsalio.chuanqirensheng.application.GameApp;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

public final class VersionInfo {
    // Numeric constant computed at runtime instead of being written out
    @NotNull
    public static final String getConstantKey() {
        // roundToLong rounds the product to the nearest long before it becomes a decimal string,
        // so the text never holds a fraction.
        return String.valueOf(MathKt.roundToLong(Math.pow(2.0d, 12) * 8.539734222673566d));
    }

    @NotNull
    public static final String getVersionName() {
        try {
            PackageInfo packageInfo = GameApp.Companion.getInstance().getPackageManager().getPackageInfo(GameApp.Companion.getInstance().getPackageName(), 0);
            String str = packageInfo.versionName;
            // versionName can be null in PackageInfo, so callers always get a non-null string.
            return str == null ? "" : str;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static final int getVersionCode() {
        try {
            PackageInfo packageInfo = GameApp.Companion.getInstance().getPackageManager().getPackageInfo(GameApp.Companion.getInstance().getPackageName(), 0);
            // getLongVersionCode can carry versionCodeMajor in its high 32 bits; the int cast
            // keeps only the low 32.
            return (int) PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    // Numeric constant computed at runtime instead of being written out
    @NotNull
    public static final String getConstantToken() {
        return String.valueOf(MathKt.roundToLong(Math.pow(10.0d, 16) * 5.859874482048838d));
    }
}
