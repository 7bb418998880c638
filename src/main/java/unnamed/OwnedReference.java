/*
 * A phantom reference to a ReferenceRegistry, enqueued on the given queue once its referent
 * becomes phantom reachable. Its get always returns null, so the Set and Owner kept here are what
 * queue consumers work with.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class OwnedReference extends PhantomReference {
    public final Set entries;
    public final Owner owner;

    public OwnedReference(ReferenceRegistry referent, ReferenceQueue q, Set set, Owner owner) {
        super(referent, q);
        this.entries = set;
        this.owner = owner;
    }
}
