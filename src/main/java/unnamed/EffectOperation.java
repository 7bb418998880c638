/*
 * A fragment's pending view change in a container: the fragment and the state its view ends in
 * (1 removed, 2 visible, 3 gone, 4 invisible).
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class EffectOperation {
    public Fragment fragment;
    public int finalState;
}
