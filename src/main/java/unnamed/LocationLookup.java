/*
 * Supplies location data for a LocationSource, chosen by kind. Kind 0 returns the system
 * LocationManager. Every other kind returns the best last known location, or null when the app
 * holds neither location permission.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.PaySdkParts.LocationSource;

public final class LocationLookup extends Lambda implements Function0 {

    public final byte kind;
    public final LocationSource source;

    public LocationLookup(LocationSource locationSource, byte kind) {
        super(0);
        this.kind = kind;
        this.source = locationSource;
    }

    @Override
    public final Object invoke() {
        byte currentKind = this.kind;
        LocationSource targetSource = this.source;

        LocationManager locationManager;
        Location gpsLocation;
        Location netLocation;
        Location passiveLocation;
        Context context;

        switch (currentKind) {
            case 0:
                context = targetSource.context;
                Class systemClass = LocationManager.class;
                locationManager = (LocationManager) context.getSystemService(systemClass);
                return locationManager;
            default:
                context = targetSource.context;
                String finePermission = "android.permission.ACCESS_FINE_LOCATION";
                int fineStatus = context.checkSelfPermission(finePermission);
                // A status of 0 is PackageManager.PERMISSION_GRANTED; fine permission is checked
                // first, and coarse only when fine is missing.
                if (fineStatus == 0) {
                    break;
                }
                context = targetSource.context;
                String coarsePermission = "android.permission.ACCESS_COARSE_LOCATION";
                int coarseStatus = context.checkSelfPermission(coarsePermission);
                if (coarseStatus == 0) {
                    break;
                }
                return null;
        }

        // All three providers are queried up front, even when GPS already has a fix.
        gpsLocation = targetSource.lastKnownLocation("gps");
        netLocation = targetSource.lastKnownLocation("network");
        passiveLocation = targetSource.lastKnownLocation("passive");

        // Prefers GPS, then network, then the passive provider.
        Location result = passiveLocation;

        // Ages are not compared, so a GPS fix wins even over a newer network fix. With gps null,
        // network L1 and passive L2 the result is L1; with all three null it is null.
        if (gpsLocation == null) {
            if (netLocation != null) {
                result = netLocation;
            }
        } else {
            result = gpsLocation;
        }

        return result;
    }
}
