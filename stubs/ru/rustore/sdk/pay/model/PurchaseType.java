/* Stand-in for the RuStore Pay SDK (not served here): how a purchase was charged. */
package ru.rustore.sdk.pay.model;

public enum PurchaseType {
    ONE_STEP, TWO_STEP, UNDEFINED
}
