/*
 * A chain step: it adapts a FlowSource, applies itself to input with a callback, and combines with
 * other steps.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Chainable {
  ContextElement adapt(FlowSource source);

  Object apply(Object input, Function2 callback);

  Chainable andThen(Chainable other);

  Chainable compose(FlowSource source);
}
