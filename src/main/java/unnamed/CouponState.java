/* The state of the payment SDK's coupon list (NotSelectedState). */
package unnamed;

public interface CouponState {
    boolean isListVisible();
}
