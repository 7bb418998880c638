/*
 * The payment SDK card form's back handler.
 */
package unnamed;

public interface BackNavigator {
    void navigateBack();
}
