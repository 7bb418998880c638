/*
 * One-shot country-code lookup of the payment SDK: deliver hands the first code it gets (or null)
 * to the callback, and done tells whether that has happened.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public class CountryLookup {
    public final AtomicBoolean done = new AtomicBoolean();
    public final Function1 callback;

    public CountryLookup(Function1 callback) {
        this.callback = callback;
    }

    public void deliver(String countryCode) {
        if (done.compareAndSet(false, true)) {
            callback.invoke(countryCode);
        }
    }
}
