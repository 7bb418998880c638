/*
 * Context element that can be cancelled with a CancellationException and is keyed by
 * ChannelDefaults.INSTANCE.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends ContextElement {
    ChannelDefaults DEFAULT_KEY = ChannelDefaults.INSTANCE;

    void cancel(CancellationException cancellationException);
}
