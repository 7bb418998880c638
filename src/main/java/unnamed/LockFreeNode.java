/*
 * Base node for a concurrent doubly linked list whose next and prev links are read and written
 * through Unsafe, at field offsets resolved once when the class loads. Subclasses decide through
 * isRemoved whether a node is removed. getNext reports the RemovedMarker sentinel as null. unlink
 * follows prev links to the nearest non-removed predecessor and next links to the nearest
 * non-removed successor. It then swaps the successor's prev by compare-and-swap and writes the
 * predecessor's next, restarting whenever either neighbour is removed during the splice.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class LockFreeNode {
    public static final int INITIAL_STATE;
    public static final long NEXT_OFFSET;
    public static final long PREV_OFFSET;
    /**
     * Holds the successor node or RemovedMarker.INSTANCE; callers go through getNext, which turns
     * the marker into null.
     */
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public LockFreeNode(LockFreeNode ref) {
        this._prev$volatile = ref;
    }

    /**
     * Throws any Throwable unchecked by casting it to an inferred type variable; the declared
     * RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    static {
        try {
            INITIAL_STATE = 0;
            Unsafe unsafeMemory = UnsafeUtil.UNSAFE;
            NEXT_OFFSET = unsafeMemory.objectFieldOffset(LockFreeNode.class.getDeclaredField("_next$volatile"));
            PREV_OFFSET = unsafeMemory.objectFieldOffset(LockFreeNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void clearPrev() {
        UnsafeUtil.UNSAFE.putObjectVolatile(this, PREV_OFFSET, null);
    }

    public final LockFreeNode getNext() {
        Object obj = UnsafeUtil.UNSAFE.getObjectVolatile(this, NEXT_OFFSET);
        if (obj == RemovedMarker.INSTANCE) {
            return null;
        }
        return (LockFreeNode) obj;
    }

    // Links the nearest live neighbours around this node, retrying while they are being removed concurrently.
    public final void unlink() {
        // A node whose next is null or the removed marker has no successor to relink, so there is
        // nothing to do.
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            Unsafe unsafeMemory = UnsafeUtil.UNSAFE;
            long prevOffset = PREV_OFFSET;
            LockFreeNode prev;
            // Walks prev links past removed nodes to the nearest live predecessor, which ends as
            // null if none is left.
            for (prev = (LockFreeNode) unsafeMemory.getObjectVolatile(this, prevOffset); prev != null && prev.isRemoved(); prev = (LockFreeNode) UnsafeUtil.UNSAFE.getObjectVolatile(prev, prevOffset)) {
            }
            LockFreeNode candidate = getNext();
            // Acts as a null check: it throws NullPointerException if next became null or the
            // marker after the first test.
            candidate.getClass();
            while (true) {
                LockFreeNode next = candidate;
                // Skips removed successors; if a removed one has no next, that node itself is kept
                // as next.
                if (next.isRemoved()) {
                    candidate = next.getNext();
                    if (candidate != null) {
                        continue;
                    }
                }
                while (true) {
                    Object oldPrev = UnsafeUtil.UNSAFE.getObjectVolatile(next, prevOffset);
                    // A null prev on next stays null; otherwise next is pointed back at the live
                    // predecessor.
                    LockFreeNode newPrev = (LockFreeNode) oldPrev == null ? null : prev;
                    Unsafe casMemory;
                    // A failed swap is retried while the field still holds oldPrev; if another
                    // thread changed it, the enclosing loop rereads the value and recomputes.
                    do {
                        casMemory = UnsafeUtil.UNSAFE;
                        if (casMemory.compareAndSwapObject(next, PREV_OFFSET, oldPrev, newPrev)) {
                            if (prev != null) {
                                casMemory.putObjectVolatile(prev, NEXT_OFFSET, next);
                            }
                            // Restarts from the top if next was removed but still has a successor,
                            // or if the predecessor was removed meanwhile, so the links are
                            // rebuilt around live nodes.
                            if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
                                continue retry;
                            }
                            return;
                        }
                    } while (casMemory.getObjectVolatile(next, prevOffset) == oldPrev);
                }
            }
        }
    }

    public abstract boolean isRemoved();
}
