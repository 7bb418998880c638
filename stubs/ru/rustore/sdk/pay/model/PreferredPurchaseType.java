/* Stand-in for the RuStore Pay SDK (not served here): how the purchase sheet should charge. */
package ru.rustore.sdk.pay.model;

public enum PreferredPurchaseType {
    ONE_STEP, TWO_STEP
}
