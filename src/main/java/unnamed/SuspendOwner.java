/*
 * The owner of a suspend function that SuspendContinuation resumes: execute runs it again with
 * that continuation.
 */
package unnamed;

public interface SuspendOwner {
    Object execute(SuspendContinuation continuation);
}
