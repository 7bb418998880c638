/*
 * Item sequence that hands out its source's iterator only once. Because the atomic getAndSet swaps
 * the source for null, any second call, even from another thread, reaches the failure path.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements ItemSequence {
    public final AtomicReference sequence;

    public OnceSequence(ItemSequence source) {
        this.sequence = new AtomicReference(source);
    }

    @Override
    public final Iterator iterator() {
        ItemSequence current = (ItemSequence) this.sequence.getAndSet(null);
        if (current != null) {
            return current.iterator();
        }
        Errors.fail("This sequence can be consumed only once.");
        return null;
    }
}
