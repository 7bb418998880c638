/*
 * The owner of a suspend function that LazyResult resumes: resolve runs it again with that
 * continuation.
 */
package unnamed;

public interface Resolver {
    Object resolve(Object arg, ContinuationFrame continuation);
}
