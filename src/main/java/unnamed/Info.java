/* The info part of a payment SDK discount. */
package unnamed;

public final class Info {
}
