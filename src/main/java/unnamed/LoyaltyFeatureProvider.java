/*
 * Reads the current session from the callback's scheduler and turns its featureLoyaltyEnabled
 * attribute into an SdkPayConfig.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

import unnamed.PaySdkParts.Callback;
import unnamed.PaySdkParts.Diagnostics;
import unnamed.PaySdkParts.ExpiredSession;
import unnamed.PaySdkParts.GuestSession;
import unnamed.PaySdkParts.LoggedInSession;
import unnamed.PaySdkParts.Scheduler;
import unnamed.PaySdkParts.Settings;

public final class LoyaltyFeatureProvider {
    public final Callback callback;

    public LoyaltyFeatureProvider(Callback callback, Settings settingsHolder) {
        this.callback = callback;
    }

    public final SdkPayConfig getLoyaltyFeature() {
        SessionId sessionId = (SessionId) ((Scheduler) this.callback.scheduler).sessionHolder.supplier.get();
        Map map = Collections.EMPTY_MAP;
        if (sessionId instanceof LoggedInSession) {
            map = ((LoggedInSession) sessionId).attributes;
        } else if ((sessionId instanceof GuestSession) || (sessionId instanceof ExpiredSession) || sessionId == null) {
            map = Collections.EMPTY_MAP;
        } else {
            Diagnostics.report();
            return null;
        }
        // Boolean.parseBoolean treats a missing key as false and accepts "true" in any case.
        // Guest, expired and null sessions therefore give false, and an unknown session type is
        // reported and yields null.
        return new SdkPayConfig(Boolean.parseBoolean((String) map.get("featureLoyaltyEnabled")));
    }
}
