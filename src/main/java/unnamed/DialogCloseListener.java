/*
 * A close button on a sheet or dialog (kind 0 the photo viewer, 2 a sheet's second button, 3 the
 * gift picker): it dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public final byte kind;

    public DialogCloseListener(Dialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
