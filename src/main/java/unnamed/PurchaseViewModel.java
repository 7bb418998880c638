/* The view model of the payment SDK's purchase sheet: the screen it currently shows, if any. */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class PurchaseViewModel extends ViewModel {
    public final State state = new State();

    public static final class State {
        public final ScreenStore screenStore = new ScreenStore();
    }

    public static final class ScreenStore {
        public PurchaseScreen screen;

        public final PurchaseScreen current() {
            return screen;
        }
    }
}
