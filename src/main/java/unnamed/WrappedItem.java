/*
 * The item a ComparableWrapper holds.
 */
package unnamed;

public class WrappedItem {
}
