/* Stand-in for the RuStore Pay SDK (not served here): its InvoiceId value class, with the members the app calls. */
package ru.rustore.sdk.pay.model;

public final class InvoiceId {
    private final String value;

    public InvoiceId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
