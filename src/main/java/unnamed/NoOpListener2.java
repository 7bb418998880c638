/*
 * LifecycleListener whose onStart, onStop and onDestroy callbacks all return without doing
 * anything.
 */
package unnamed;

public final class NoOpListener2 implements LifecycleListener {
    @Override // unnamed.LifecycleListener
    public final void onStart() {
    }

    @Override // unnamed.LifecycleListener
    public final void onStop() {
    }

    @Override // unnamed.LifecycleListener
    public final void onDestroy() {
    }
}
