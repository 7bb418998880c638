/*
 * Mutable size and count, with count starting at 0, plus a legacy flag set from any nonzero int.
 */
package unnamed;

public final class Measurement {
    public final boolean legacy;
    public int count;
    public int size;

    public Measurement(int size, int isLegacy) {
        this.size = size;
        this.legacy = isLegacy != 0;
    }
}
