/*
 * The favourites list: the dialog row layout and binding of DialogListAdapter, over rows that
 * carry no message, time or unread count. A row tap goes to onItemClick; the avatar (tap or
 * long-press) and a row long-press go to onAvatarClick.
 */
package unnamed;

import java.util.ArrayList;

public final class FavoritesAdapter extends DialogListAdapter {

    public FavoritesAdapter(ArrayList items, DialogItemCallback onItemClick, DialogItemCallback onAvatarClick) {
        super(items, onItemClick, onAvatarClick, onAvatarClick);
    }
}
