/* Stand-in for the RuStore Pay SDK (not served here): its AppUserId value class, with the members the app calls. */
package ru.rustore.sdk.pay.model;

public final class AppUserId {
    private final String value;

    public AppUserId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
