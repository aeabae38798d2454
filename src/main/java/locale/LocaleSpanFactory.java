/*
 * Builds an Android LocaleSpan for a LocaleList through one static call.
 */
package locale;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

public final class LocaleSpanFactory {

    public static LocaleSpan createLocaleSpan(LocaleList localesList) {
        return new LocaleSpan(localesList);
    }
}
