/* Stand-in for the RuStore Pay SDK (not served here): its AmountLabel value class, with the members the app calls. */
package ru.rustore.sdk.pay.model;

public final class AmountLabel {
}
