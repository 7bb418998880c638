/*
 * Holds one PaymentConfig reference, set once at construction; null is accepted.
 */
package unnamed;

public final class ConfigHolder {
    public final PaymentConfig config;

    public ConfigHolder(PaymentConfig config) {
        this.config = config;
    }
}
