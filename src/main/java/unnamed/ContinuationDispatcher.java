/*
 * Abstract dispatcher element registered under DispatcherKeys.KEY that answers key lookups and key
 * removal for itself. get and minusKey accept either the plain key or a ContextKey whose key or
 * baseKey matches this element's key. For a ContextKey, its safeCast decides whether this element
 * qualifies, and removing this element yields Unconfined.INSTANCE. By default, work is handed to
 * IoDispatcher, and every subclass except UnconfinedDispatcher reports that dispatch is needed.
 */
package unnamed;

import unnamed.CoroutineParts.ContextElementBase;
import unnamed.CoroutineParts.ContextKey;
import unnamed.CoroutineParts.DebugStrings;
import unnamed.CoroutineParts.DispatcherKeys;
import unnamed.CoroutineParts.Flow;
import unnamed.CoroutineParts.KeyFactory;
import unnamed.CoroutineParts.ParallelismChecks;
import unnamed.CoroutineParts.Unconfined;
import unnamed.CoroutineParts.UnconfinedDispatcher;

public abstract class ContinuationDispatcher extends ContextElementBase implements Flow {
    public static final ContextKey DEFAULT_KEY = new ContextKey(DispatcherKeys.KEY, new KeyFactory((byte) 0));

    public ContinuationDispatcher() {
        super(DispatcherKeys.KEY);
    }

    @Override
    public final Flow get(FlowSource anchorView) {
        anchorView.getClass();
        if (anchorView instanceof ContextKey) {
            ContextKey key = (ContextKey) anchorView;
            // A ContextKey matches only when it is this element's key or names it as baseKey; any
            // other key misses with null.
            if (this.key != key && key.baseKey != this.key) {
                return null;
            }
            // safeCast yields null when this element does not fit the key's subtype, which also
            // counts as a miss.
            Flow element = (Flow) key.safeCast.apply(this);
            if (element != null) {
                return element;
            }
            return null;
        }
        if (DispatcherKeys.KEY == anchorView) {
            return this;
        }
        return null;
    }

    @Override
    public final Chainable minusKey(FlowSource anchorView) {
        anchorView.getClass();
        if (anchorView instanceof ContextKey) {
            ContextKey key = (ContextKey) anchorView;
            if (this.key != key && key.baseKey != this.key) {
                return this;
            }
            // Removal mirrors get: only a matching key whose safeCast accepts this element removes
            // it; otherwise this context is returned unchanged.
            if (key.safeCast.apply(this) != null) {
                return Unconfined.INSTANCE;
            }
            return this;
        }
        if (DispatcherKeys.KEY == anchorView) {
            return Unconfined.INSTANCE;
        }
        return this;
    }

    public void dispatch(Chainable chainable, Runnable runnable) {
        IoDispatcher.dispatcher.dispatch(chainable, runnable);
    }

    public boolean isDispatchNeeded(Chainable chainable) {
        return !(this instanceof UnconfinedDispatcher);
    }

    /**
     * The count is validated by ParallelismChecks before this dispatcher is wrapped in a
     * LimitedDispatcher.
     */
    public ContinuationDispatcher limitedParallelism(int i) {
        ParallelismChecks.check(i);
        return new LimitedDispatcher(this, i);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + DebugStrings.hexId(this);
    }
}
