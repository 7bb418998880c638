/*
 * A pair of two final references with null-tolerant value equality, a combined hash and a "(first,
 * second)" string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ValuePair implements Serializable {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof ValuePair)) {
            return false;
        }
        ValuePair otherPair = (ValuePair) other;
        if (!Intrinsics.areEqual(this.first, otherPair.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, otherPair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object firstVal = this.first;
        int firstHash;
        if (firstVal == null) {
            firstHash = 0;
        } else {
            firstHash = firstVal.hashCode();
        }
        // A null component counts as 0: for Integers 1 and 2 the hash is 1*31+2 = 33, and (null,
        // null) hashes to 0.
        int hashAccum = firstHash * 31;
        Object secondVal = this.second;
        int secondHash;
        if (secondVal != null) {
            secondHash = secondVal.hashCode();
        } else {
            secondHash = 0;
        }
        return hashAccum + secondHash;
    }

    @Override
    public final String toString() {
        // For example, ValuePair(1, null) prints as "(1, null)".
        return "(" + this.first + ", " + this.second + ")";
    }
}
