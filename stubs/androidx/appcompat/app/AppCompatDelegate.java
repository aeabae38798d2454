// Stand-in for androidx.appcompat's AppCompatDelegate (androidx.appcompat:appcompat, an AAR not
// served here): the application's locales become the process's default locales.
package androidx.appcompat.app;

import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public abstract class AppCompatDelegate {
    public static void setApplicationLocales(LocaleListCompat locales) {
        LocaleList list = (LocaleList) locales.unwrap();
        LocaleList.setDefault(list);
    }
}
