/*
 * A result slot filled once (androidx's AbstractResolvableFuture): value stays null until
 * BaseFuture.ATOMIC_HELPER sets it to the result, BaseFuture.NULL_VALUE or a FailureValue.
 */
package unnamed;

public class PendingFuture {
    public volatile Object value;
}
