/*
 * The deep-link scheme payment apps return to: the app manifest's "sdk_pay_scheme_value"
 * meta-data, as the payment SDK documents it (empty when not set).
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import ru.rustore.sdk.pay.model.Url;

public final class SchemeProvider {
    public final Context context;

    public SchemeProvider(Context context) {
        this.context = context;
    }

    public final Url scheme() {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return new Url(metaData == null ? "" : metaData.getString("sdk_pay_scheme_value", ""));
        } catch (PackageManager.NameNotFoundException e) {
            return new Url("");
        }
    }
}
