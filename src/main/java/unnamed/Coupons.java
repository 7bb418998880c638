/* The coupons of a payment SDK discount. */
package unnamed;

public abstract class Coupons {
}
