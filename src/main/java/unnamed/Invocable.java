/*
 * A single-method contract: call takes a CallContext, returns any Object and may throw any
 * Throwable, checked or not.
 */
package unnamed;

public interface Invocable {
    Object call(CallContext request) throws Throwable;
}
