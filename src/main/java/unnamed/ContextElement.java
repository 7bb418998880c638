/*
 * One element of a Chainable (kotlin's CoroutineContext.Element): a context of its own, found
 * under its key.
 */
package unnamed;

public interface ContextElement extends Chainable {
    FlowSource getKey();
}
