/*
 * Reads the current session from the callback's scheduler and turns its featureLoyaltyEnabled
 * attribute into an SdkPayConfig.
 */
package unnamed;

import java.util.Map;

public final class LoyaltyFeatureProvider {
    public final Callback callback;

    public LoyaltyFeatureProvider(Callback callback, Settings settingsHolder) {
        this.callback = callback;
    }

    public final SdkPayConfig getLoyaltyFeature() {
        SessionId sessionId = (SessionId) ((Scheduler) this.callback.scheduler).sessionHolder.supplier.get();
        Map map = Maps.EMPTY;
        if (sessionId instanceof LoggedInSession) {
            map = ((LoggedInSession) sessionId).attributes;
        } else if ((sessionId instanceof GuestSession) || (sessionId instanceof ExpiredSession) || sessionId == null) {
            map = Maps.EMPTY;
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
