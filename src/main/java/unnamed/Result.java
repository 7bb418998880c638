/*
 * What a Provider hands out as its delegate.
 */
package unnamed;

public class Result {
}
