// Stand-in for androidx.core's LocaleListCompat (androidx.core:core, an AAR not served here): wraps
// the platform LocaleList.
package androidx.core.os;

import android.os.LocaleList;

public final class LocaleListCompat {
    private final LocaleList localeList;

    private LocaleListCompat(LocaleList localeList) {
        this.localeList = localeList;
    }

    public static LocaleListCompat forLanguageTags(String list) {
        return new LocaleListCompat(LocaleList.forLanguageTags(list));
    }

    public Object unwrap() {
        return localeList;
    }
}
