/*
 * The crash screen's small callbacks, chosen by kind: 21 pads the screen's root by the system
 * bars; 22 and 23 are the crash report's reply and error listeners, which have nothing to do.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ActionDispatcher implements OnApplyWindowInsetsListener, NetworkRequest.Listener, NetworkRequest.ErrorListener {
    public final byte kind;

    public ActionDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    @Override
    public final void onResponse(String response) {
    }

    @Override
    public final void onErrorResponse(RequestError error) {
    }
}
