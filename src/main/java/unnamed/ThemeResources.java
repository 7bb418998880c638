/*
 * Resolves theme attributes to colors or resource ids, and formats plural strings in a locale
 * limited to English or Russian. Both resolvers look the attribute up through the context theme
 * and follow references to the final resource. getLocalizedQuantityString first settles on a
 * locale, then either returns a fixed singular string or reads the plural from a context
 * reconfigured to that locale.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

import com.app.myfriend.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Locale;

public abstract class ThemeResources {
    public static final int resolveColor(Context context, int attrId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrId, typedValue, true);
        int resourceId = typedValue.resourceId;
        // A nonzero resourceId means the attribute points to a color resource, which is loaded.
        // Otherwise the attribute held an inline value, and its raw data is returned as the color.
        return resourceId != 0 ? context.getColor(resourceId) : typedValue.data;
    }

    public static final int resolveAttrResId(Context context, int attrId, int defaultId) {
        TypedValue typedValue = new TypedValue();
        // Returns defaultId both when the attribute cannot be resolved and when it resolves to no
        // resource id, for example an inline literal.
        return (context.getTheme().resolveAttribute(attrId, typedValue, true) && typedValue.resourceId > 0)
                ? typedValue.resourceId : defaultId;
    }

    public static final String getLocalizedQuantityString(
            Context context,
            int pluralResId,
            int quantity,
            Object... formatArgs) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        // A null first locale is treated like an unsupported language and falls back to ru_RU.
        if (locale == null) {
            locale = new Locale("ru", "RU");
        }
        String lang = locale.getLanguage();
        // Only English and Russian are supported; anything else falls back to Russian
        if (!Intrinsics.areEqual(lang, "en") && !Intrinsics.areEqual(lang, "ru")) {
            locale = new Locale("ru", "RU");
        }
        Locale appLocale = locale;
        // With a Russian locale and quantity 1, three plural ids are swapped for fixed singular
        // strings. For example, sdk_pay_days_count with quantity 1 returns sdk_pay_day, and
        // formatArgs are not applied.
        if (Intrinsics.areEqual(appLocale.getLanguage(), "ru") && quantity == 1) {
            if (pluralResId == R.plurals.sdk_pay_days_count) {
                return context.getString(R.string.sdk_pay_day);
            }
            if (pluralResId == R.plurals.sdk_pay_months_count) {
                return context.getString(R.string.sdk_pay_month);
            }
            if (pluralResId == R.plurals.sdk_pay_years_count) {
                return context.getString(R.string.sdk_pay_year);
            }
            // Any other plural goes through a context whose configuration carries the chosen
            // locale. This makes getQuantityString pick plural forms for that locale rather than
            // the device's.
            Configuration cfg = new Configuration(context.getResources().getConfiguration());
            cfg.setLocale(appLocale);
            Context localizedContext = context.createConfigurationContext(cfg);
            return localizedContext.getResources()
                    .getQuantityString(pluralResId, quantity, Arrays.copyOf(formatArgs, formatArgs.length));
        } else {
            // English, and any quantity other than 1, take the same reconfigured lookup as above.
            Configuration cfg = new Configuration(context.getResources().getConfiguration());
            cfg.setLocale(appLocale);
            Context localizedContext = context.createConfigurationContext(cfg);
            return localizedContext.getResources()
                    .getQuantityString(pluralResId, quantity, Arrays.copyOf(formatArgs, formatArgs.length));
        }
    }
}
