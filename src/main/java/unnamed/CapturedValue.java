/*
 * A value SuspendContinuation keeps across a suspension.
 */
package unnamed;

public class CapturedValue {
}
