/* Stand-in for the RuStore Pay SDK (not served here): the theme of the SDK's screens. */
package ru.rustore.sdk.pay.model;

public enum SdkTheme {
    DARK
}
