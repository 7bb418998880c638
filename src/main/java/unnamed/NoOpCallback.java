/*
 * Stateless SdkCallback singleton that adds no behavior of its own.
 */
package unnamed;

public final class NoOpCallback implements SdkCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
