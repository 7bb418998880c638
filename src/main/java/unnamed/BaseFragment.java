/*
 * A Fragment with a layout, whose saved view state is restored through its saved-state
 * controller.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.savedstate.SavedStateRegistryController;

public class BaseFragment extends Fragment {
    public SavedStateRegistryController stateController;
    public Bundle savedState;

    public BaseFragment(int layoutRes) {
        super(layoutRes);
    }
}
