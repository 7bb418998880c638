/* Runs the enter and exit effects of fragment views inside one container. */
package unnamed;

import android.view.ViewGroup;

public final class EffectsController {
    public ViewGroup container;
}
