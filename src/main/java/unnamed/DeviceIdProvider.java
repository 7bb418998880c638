/*
 * Builds a device identifier string from the secure android_id setting and the hash of a
 * DeviceInfo created once per provider.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class DeviceIdProvider {

    public final Context context;
    public final DeviceInfo fallbackIdSource;

    public DeviceIdProvider(Context context) {
        this.context = context;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String hardware = Build.HARDWARE;
        String device = Build.DEVICE;
        // These calls only throw NullPointerException early if a Build field is null; the values
        // are otherwise unused.
        manufacturer.getClass();
        model.getClass();
        hardware.getClass();
        device.getClass();
        this.fallbackIdSource = new DeviceInfo();
    }

    public final String getDeviceId() {
        Object androidIdResult;
        try {
            androidIdResult = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        } catch (Throwable fault) {
            // A failing settings lookup is wrapped instead of thrown, so getDeviceId always
            // returns a string.
            androidIdResult = new ErrorNotification(fault);
        }
        Throwable error = androidIdResult instanceof ErrorNotification ? ((ErrorNotification) androidIdResult).exception : null;
        String androidId;
        if (error != null) {
            androidId = "";
        } else {
            androidId = (String) androidIdResult;
        }

        int hash = this.fallbackIdSource.hashCode();

        // For example, an id "abc" and hash 42 give "abc-42"; after a failed lookup only "-42"
        // remains.
        return androidId + "-" + hash;
    }
}
