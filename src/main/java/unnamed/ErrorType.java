/* The kind of error a payment SDK screen shows (StatusError). */
package unnamed;

public interface ErrorType {
}
