/*
 * A chain step: it adapts a FlowSource, applies itself to input with a callback, and combines with
 * other steps.
 */
package unnamed;

public interface Chainable {
  ChainElement adapt(FlowSource source);

  Object apply(Object input, ChainCallback callback);

  Chainable andThen(Chainable other);

  Chainable compose(FlowSource source);
}
