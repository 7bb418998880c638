/*
 * Key pairing a target object, compared by reference, with an index, so two keys match only for
 * the same instance and the same index.
 */
package unnamed;

import com.google.protobuf.MessageLite;

/**
 * This class is used to store indexes with identity semantic (===).
 */
public final class IdentityIndexKey {
    public final MessageLite target;

    public final int index;

    public IdentityIndexKey(MessageLite target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof IdentityIndexKey)) return false;

        final IdentityIndexKey that = (IdentityIndexKey) other;

        return this.target == that.target && this.index == that.index;
    }

    @Override
    public int hashCode() {
        final int targetHashCode = System.identityHashCode(target);
        // Uses identityHashCode rather than target.hashCode, matching the reference test in
        // equals; int overflow simply wraps.
        return (targetHashCode * 0xFFFF) + index;
    }
}
