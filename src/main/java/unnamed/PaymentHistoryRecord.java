/*
 * Record type that adds nothing to BaseRecord; all its state and behaviour are inherited.
 */
package unnamed;

public final class PaymentHistoryRecord extends BaseRecord {
}
