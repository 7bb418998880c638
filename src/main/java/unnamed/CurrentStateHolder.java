/*
 * Reads the current state from a Scheduler's state holder and returns its User only when that
 * state is a LoadedMarketId.
 */
package unnamed;

import unnamed.PaySdkParts.LoadedMarketId;
import unnamed.PaySdkParts.MarketId;
import unnamed.PaySdkParts.Scheduler;

public final class CurrentStateHolder {
    public final Scheduler store;

    public CurrentStateHolder(Scheduler store) {
        this.store = store;
    }

    public final User getCurrentValue() {
        MarketId current = (MarketId) this.store.stateHolder.current.get();
        // Any other state, including null, gives null rather than an exception, so callers must
        // handle a missing user.
        LoadedMarketId loaded = current instanceof LoadedMarketId ? (LoadedMarketId) current : null;
        if (loaded != null) {
            return loaded.user;
        }

        return null;
    }
}
