/*
 * The key of an element of a Chainable (kotlin's CoroutineContext.Key): a marker that elements
 * are looked up by.
 */
package unnamed;

public interface FlowSource {
}
