/* Stand-in for the RuStore Pay SDK (not served here): its Url value class, with the members the app calls. */
package ru.rustore.sdk.pay.model;

public final class Url {
    private final String value;

    public Url(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
