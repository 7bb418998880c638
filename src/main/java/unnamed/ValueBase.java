/*
 * Base of TypedEqualityBase: identity equality, which the subclass narrows to its own type.
 */
package unnamed;

public class ValueBase {
}
