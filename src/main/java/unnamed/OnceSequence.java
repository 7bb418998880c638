/*
 * Item sequence that hands out its source's iterator only once. Because the atomic getAndSet swaps
 * the source for null, any second call, even from another thread, reaches the failure path.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

public final class OnceSequence implements Sequence {
    public final AtomicReference sequence;

    public OnceSequence(Sequence source) {
        this.sequence = new AtomicReference(source);
    }

    @Override
    public final Iterator iterator() {
        Sequence current = (Sequence) this.sequence.getAndSet(null);
        if (current != null) {
            return current.iterator();
        }
        Errors.fail("This sequence can be consumed only once.");
        return null;
    }
}
