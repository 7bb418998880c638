/*
 * Holds the platform LocaleList behind a LocaleListCompat; two are equal when their lists are.
 */
package unnamed;

import android.os.LocaleList;

public final class PlatformLocales {
    public final LocaleList localeList;

    public PlatformLocales(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof PlatformLocales && localeList.equals(((PlatformLocales) obj).localeList);
    }

    @Override
    public final int hashCode() {
        return localeList.hashCode();
    }
}
