/*
 * The payment SDK's card form screen, as its back button reads it: the view model it holds.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;

public class CardFormFragment extends Fragment {
    public Lazy viewModelLazy;
}
