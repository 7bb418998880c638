/*
 * Wraps one Handle in a final field set once at construction.
 */
package unnamed;

public final class HandleHolder {

    public final Handle handle;

    public HandleHolder(Handle handle) {
        this.handle = handle;
    }

}
