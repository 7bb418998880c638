/*
 * Base of the small boxed values (ByteValue).
 */
package unnamed;

public abstract class Value {
}
