/*
 * Immutable holder for a single byte kind code, fixed at construction.
 */
package unnamed;

public final class KindHolder {
    public final byte kind;

    public KindHolder(byte kind) {
        this.kind = kind;
    }
}
