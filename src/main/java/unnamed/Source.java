/*
 * Operator node of the payment SDK's Rx-like library: an upstream source paired with the function
 * that maps its result (built by the payment screens). Here only the type is used.
 */
package unnamed;

public class Source {
}
