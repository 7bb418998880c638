/*
 * The owner of a suspend function that ResumableContinuation resumes: execute runs it again with
 * that continuation.
 */
package unnamed;

public interface SuspendingTask {
    Object execute(Object arg, ResumableContinuation continuation);
}
