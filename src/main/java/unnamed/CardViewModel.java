/*
 * The payment SDK card form's view model: its navigation state holds the current back handler.
 */
package unnamed;

public class CardViewModel {
    public final Navigation navigation = new Navigation();

    public static final class Navigation {
        public final Holder holder = new Holder();
    }

    public static final class Holder {
        public BackNavigator backHandler;
    }
}
