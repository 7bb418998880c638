/*
 * Two screen callbacks chosen by kind. 27: insets of the chat root, padded by the system bars and
 * lifted above the keyboard. 28: the answer to the dialogs screen's notification-permission
 * request, which needs nothing more (the system keeps it).
 */
package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ByteCallback implements OnApplyWindowInsetsListener, ActivityResultCallback<Boolean> {
    public final byte kind;

    public ByteCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        int bottom = Math.max(bars.bottom, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom);
        view.setPadding(bars.left, bars.top, bars.right, bottom);
        return insets;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
    }
}
