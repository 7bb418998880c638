/* A handle of the payment SDK, as HandleHolder keeps it. */
package unnamed;

public final class Handle {
}
