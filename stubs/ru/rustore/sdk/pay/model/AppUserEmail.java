/* Stand-in for the RuStore Pay SDK (not served here): its AppUserEmail value class, with the members the app calls. */
package ru.rustore.sdk.pay.model;

public final class AppUserEmail {
    private final String value;

    public AppUserEmail(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
