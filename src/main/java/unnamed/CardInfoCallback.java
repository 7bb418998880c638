/*
 * Handles JSON responses for the card info screen, and the mode byte picks the handler. Mode 1
 * handles the result of a like request: it shows the new count on success, and otherwise rolls
 * back the like state and shows one of several error dialogs. Any other mode fills the card
 * screen. It hides the progress view, then binds the name, place, optional fields, photos with
 * page dots, contacts and gifts before revealing the content. A null response, or one without a
 * card, shows the error view.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.myfriend.CardInfoActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CardInfoCallback implements ResponseCallback {
    /**
     * Chooses the branch in onResponse: 1 handles a like result, and every other value loads the
     * card.
     */
    public final byte mode;

    public final CardInfoActivity activity;

    public CardInfoCallback(CardInfoActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject json) {
        CardInfoActivity c = this.activity;
        switch (mode) {
            case 1: {
                int DEFAULT_FLAGS = CardInfoActivity.DEFAULT_FLAGS;

                // Success needs a non-null response with ok set to true. A missing or false ok
                // takes the rollback path.
                if (json != null && json.optBoolean("ok")) {
                    c.likesText.setText(String.valueOf(json.optInt("likes")));
                } else {
                    // Revert the like state and report the failure
                    c.liked = false;
                    // Both the field and the saved value are set to false before the icon is
                    // redrawn.
                    c.saveLiked(false);
                    c.updateLikeIcon();
                    // Each known err code shows its own dialog and returns early. Any other err,
                    // or a null response, falls through to the generic error message.
                    if (json != null) {
                        if ("no_profile".equals(json.optString("err"))) {
                            _app.showNoConnectionDialog(c);
                            return;
                        }
                        if ("hidden".equals(json.optString("err"))) {
                            c.showHiddenDialog();
                            return;
                        }
                        if ("user_hidden".equals(json.optString("err"))) {
                            c.showUserHiddenDialog();
                            return;
                        }
                    }
                    _app.showMessageDialog(c, c.getString(R.string.l_err_title), c.getString(R.string.l_err_text));
                }
                return;
            }
            default: {
                int DEFAULT_FLAGS = CardInfoActivity.DEFAULT_FLAGS;

                // The progress view is hidden before any check, so it goes away whether the load
                // succeeds or fails.
                View pb = c.progressView;
                pb.setVisibility(View.GONE);
                if (json != null) {
                    // user_hidden is checked before the card, so it wins even when a card is also
                    // present.
                    if ("user_hidden".equals(json.optString("err"))) {
                        c.showUserHiddenDialog();
                        return;
                    }
                    JSONObject card = json.optJSONObject("card");
                    // Without a card object, control falls through to the error view below.
                    if (card != null) {
                        ArrayList<String> arrayList = c.photos;
                        // These flags come from the top-level response, not from the card object.
                        // can_gifts defaults to true when absent.
                        c.hasPhotos = json.optBoolean("has_card");
                        c.canGifts = json.optBoolean("can_gifts", true);
                        c.isGiftOpen = json.optBoolean("hidden");
                        c.isLoading = true;

                        // Card info
                        JSONObject jCard = json.optJSONObject("card");
                        // Same key as the check above, so this is non-null whenever that check
                        // passed.
                        if (jCard != null) {
                            int age = jCard.optInt("age");
                            ((TextView) c.findViewById(R.id.tv_name)).setText(age > 0 ? jCard.optString("name") + ", " + age : jCard.optString("name"));
                            String name = jCard.optString("name").trim();
                            c.title = age > 0 ? name + ", " + age : name;
                            String country = jCard.optString("country_disp").trim();
                            String city = jCard.optString("city_disp").trim();
                            // The ", " separator is used only when both parts are non-empty.
                            // Otherwise plain concatenation gives whichever part exists, or an
                            // empty string.
                            country = !country.isEmpty() && !city.isEmpty() ? country + ", " + city : new StringBuilder().append(country).append(city).toString();
                            ((TextView) c.findViewById(R.id.tv_place)).setText(country);
                            c.setOptionalText(jCard.optBoolean("online") ? c.getString(R.string.c_online) : "", R.id.c_online);
                            c.setOptionalText(jCard.optString("need_disp"), R.id.c_need);
                            c.setOptionalText(jCard.optString("goal_disp"), R.id.c_goal);
                            c.setOptionalText(jCard.optString("orientation_disp"), R.id.c_orient);
                            int i = jCard.optInt("gender");
                            String[] arr = c.getResources().getStringArray(R.array.arr_gender);
                            // Only codes 1 to 4 index the array, so index 0 is never read. Any
                            // other code, including a missing gender read as 0, gives empty text.
                            c.setOptionalText(i >= 1 && i <= 4 ? arr[i] : "", R.id.c_gender);
                            int likes = jCard.optInt("likes");

                            c.likesText.setText(String.valueOf(likes));
                            ((TextView) c.findViewById(R.id.tv_views)).setText(String.valueOf(jCard.optInt("views")));
                            String interests = jCard.optString("interests").trim();
                            // The about block and the interests text are both hidden when the
                            // trimmed interests are empty.
                            c.findViewById(R.id.l_about).setVisibility(interests.isEmpty() ? View.GONE : View.VISIBLE);
                            TextView tvInterests = (TextView) c.findViewById(R.id.tv_interests);
                            tvInterests.setVisibility(interests.isEmpty() ? View.GONE : View.VISIBLE);
                            tvInterests.setText(interests);

                            // Photos
                            JSONArray jPhotos = json.optJSONArray("photos");
                            // The photo list the adapter reads is cleared and refilled in place,
                            // so notifying the adapter is enough for it to show the new photos.
                            arrayList.clear();
                            if (jPhotos != null) {
                                for (int j = 0; j < jPhotos.length(); j++) {
                                    arrayList.add(jPhotos.optString(j));
                                }
                            }
                            c.photoAdapter.notifyDataSetChanged();

                            //// Photo page indicator
                            int tabsCount = arrayList.size();
                            c.dotsContainer.removeAllViews();
                            // Dots are drawn only for two or more photos, so with zero or one the
                            // container stays empty. Each dot is 7dp with 3dp side margins. The
                            // first uses the accent color and the rest a semi-transparent white.
                            if (tabsCount >= 2) {
                                for (int j = 0; j < tabsCount; j++) {
                                    View tabView = new View(c);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(_app.dpToPx(7), _app.dpToPx(7));
                                    layoutParams.setMargins(_app.dpToPx(3), 0, _app.dpToPx(3), 0);
                                    tabView.setLayoutParams(layoutParams);
                                    boolean selected = j == 0;
                                    GradientDrawable drawable = new GradientDrawable();
                                    drawable.setShape(GradientDrawable.OVAL);
                                    drawable.setColor(selected ? c.getColor(R.color.ui_accent) : 0x66FFFFFF);
                                    tabView.setBackground(drawable);
                                    c.dotsContainer.addView(tabView);
                                }
                            }
                            // Resetting to the first photo matches the first dot being the
                            // highlighted one.
                            c.setCurrentPhoto(0);

                            // Contacts
                            JSONArray jContacts = json.optJSONArray("contacts");
                            // Only the first two contacts are bound. optJSONObject returns null
                            // for an index past the end, so a short or absent array passes null
                            // for the unused slots.
                            c.bindContact(c.findViewById(R.id.contact1), null != jContacts ? jContacts.optJSONObject(0) : null);
                            c.bindContact(c.findViewById(R.id.contact2), null != jContacts ? jContacts.optJSONObject(1) : null);
                            // The contacts block shows only when the array has at least one entry.
                            c.findViewById(R.id.l_contacts).setVisibility(null != jContacts && jContacts.length() > 0 ? View.VISIBLE : View.GONE);

                            // Gifts
                            JSONArray gifts = json.optJSONArray("gifts");
                            boolean hasGifts = false;
                            c.giftsRow.removeAllViews();
                            if (gifts != null) {
                                for (int k = 0; k < gifts.length(); k++) {
                                    JSONObject j = gifts.optJSONObject(k);
                                    if (j != null) {
                                        // A zero result skips the gift. A non-zero result serves
                                        // as the image resource and is passed to the click
                                        // listener.
                                        int res = GiftCatalog.getPrice(j.optString("gift"));
                                        if (res != 0) {
                                            LinearLayout ll = new LinearLayout(c);
                                            ll.setOrientation(LinearLayout.VERTICAL);
                                            ll.setGravity(Gravity.CENTER_HORIZONTAL);
                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            layoutParams.setMarginEnd(_app.dpToPx(10));
                                            ll.setLayoutParams(layoutParams);
                                            ImageView iv = new ImageView(c);
                                            iv.setBackgroundResource(R.drawable.bg_choice);
                                            iv.setPadding(_app.dpToPx(10), _app.dpToPx(10), _app.dpToPx(10), _app.dpToPx(10));
                                            iv.setImageResource(res);
                                            iv.setLayoutParams(new LinearLayout.LayoutParams(_app.dpToPx(68), _app.dpToPx(68)));
                                            ll.addView(iv);
                                            // count defaults to 1. The number label below the icon
                                            // is added only for counts above 1.
                                            int count = j.optInt("count", 1);
                                            ll.setOnClickListener(new GiftClickListener(c, res, count));
                                            if (count > 1) {
                                                TextView text = new TextView(c);
                                                text.setText(count + "");
                                                text.setTextColor(c.getColor(R.color.ui_grey_light));
                                                text.setTextSize(12);
                                                ll.addView(text);
                                            }
                                            c.giftsRow.addView(ll);
                                            hasGifts = true;
                                        }
                                    }
                                }
                            }
                            // The placeholder shows unless at least one gift with a non-zero
                            // result was added.
                            c.findViewById(R.id.no_gifts).setVisibility(hasGifts ? View.GONE : View.VISIBLE);

                            // Show screen
                            c.setActionsVisible(true);
                            c.contentView.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                }
                // Reached on a null response or on a response without a card.
                c.errorView.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
