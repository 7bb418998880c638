/*
 * One side of a ResultPair.
 */
package unnamed;

public class ResultValue {
}
