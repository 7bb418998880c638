/*
 * Source of a cached payment-SDK value (CachedValues.source); none of its members is read here.
 */
package unnamed;

public interface ValueSource {
}
