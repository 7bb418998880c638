/*
 * Passes the country code of the first geocoding result to a CountryLookup, unless that lookup is
 * already marked done.
 */
package unnamed;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CountryCodeListener implements Geocoder.GeocodeListener {
    public final CountryLookup callback;

    public CountryCodeListener(CountryLookup callback) {
        this.callback = callback;
    }

    @Override // android.location.Geocoder.GeocodeListener
    public final void onGeocode(List results) {
        CountryLookup lookup = this.callback;
        Address address = (Address) CollectionsKt.firstOrNull(results);
        // A missing address yields a null country code, which is still delivered.
        String countryCode = address != null ? address.getCountryCode() : null;
        if (lookup.done.get()) {
            return;
        }
        lookup.deliver(countryCode);
    }
}
