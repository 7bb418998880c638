/*
 * A marker object told apart by its kind byte (ArrayListCleaner.EMPTY_MARKER is kind 1).
 */
package unnamed;

public final class ByteSpec {
    public final byte kind;

    public ByteSpec(byte kind) {
        this.kind = kind;
    }
}
