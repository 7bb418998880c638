/*
 * The payment SDK card form's view model: its navigation state holds the current back handler,
 * and its link opener the browser that the conditions link opens in.
 */
package unnamed;

public class CardViewModel {
    public final Navigation navigation = new Navigation();
    public PaySdkParts.LinkOpener linkOpener;

    public static final class Navigation {
        public final Holder holder = new Holder();
    }

    public static final class Holder {
        public BackNavigator backHandler;
    }
}
