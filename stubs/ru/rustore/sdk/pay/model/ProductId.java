/* Stand-in for the RuStore Pay SDK (not served here): its ProductId value class, with the members the app calls. */
package ru.rustore.sdk.pay.model;

public final class ProductId {
    private final String value;

    public ProductId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
