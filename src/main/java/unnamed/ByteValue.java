/*
 * Holds one byte, keeping only the low eight bits of the given int, so 300 becomes 44.
 */
package unnamed;

public final class ByteValue extends Value {
    public final byte value;

    public ByteValue(int value) {
        this.value = (byte) value;
    }
}
