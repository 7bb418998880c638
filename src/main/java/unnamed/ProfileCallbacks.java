/*
 * Routes asynchronous results back into a ProfileActivity. The type byte picks what onResponse
 * does: 0 fills the profile screen from a card response, and any other value saves up to three
 * photos from a photo response. Token and permission results reuse the same object to drive the
 * push switch. Every path reads and writes the activity's fields and views directly, so callbacks
 * must arrive while the activity exists and on the main thread, except for the photo download it
 * starts.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.app.myfriend.ProfileActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProfileCallbacks implements ResponseCallback, TokenCallback, ActivityResultCallback {

    /**
     * Fixed at construction; selects the onResponse branch, and only 0 is special.
     */
    public final byte type;
    public final ProfileActivity activity;

    public ProfileCallbacks(ProfileActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject json) {
        switch (this.type) {
            case 0: {
                ProfileActivity activity = this.activity;
                boolean launchFlag = ProfileActivity.sLaunchFlag;
                // A null response, or one with neither a block flag nor a card object, falls
                // through to the retry logic at the end.
                if (json != null) {
                    // A blocked account opens the block screen with the server's reason and skips
                    // everything else, including retries.
                    if (json.optBoolean("blocked")) {
                        _app.openBlockActivity(activity, json.optString("reason"));
                        return;
                    }
                    if (json.optJSONObject("card") != null) {
                        // Marked loaded as soon as a card key is present, so later failed
                        // refreshes no longer retry or show the load error.
                        activity.dataLoaded = true;
                        JSONObject card = json.optJSONObject("card");
                        if (card != null) {
                            activity.hasProfile = json.optBoolean("has_card");
                            activity.pendingMessage = card.optString("userid");
                            boolean premium = json.optBoolean("premium");
                            String premiumUntil = json.optString("premium_until");
                            // The premium block is shown in both states but is only clickable and
                            // focusable when the user is not premium; premiumAnimPending mirrors
                            // the flag.
                            activity.blockPremium.setVisibility(View.VISIBLE);
                            activity.premiumAnimPending = premium;
                            activity.blockPremium.setClickable(!premium);
                            activity.blockPremium.setFocusable(!premium);
                            if (premium) {
                                activity.blockPremium.setBackgroundResource(R.drawable.bg_premium_on);
                                activity.crownView.setImageResource(R.drawable.ic_crown_gold);
                                activity.premiumTitleView.setText(R.string.pr_premium_on_title);
                                activity.premiumTitleView.setTextColor(-10390);
                                activity.premiumSubView.setText(activity.getString(R.string.pr_premium_on_sub, new Object[]{premiumUntil}));
                                activity.premiumSubView.setTextColor(-1521818);
                                activity.startPremiumAnimations();
                            } else {
                                activity.stopPremiumAnimations();
                                activity.blockPremium.setBackgroundResource(R.drawable.bg_panel);
                                activity.crownView.setImageResource(R.drawable.ic_crown_grey);
                                activity.premiumTitleView.setText(R.string.pr_premium_off_title);
                                activity.premiumTitleView.setTextColor(activity.getColor(R.color.ui_grey_light));
                                // The highlighted part is formatted into the subtitle, then
                                // located again so it can be coloured with the accent and bolded.
                                String morePart = activity.getString(R.string.pr_premium_more);
                                String fullSubText = activity.getString(R.string.pr_premium_off_sub, new Object[]{morePart});
                                SpannableString spanned = new SpannableString(fullSubText);
                                int spanStart = fullSubText.indexOf(morePart);
                                // If the formatted string does not contain the part, the subtitle
                                // is shown without a span rather than failing.
                                if (spanStart >= 0) {
                                    int spanEnd = spanStart + morePart.length();
                                    spanned.setSpan(new ForegroundColorSpan(activity.getColor(R.color.ui_accent)), spanStart, spanEnd, 33);
                                    spanned.setSpan(new StyleSpan(1), spanStart, spanEnd, 33);
                                }
                                activity.premiumSubView.setText(spanned);
                                activity.premiumSubView.setTextColor(activity.getColor(R.color.ui_grey));
                            }
                            // hasProfile, taken from has_card, chooses between the card block and
                            // the empty view; without it, only the premium block and title are
                            // updated.
                            activity.blockCard.setVisibility(activity.hasProfile ? View.VISIBLE : View.GONE);
                            activity.blockEmptyView.setVisibility(activity.hasProfile ? View.GONE : View.VISIBLE);
                            activity.cardTitleView.setVisibility(View.VISIBLE);
                            if (activity.hasProfile) {
                                // A non-empty email that differs from the stored one is saved and
                                // the screen refreshed; an empty email shows the email dialog only
                                // if sLaunchFlag is still false and the activity is alive, then
                                // sets the flag so later responses skip it.
                                String email = json.optString("email").trim();
                                if (!email.isEmpty()) {
                                    if (!email.equals(_app.getAppPreferences().getString(activity.getString(R.string.var_k_email), ""))) {
                                        _app.getAppPreferences().edit().putString(activity.getString(R.string.var_k_email), email).apply();
                                        activity.refreshEmail();
                                    }
                                } else if (!ProfileActivity.sLaunchFlag && !activity.isFinishing() && !activity.isDestroyed()) {
                                    ProfileActivity.sLaunchFlag = true;
                                    activity.showEmailDialog();
                                }
                                // Falls back to the app-wide user name, then appends a positive
                                // age: name "Alex" with age 30 shows "Alex, 30", while a missing
                                // age reads as 0 and adds nothing.
                                String displayName = card.optString("name").trim();
                                if (displayName.isEmpty()) {
                                    displayName = _app.userName;
                                }
                                int age = card.optInt("age");
                                if (age > 0) {
                                    displayName = displayName + ", " + age;
                                }
                                activity.nameView.setText(displayName);
                                int gender = card.optInt("gender");
                                // Gender codes 1, 2 and 3 pick the male, female and couple icons;
                                // any other value, including a missing one read as 0, gets g_no.
                                Drawable genderIcon = ContextCompat.getDrawable(activity, (gender == 1) ? R.drawable.g_male : (gender == 2) ? R.drawable.g_female : (gender == 3) ? R.drawable.g_couple : R.drawable.g_no);
                                if (genderIcon != null) {
                                    // The icon is sized to a 22 dp square and placed at the end
                                    // side of the name with 6 dp padding; a null load leaves the
                                    // name without an icon.
                                    Drawable d = genderIcon.mutate();
                                    int size = _app.dpToPx(22.0f);
                                    d.setBounds(0, 0, size, size);
                                    activity.nameView.setCompoundDrawablesRelative(null, null, d, null);
                                    activity.nameView.setCompoundDrawablePadding(_app.dpToPx(6.0f));
                                }
                                String country = card.optString("country_disp").trim();
                                String city = card.optString("city_disp").trim();
                                // Joins with a comma only when both parts are present: "Spain" and
                                // "Madrid" give "Spain, Madrid", "Spain" alone gives "Spain", and
                                // two empties give an empty, hidden line.
                                String place = (country.isEmpty() || city.isEmpty()) ? (country + city) : country + ", " + city;
                                activity.placeView.setText(place);
                                TextView t = activity.placeView;
                                t.setVisibility(t.getText().length() != 0 ? View.VISIBLE : View.GONE);
                                ProfileActivity.setTextOrHide(activity.needView, card.optString("need_disp"));
                                ProfileActivity.setTextOrHide(activity.goalView, card.optString("goal_disp"));
                                // Missing counters read as 0 through optInt and are shown as "0".
                                activity.likesView.setText(String.valueOf(card.optInt("likes")));
                                activity.viewsView.setText(String.valueOf(card.optInt("views")));
                                activity.giftsView.setText(String.valueOf(card.optInt("gifts")));
                                activity.badgesView.setText(String.valueOf(card.optInt("badges")));
                                // The visibility flag comes from the top-level response, not the
                                // card, and sets both the switch and the dependent UI.
                                boolean visible = json.optBoolean("visible");
                                activity.setSwitchSilently(activity.visibleSwitch, visible);
                                activity.updateVisibilityUi(visible);
                                String photo = card.optString("photo").trim();
                                if (!photo.isEmpty()) {
                                    // The current avatar bitmap is copied into a new drawable that
                                    // serves as the placeholder, so the old picture stays visible
                                    // while the new one loads; a recycled bitmap, any exception or
                                    // running out of memory falls back to a plain surface colour.
                                    Drawable currentDrawable = activity.avatarView.getDrawable();
                                    Drawable cachedDrawable = null;
                                    if (currentDrawable instanceof BitmapDrawable) {
                                        try {
                                            Bitmap bmp = ((BitmapDrawable) currentDrawable).getBitmap();
                                            if (bmp != null && !bmp.isRecycled()) {
                                                Bitmap newBitmap = bmp.copy(Bitmap.Config.ARGB_8888, false);
                                                if (newBitmap != null) {
                                                    cachedDrawable = new BitmapDrawable(activity.getResources(), newBitmap);
                                                }
                                            }
                                        } catch (Exception ignored) {
                                        } catch (OutOfMemoryError ignoredError) {
                                        }
                                    }
                                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(_app.buildFullUrl(photo)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).dontAnimate()).centerCrop()).placeholder(cachedDrawable != null ? cachedDrawable : new ColorDrawable(activity.getColor(R.color.ui_surface_light)))).into(activity.avatarView);
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                // Only a screen that has never loaded retries: failCount 0, 1 and 2 each post
                // SettingsOpenListener type 2 after 1500 ms, while the fourth failure, at
                // failCount 3, shows the load error; failCount grows on every failure.
                if (!activity.dataLoaded) {
                    if (activity.failCount++ < 3) {
                        activity.getWindow().getDecorView().postDelayed(new SettingsOpenListener(activity, (byte) 2), 1500L);
                        return;
                    } else {
                        activity.showLoadError(false);
                        return;
                    }
                }
                // Once data has been shown, a failed response is ignored and the old content
                // stays.
                return;
            }
            default: {
                ProfileActivity activity = this.activity;
                boolean launchFlag = ProfileActivity.sLaunchFlag;
                // A null photo response hides the overlay and shows a generic error dialog.
                if (json == null) {
                    activity.setOverlayVisible(false);
                    _app.showMessageDialog(activity, activity.getString(R.string.l_err_title), activity.getString(R.string.l_err_text));
                    return;
                }
                // Always three slots: a missing or short array leaves empty strings and entries
                // past the third are ignored, so two photos give [url0, url1, ""].
                String[] imageUrls = new String[]{"", "", ""};
                JSONArray photosArray = json.optJSONArray("photos");
                if (photosArray != null) {
                    for (int i = 0; i < 3 && i < photosArray.length(); i++) {
                        imageUrls[i] = photosArray.optString(i).trim();
                    }
                }
                // Photos go under the files directory's create folder on a new thread, so network
                // and disk work stay off this callback's thread; the task also receives the full
                // response.
                File saveDir = new File(activity.getFilesDir(), "create");
                new Thread(new PhotoDownloadTask(activity, saveDir, imageUrls, json)).start();
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result must be a non-null Boolean, since unboxing null throws NullPointerException.
        Boolean granted = (Boolean) result;
        boolean launchFlag = ProfileActivity.sLaunchFlag;
        ProfileActivity activity = this.activity;
        if (granted) {
            activity.onPushToggled(true);
        } else {
            // On denial the push switch is turned back off, and a sheet offers to open settings
            // through SettingsOpenListener type 0 or to postpone.
            activity.setSwitchSilently(activity.pushSwitch, false);
            _app.showSheetDialog(activity, activity.getString(R.string.pr_push_denied_title), activity.getString(R.string.pr_push_denied_text), activity.getString(R.string.pr_open_settings), new SettingsOpenListener(activity, (byte) 0), activity.getString(R.string.ci_later));
        }
    }

    @Override
    public final void onToken(String token) {
        boolean launchFlag = ProfileActivity.sLaunchFlag;
        // Passes the received token, with enabled set to true, to updatePushSetting.
        this.activity.updatePushSetting(token, true);
    }
}
