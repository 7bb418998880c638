/*
 * Handles every click on the card info screen with one listener class, choosing the action from
 * the actionType given at construction. Most actions aimed at another user first require isLoading
 * to be true. They then stop with a no-connection dialog when hasPhotos is false, and with
 * showHiddenDialog when isGiftOpen is true. The actions read and write state held on the
 * CardInfoActivity, such as the shown photo index, the liked flag and the gift panel view, and
 * network replies go to a CardInfoCallback.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myfriend.CardInfoActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

import java.util.ArrayList;
import java.util.HashMap;

public final class CardInfoClickListener implements View.OnClickListener {
    public final byte actionType;
    public final CardInfoActivity activity;

    public CardInfoClickListener(CardInfoActivity activity, byte actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final CardInfoActivity arg = activity;

        switch (actionType) {
            case 0:
                // Proceeds only when isLoading is true; every guarded case below uses the same
                // test.
                if (arg.isLoading == false) return;
                final String myuserid = arg.userId;

                if (!arg.hasPhotos) {
                    _app.showNoConnectionDialog(arg);
                    return;
                }

                // An open gift state shows the hidden dialog instead of opening the chat.
                if (arg.isGiftOpen) arg.showHiddenDialog();
                else _app.openActivity(arg, "DialogChatActivity", myuserid);
                return;
            case 1:
                if (arg.isLoading == false) return;
                final String myuserid1 = arg.userId;
                final String titleInput = arg.title;

                // Gift access is checked before the photo and gift-open checks, so without it the
                // off message always wins.
                if (!arg.canGifts) {
                    _app.showMessageDialog(arg, arg.getString(R.string.g_off_title), arg.getString(R.string.g_off_text));
                    return;
                }

                if (!arg.hasPhotos) {
                    _app.showNoConnectionDialog(arg);
                    return;
                }

                if (arg.isGiftOpen) {
                    arg.showHiddenDialog();
                    return;
                }

                final CardInfoCallback giftCallback = new CardInfoCallback(arg, (byte) 0);
                final Dialog dialog = new Dialog(arg, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(R.layout.dialog_gift_picker);

                final Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    WindowStyler.apply(window);
                }

                _app.keepPaddingOnInsets(dialog.findViewById(R.id.gp_root));

                final ArrayList items = GiftCatalog.gifts;
                // One-element array so the pick handler can change a flag shared with this scope,
                // which a captured final local could not.
                final boolean[] picked = {false};
                final RecyclerView rv = (RecyclerView) dialog.findViewById(R.id.gp_rv);
                final TextView position = (TextView) dialog.findViewById(R.id.gp_pos);
                final View prevButton = dialog.findViewById(R.id.gp_prev);
                final View nextButton = dialog.findViewById(R.id.gp_next);
                ((TextView) dialog.findViewById(R.id.gp_title)).setText(arg.getString(R.string.g_title, titleInput));

                // Orientation 0 is horizontal, so gifts scroll sideways.
                final LinearLayoutManager manager = new LinearLayoutManager(arg, 0, false);
                final PagerSnapHelper snapper = new PagerSnapHelper();
                rv.setLayoutManager(manager);
                rv.setItemAnimator(null);
                snapper.attachToRecyclerView(rv);
                rv.setAdapter(new GiftAdapter(items, new GiftCallback(arg, dialog, myuserid1, titleInput, picked, giftCallback)));

                // Keeps the position label and the arrows in step with the shown gift
                final GiftNavigationTask updater = new GiftNavigationTask(snapper, manager, items, position, arg, prevButton, nextButton);
                rv.addOnScrollListener(new ScrollListener(updater, (byte) 3));
                prevButton.setOnClickListener(new PrevPageClickListener(rv, snapper, manager, (byte) 1));
                nextButton.setOnClickListener(new MultiActionClickListener(rv, items, snapper, manager, (byte) 2));
                dialog.findViewById(R.id.gp_close).setOnClickListener(new DialogCloseListener(dialog, (byte) 3));
                dialog.setOnDismissListener(new GiftDismissListener(rv));
                dialog.show();
                // Posted so the label and arrows are first set after show, once the list is
                // attached.
                rv.post(updater);
                return;
            case 2:
                // Cases 2 and 3 both only hide the gift view.
                arg.giftView.setVisibility(View.GONE);
                return;
            case 3:
                arg.giftView.setVisibility(View.GONE);
                return;
            case 4:
                final int prev = arg.currentPhoto;
                // Clamped at 0, so on the first photo the list stays put; the index comes from
                // currentPhoto.
                arg.photoList.smoothScrollToPosition(Math.max(0, prev - 1));
                return;
            case 5:
                final int next = arg.currentPhoto;
                // Clamped to the last index: with 5 photos and currentPhoto 4 the target stays 4.
                arg.photoList.smoothScrollToPosition(Math.min(arg.photos.size() - 1, next + 1));
                return;
            case 6:
                arg.finish();
                return;
            case 7:
                arg.loadCardInfo();
                return;
            case 8:
                if (arg.isLoading == false) return;

                final String host = arg.userId;
                final boolean flag = arg.liked;

                // A card already liked is ignored, so repeated taps send no second request.
                if (flag) {
                    return;
                }

                if (!arg.hasPhotos) {
                    _app.showNoConnectionDialog(arg);
                    return;
                }

                if (arg.isGiftOpen) {
                    arg.showHiddenDialog();
                    return;
                }

                // Offline is checked after the local guards and shows its own message.
                if (_app.isOffline()) {
                    _app.showMessageDialog(arg, arg.getString(R.string.l_no_net_title), arg.getString(R.string.l_no_net_text));
                    return;
                }

                // The liked state and icon change before the request goes out, so the screen shows
                // the like before any reply arrives.
                arg.liked = true;
                arg.saveLiked(true);
                arg.updateLikeIcon();

                Toast.makeText(arg, arg.getString(R.string.ci_like_done), Toast.LENGTH_SHORT).show();

                // send post
                final HashMap<String, String> params = new HashMap<>();
                params.put("action", "like");
                params.put("touserid", host);
                _app.putDeviceInfo(params);
                // Sends action like with the target user id and device info, with CardInfoCallback
                // type 1 receiving the reply.
                _app.sendRequest(arg, R.string.app_php_card_info_v2, params, new CardInfoCallback(arg, (byte) 1));
                return;
            case 9:
                if (arg.isLoading == false) return;
                final String userId2 = arg.userId;

                if (!arg.hasPhotos) {
                    _app.showNoConnectionDialog(arg);
                    return;
                }

                // Unlike the other guarded cases, opening the profile ignores isGiftOpen.
                ProfileNavigator.openProfile(arg, userId2);
                return;
            default:
                // In this last branch break ends the switch just as return does elsewhere.
                if (arg.isLoading == false) break;
                final String titleInput2 = arg.title;

                if (!arg.hasPhotos) {
                    _app.showNoConnectionDialog(arg);
                    return;
                }

                if (arg.isGiftOpen) {
                    arg.showHiddenDialog();
                    return;
                }

                // Nothing changes here; the next step is left to the CardInfoClickHandler passed
                // with the confirm label.
                _app.showSheetDialog(
                        arg,
                        arg.getString(R.string.ci_fav_title),
                        arg.getString(R.string.ci_fav_text,
                                titleInput2
                        ),
                        arg.getString(R.string.ci_fav_confirm),
                        new CardInfoClickHandler(arg, (byte) 0),
                        arg.getString(R.string.ci_fav_cancel)
                );
        }
    }
}
