/* The loyalty bonuses of a payment SDK discount (Withdraw, or none: EmptyRegistrar). */
package unnamed;

public interface Bonuses {
}
