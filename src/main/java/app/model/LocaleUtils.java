/*
 * Returns the first, highest-priority locale of a LocaleList.
 */
package app.model;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleUtils {
    public static Locale getPrimaryLocale(LocaleList localeList) {
        return localeList.get(0);
    }
}
