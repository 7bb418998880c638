/*
 * System back on the splash (kind 1), welcome (kind 2) and crash (kind 0) screens: while enabled
 * it takes the back press, so these screens are left only through their own buttons.
 */
package unnamed;

public final class BackCallback extends Switchable {
    public final byte kind;

    public BackCallback(byte kind, boolean enabled) {
        super(enabled);
        this.kind = kind;
    }

    @Override
    public final void onUpdate() {
    }
}
