/*
 * Value object for a closed channel state with an optional cause. Equality, hash code and text
 * depend only on the cause, so two states with null causes are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClosedState extends ChannelState {

    public final Throwable cause;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ClosedState)) return false;
        return Intrinsics.areEqual(cause, ((ClosedState)other).cause);
    }

    @Override
    public final int hashCode() {
        return cause != null ? cause.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Closed("+cause+")";
    }

    public ClosedState(Throwable cause) {
        this.cause = cause;
    }
}
