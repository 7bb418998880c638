/* A status code of the payment SDK's backend, carried by StatusError. */
package unnamed;

public final class Status {
}
