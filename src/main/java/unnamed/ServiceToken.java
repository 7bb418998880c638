/* The type of the payment SDK's AppConfig.token. */
package unnamed;

public final class ServiceToken {
}
