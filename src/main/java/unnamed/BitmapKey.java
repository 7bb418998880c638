/*
 * Key wrapping a string, with equality and hash taken from that string so equal strings give equal
 * keys.
 */
package unnamed;

public final class BitmapKey {
    public final String value;

    public BitmapKey(final String value) {
        this.value = value;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof BitmapKey)) return false;

        final BitmapKey that = (BitmapKey) o;

        // value must not be null, since equals and hashCode call into it directly.
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "BitmapKey(value=" + value + ')';
    }
}
