/*
 * Kind of a cached payment-SDK value (CachedValues.kind); none of its members is read here.
 */
package unnamed;

public class ValueKind {
}
