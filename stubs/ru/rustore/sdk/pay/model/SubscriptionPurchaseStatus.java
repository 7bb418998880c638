/* Stand-in for the RuStore Pay SDK (not served here): a subscription purchase's status. */
package ru.rustore.sdk.pay.model;

public enum SubscriptionPurchaseStatus {
    ACTIVE
}
