/* Stand-in for the RuStore Pay SDK (not served here): its PurchaseId value class, with the members the app calls. */
package ru.rustore.sdk.pay.model;

public final class PurchaseId {
    private final String value;

    public PurchaseId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
