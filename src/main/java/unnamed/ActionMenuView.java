/*
 * Stand-in for androidx's ActionMenuView that keeps the item-click listener and the menu-builder
 * callback its setters receive, which the real view holds out of reach. MultiRoleHandler's
 * menu-callback role reads them.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    public OnMenuItemClickListener clickListener;
    public MenuBuilder.Callback menuCallback;

    public ActionMenuView(Context context) {
        super(context);
    }

    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        clickListener = listener;
        super.setOnMenuItemClickListener(listener);
    }

    @Override
    public void setMenuCallbacks(MenuPresenter.Callback presenterCallback, MenuBuilder.Callback menuCallback) {
        this.menuCallback = menuCallback;
        super.setMenuCallbacks(presenterCallback, menuCallback);
    }
}
