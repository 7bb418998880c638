/*
 * Connects a menu dialog to its MenuBuilder and list menu presenter (menuPanel). A list click runs the chosen item
 * through the builder. Dismissing the dialog tells the panel to close everything, and closing with
 * closeAll or closing this builder dismisses the dialog. Two key codes are tracked from press to
 * release on the window's dispatcher state, and all other keys go to the builder's shortcuts. The
 * three public fields must be set before use, since onClick, onDismiss and onKey read them without
 * null checks.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ListMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public final class MenuDialogController
        implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener, MenuPresenter.Callback {
    public MenuBuilder menuBuilder;
    public AlertDialog dialog;
    public ListMenuPresenter menuPanel;

    @Override // MenuPresenter.Callback
    public final void onCloseMenu(MenuBuilder menu, boolean closeAll) {
        // A close from another menu dismisses the dialog only when closeAll is set, and the dialog
        // field is null-checked here, unlike in onKey.
        if (closeAll || menu == this.menuBuilder) {
            AlertDialog d = this.dialog;
            if (d != null) {
                d.dismiss();
            }
        }
    }

    @Override // MenuPresenter.Callback
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        return false;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MenuBuilder menu = this.menuBuilder;
        ListMenuPresenter panel = this.menuPanel;
        // The panel creates its adapter lazily and keeps it, so later clicks map their list index
        // through the same adapter.
        menu.performItemAction((MenuItem) panel.getAdapter().getItem(i), null, 0);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.menuPanel.onCloseMenu(this.menuBuilder, true);
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        MenuBuilder menu = this.menuBuilder;
        if (i == 82 || i == 4) {
            // Tracking starts only on an action-0 event with no repeats; if the window, decor view
            // or dispatcher state is missing, the event falls through to performShortcut.
            if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                        if (keyDispatcherState != null) {
                            keyDispatcherState.startTracking(keyEvent, this);
                            return true;
                        }
                    }
                }
            } else if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                Window window2 = this.dialog.getWindow();
                if (window2 != null) {
                    View decorView2 = window2.getDecorView();
                    if (decorView2 != null) {
                        KeyEvent.DispatcherState keyDispatcherState2 = decorView2.getKeyDispatcherState();
                        // Only an uncanceled action-1 event whose press was tracked for this
                        // controller closes the builder with true and dismisses the dialog.
                        if (keyDispatcherState2 != null && keyDispatcherState2.isTracking(keyEvent)) {
                            menu.close(true);
                            dialogInterface.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        return menu.performShortcut(i, keyEvent, 0);
    }
}
