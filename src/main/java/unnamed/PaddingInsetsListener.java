/*
 * Keeps a view's own padding and adds the system bar insets to it. kind 0 and 1 (the create and
 * welcome forms, which have text input) also lift the bottom above the keyboard; kind 2
 * (_app.keepPaddingOnInsets) takes the system bars alone.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final byte kind;

    public PaddingInsetsListener(int left, int top, int right, int bottom, byte kind) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        int bottomInset = bars.bottom;
        if (kind != 2) {
            bottomInset = Math.max(bottomInset, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom);
        }
        view.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bottomInset);
        return insets;
    }
}
