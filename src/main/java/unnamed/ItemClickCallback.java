/*
 * What the feed's card and story lists call when a user is tapped (MainCallback opens the card).
 */
package unnamed;

public interface ItemClickCallback {
    void onItemClick(UserProfile user);
}
