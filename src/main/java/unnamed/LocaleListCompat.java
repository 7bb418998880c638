/*
 * Wraps a platform LocaleList inside PlatformLocales. It builds that list from a comma-separated
 * tag string and forwards lookup, size, hashing and text to it.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY = new LocaleListCompat(new PlatformLocales(new LocaleList(new Locale[0])));
    public final PlatformLocales impl;

    public LocaleListCompat(PlatformLocales locales) {
        this.impl = locales;
    }

    public static LocaleListCompat forLanguageTags(String str) {
        if (str != null && !str.isEmpty()) {
            // The -1 limit keeps trailing empty pieces, so "en," yields two entries and the second
            // is parsed from an empty tag.
            String[] tags = str.split(",", -1);
            Locale[] list = new Locale[tags.length];
            for (int i = 0; i < list.length; i++) {
                list[i] = Locale.forLanguageTag(tags[i]);
            }
            return new LocaleListCompat(new PlatformLocales(new LocaleList(list)));
        }
        // Null and empty input both return the shared EMPTY instance instead of allocating a new
        // list.
        return EMPTY;
    }

    public final Locale get(int index) {
        return this.impl.localeList.get(index);
    }

    public final int size() {
        return this.impl.localeList.size();
    }

    public final boolean equals(Object obj) {
        // Equality defers to PlatformLocales, while hashCode and toString read the wrapped list
        // directly.
        return (obj instanceof LocaleListCompat) && this.impl.equals(((LocaleListCompat) obj).impl);
    }

    public final int hashCode() {
        return this.impl.localeList.hashCode();
    }

    public final String toString() {
        return this.impl.localeList.toString();
    }
}
