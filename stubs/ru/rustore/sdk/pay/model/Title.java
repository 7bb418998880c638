/* Stand-in for the RuStore Pay SDK (not served here): its Title value class, with the members the app calls. */
package ru.rustore.sdk.pay.model;

public final class Title {
}
