/* The loyalty bonuses a payment SDK purchase accrued. */
package unnamed;

public final class BonusesAccrual {
}
