/*
 * Holds a reference queue together with a synchronized hash set, so the set can be shared between
 * threads.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceRegistry {
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
    public final Set referenceSet = Collections.synchronizedSet(new HashSet());
}
