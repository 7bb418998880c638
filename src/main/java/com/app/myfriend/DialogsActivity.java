/*
 * Lists the user's dialogs or favourites in two RecyclerViews that share one progress view and one
 * state panel, with showingFavorites choosing which is active. onResume starts the star-button
 * pulse and the premium-button pulse, then reloads the active list. The loaders send a request
 * through _app with a DialogsResponseCallback, and the show*State methods choose between the list,
 * an empty message or an error message with an optional action chip. updatePremium shows or hides
 * the premium bar from a server response and starts or stops its pulse. onPause stops all
 * animation, and onDestroy removes the delayed feature callback and cancels this activity's
 * requests.
 */
package com.app.myfriend;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.ActivityInitializer;
import unnamed.BaseActivity;
import unnamed.ByteCallback;
import unnamed.DelayedRunnable;
import unnamed.DialogClickListener;
import unnamed.DialogItemListener;
import unnamed.DialogListAdapter;
import unnamed.DialogsResponseCallback;
import unnamed.EmptyStateAction;
import unnamed.FavoritesAdapter;
import unnamed.ThemeProvider;

public class DialogsActivity extends BaseActivity {

    public static final int REQUEST_CODE;

    public final ArrayList<JSONObject> dialogs = new ArrayList<>();
    public final ArrayList<JSONObject> favs = new ArrayList<>();
    /**
     * Chooses which list onResume reloads and which retry action showErrorState sets.
     */
    public boolean showingFavorites;
    /**
     * Last value applied by updatePremium; startFeaturePulse does nothing while it is false.
     */
    public boolean premiumCardShown;
    /**
     * Passed as the silent flag to loadDialogs in onResume; forceFavs does the same for
     * loadFavorites.
     */
    public boolean forceReload;
    public boolean forceFavs;
    /**
     * One in-flight guard per list, so a dialogs load and a favourites load never block each
     * other; each is set when its request goes out.
     */
    public boolean loadingDialogs;
    public boolean loadingFavs;
    /**
     * When the matching list is empty, decides between the empty message with a chip and the
     * no-card message.
     */
    public boolean canRefreshDialogs = true;
    public boolean canRefreshFavs = true;
    /**
     * Action stored by showState along with the chip; null when showState was given no action.
     */
    public Runnable retryAction;
    public RecyclerView dialogsList;
    public RecyclerView favsList;
    public DialogListAdapter dialogAdapter;
    public FavoritesAdapter favsAdapter;
    public View progress;
    public View state;
    public TextView stateText;
    public TextView stateChip;
    public View premiumBar;
    public View premiumButton;
    public TextView premiumFeature;
    public TextView titleText;
    public View starButton;
    public ObjectAnimator starAnimator;
    public ImageView starIcon;
    public int accentColor;
    /**
     * Cleaned lines of subs_features. It stays empty until onCreate fills it, and while empty
     * startFeaturePulse does nothing.
     */
    public String[] features = new String[0];
    public int featureIndex;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted 2800 ms after each startFeaturePulse call; stopPulses and onDestroy remove it.
     */
    public final DelayedRunnable hideFeatureRunnable = new DelayedRunnable(this, (byte) 5);
    public ValueAnimator pulseAnimator;
    public ObjectAnimator buttonPulse;
    public ActivityResultLauncher dialogsLauncher;

    static {
        REQUEST_CODE = 0;
    }

    /**
     * Non-silent calls hide the state panel and the list, and show progress only after the offline
     * check, so the offline path never shows it. Offline, a non-silent call shows the error state
     * and a silent call returns with nothing changed. loadFavorites follows the same steps with
     * action "favorites" and its own guard flag.
     */
    public final void loadDialogs(boolean silent) {
        if (this.loadingDialogs) {
            return;
        }
        if (!silent) {
            this.state.setVisibility(View.GONE);
            this.dialogsList.setVisibility(View.GONE);
        }
        if (_app.isOffline()) {
            if (silent) {
                return;
            }
            this.progress.setVisibility(View.GONE);
            showErrorState();
            return;
        }
        if (!silent) {
            this.progress.setVisibility(View.VISIBLE);
        }
        this.loadingDialogs = true;
        HashMap hashMap = new HashMap();
        hashMap.put("action", "load");
        _app.sendRequest(this, R.string.app_php_dialogs_v2, hashMap, new DialogsResponseCallback(this, silent, (byte) 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.enable(this, ThemeProvider.get(), ThemeProvider.get());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialogs);
        ActivityResultContracts.RequestPermission launchOptions = new ActivityResultContracts.RequestPermission();
        this.dialogsLauncher = registerForActivityResult(launchOptions, new ByteCallback((byte) 28));
        _app.keepPaddingOnInsets(findViewById(R.id.dialogs_root));
        this.progress = findViewById(R.id.progress);
        this.state = findViewById(R.id.state);
        this.stateText = (TextView) findViewById(R.id.state_text);
        TextView textView = (TextView) findViewById(R.id.state_chip);
        this.stateChip = textView;
        textView.setOnClickListener(new DialogClickListener(this, (byte) 2));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_dialogs);
        this.dialogsList = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.dialogsList.setItemAnimator(null);
        DialogItemListener dialogItemListener = new DialogItemListener(this, (byte) 0);
        DialogItemListener dialogItemListener2 = new DialogItemListener(this, (byte) 1);
        DialogItemListener dialogItemListener3 = new DialogItemListener(this, (byte) 2);
        DialogListAdapter dialogListAdapterLocal = new DialogListAdapter(this.dialogs, dialogItemListener, dialogItemListener2, dialogItemListener3);
        this.dialogAdapter = dialogListAdapterLocal;
        this.dialogsList.setAdapter(this.dialogAdapter);
        this.favsList = (RecyclerView) findViewById(R.id.rv_favs);
        this.favsList.setLayoutManager(new LinearLayoutManager(this));
        this.favsList.setItemAnimator(null);
        DialogItemListener dialogItemListener4 = new DialogItemListener(this, (byte) 3);
        DialogItemListener dialogItemListener5 = new DialogItemListener(this, (byte) 4);
        FavoritesAdapter favoritesAdapterLocal = new FavoritesAdapter(this.favs, dialogItemListener4, dialogItemListener5);
        this.favsAdapter = favoritesAdapterLocal;
        this.favsList.setAdapter(this.favsAdapter);
        this.titleText = (TextView) findViewById(R.id.tv_title);
        this.starButton = findViewById(R.id.btn_star);
        this.starIcon = (ImageView) findViewById(R.id.iv_star);
        int colorLocal = getColor(R.color.ui_accent);
        this.accentColor = colorLocal;
        // SRC_IN keeps the icon's shape and replaces its colour with the accent.
        this.starIcon.setColorFilter(colorLocal, PorterDuff.Mode.SRC_IN);
        this.starButton.setOnClickListener(new DialogClickListener(this, (byte) 0));
        this.premiumBar = findViewById(R.id.premium_bar);
        this.premiumButton = findViewById(R.id.premium_btn);
        this.premiumFeature = (TextView) findViewById(R.id.premium_feature);
        // One feature per line; a trailing period is dropped.
        String[] featuresArray = getString(R.string.subs_features).split("\\n");
        ArrayList arrayList = new ArrayList();
        for (String str : featuresArray) {
            String feature = str.trim();
            // Example: "Unlimited messages." becomes "Unlimited messages", and a line holding only
            // "." ends up empty and is skipped.
            if (feature.endsWith(".")) {
                feature = feature.substring(0, feature.length() - 1).trim();
            }
            if (!feature.isEmpty()) {
                arrayList.add(feature);
            }
        }
        this.features = (String[]) arrayList.toArray(new String[0]);
        if (this.features.length > 0) {
            // Only the first feature is shown at start, after a check mark and two spaces.
            this.premiumFeature.setText("✓  " + this.features[0]);
        }
        // The bar and its button share one listener, so a tap on either does the same thing.
        DialogClickListener dialogClickListener = new DialogClickListener(this, (byte) 1);
        this.premiumBar.setOnClickListener(dialogClickListener);
        this.premiumButton.setOnClickListener(dialogClickListener);
        findViewById(R.id.btn_back).setOnClickListener(new DialogClickListener(this, (byte) 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacks(this.hideFeatureRunnable);
        _app.getRequestQueue().cancelAll(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancels the star pulse and sets it to null so onResume builds a new one; the scale is
        // then reset to 1 so the button does not stay mid-pulse.
        Animator animator = this.starAnimator;
        if (animator != null) {
            animator.cancel();
            this.starAnimator = null;
        }
        this.starButton.setScaleX(1.0f);
        this.starButton.setScaleY(1.0f);
        stopPulses();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Built only when none exists. On API 26 and later it is skipped when animators are
        // disabled system-wide; below 26 it always runs. It scales from 1 to 1.07 over 900 ms,
        // with repeat mode 2 reversing each pass and a count of -1 repeating without end.
        if (this.starAnimator == null && (Build.VERSION.SDK_INT < 26 || ValueAnimator.areAnimatorsEnabled())) {
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.07f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.07f);
            View view = this.starButton;
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
            this.starAnimator = animator;
            animator.setDuration(900L);
            this.starAnimator.setRepeatCount(-1);
            this.starAnimator.setRepeatMode(2);
            this.starAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.starAnimator.start();
        }
        startFeaturePulse();
        // The active list reloads on every resume, and the matching force flag decides whether the
        // load is silent.
        if (this.showingFavorites) {
            loadFavorites(this.forceFavs);
        } else {
            loadDialogs(this.forceReload);
        }
    }

    public final void loadFavorites(boolean silent) {
        if (this.loadingFavs) {
            return;
        }
        if (!silent) {
            this.state.setVisibility(View.GONE);
            this.favsList.setVisibility(View.GONE);
        }
        if (_app.isOffline()) {
            if (silent) {
                return;
            }
            this.progress.setVisibility(View.GONE);
            showErrorState();
            return;
        }
        if (!silent) {
            this.progress.setVisibility(View.VISIBLE);
        }
        this.loadingFavs = true;
        HashMap hashMap = new HashMap();
        hashMap.put("action", "favorites");
        _app.sendRequest(this, R.string.app_php_dialogs_v2, hashMap, new DialogsResponseCallback(this, silent, (byte) 0));
    }

    /**
     * Returns at once unless the card is shown and there is at least one feature. Each call
     * restarts the 2800 ms timer, even while the pulse is already running. The button pulse is
     * built only once: scale 1 to 1.06 over 800 ms, reversing without end, and skipped on API 26
     * and later when animators are disabled.
     */
    public final void startFeaturePulse() {
        if (!this.premiumCardShown || this.features.length == 0) {
            return;
        }
        this.handler.removeCallbacks(this.hideFeatureRunnable);
        this.handler.postDelayed(this.hideFeatureRunnable, 2800L);
        if (this.buttonPulse != null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26 && !ValueAnimator.areAnimatorsEnabled()) {
            return;
        }
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.06f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.06f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this.premiumButton, scaleX, scaleY);
        this.buttonPulse = animator;
        animator.setDuration(800L);
        this.buttonPulse.setRepeatCount(-1);
        this.buttonPulse.setRepeatMode(2);
        this.buttonPulse.setInterpolator(new AccelerateDecelerateInterpolator());
        this.buttonPulse.start();
    }

    /**
     * Removes the timer, cancels the button pulse and sets it to null so the next
     * startFeaturePulse builds a new one, then resets the button's scale to 1.
     */
    public final void stopPulses() {
        this.handler.removeCallbacks(this.hideFeatureRunnable);
        Animator animator = this.buttonPulse;
        if (animator != null) {
            animator.cancel();
            this.buttonPulse = null;
        }
        this.premiumButton.setScaleX(1.0f);
        this.premiumButton.setScaleY(1.0f);
    }

    public final void updatePremium(JSONObject json) {
        // A response without a "premium" key leaves the card as it is.
        if (json == null || !json.has("premium")) {
            return;
        }
        // The card is offered only to non-premium users who have a card.
        boolean showCard = !json.optBoolean("premium", true) && json.optBoolean("has_card", false);
        // Acts only on a change, so identical responses do not restart the pulse or its timer.
        if (showCard != this.premiumCardShown) {
            this.premiumCardShown = showCard;
            this.premiumBar.setVisibility(!showCard ? View.GONE : View.VISIBLE);
            if (showCard) {
                startFeaturePulse();
            } else {
                stopPulses();
            }
        }
    }

    /**
     * Hides progress. With dialogs present, only the dialogs list is shown; an empty list shows
     * d_state_empty with a refresh chip when canRefreshDialogs is true, otherwise the no-card text
     * with a tell chip.
     */
    public final void showDialogsState() {
        this.progress.setVisibility(View.GONE);
        if (!this.dialogs.isEmpty()) {
            this.state.setVisibility(View.GONE);
            this.favsList.setVisibility(View.GONE);
            this.dialogsList.setVisibility(View.VISIBLE);
        } else if (this.canRefreshDialogs) {
            showState(R.string.d_state_empty, R.string.d_chip_refresh, new EmptyStateAction(this, (byte) 2));
        } else {
            showState(R.string.d_state_nocard, R.string.d_chip_tell, new EmptyStateAction(this, (byte) 3));
        }
    }

    public final void showFavoritesState() {
        this.progress.setVisibility(View.GONE);
        if (!this.favs.isEmpty()) {
            this.state.setVisibility(View.GONE);
            this.dialogsList.setVisibility(View.GONE);
            this.favsList.setVisibility(View.VISIBLE);
        } else if (this.canRefreshFavs) {
            // Chip 0 hides the chip and leaves retryAction null.
            showState(R.string.f_state_empty, 0, null);
        } else {
            showState(R.string.f_state_nocard, R.string.d_chip_tell, new EmptyStateAction(this, (byte) 4));
        }
    }

    /**
     * Both tabs share the same text and chip; only the action attached to the chip depends on the
     * active tab.
     */
    public final void showErrorState() {
        if (this.showingFavorites) {
            showState(R.string.d_state_err, R.string.d_chip_refresh, new EmptyStateAction(this, (byte) 0));
        } else {
            showState(R.string.d_state_err, R.string.d_chip_refresh, new EmptyStateAction(this, (byte) 1));
        }
    }

    /**
     * Hides both lists and progress so only the state panel remains. A chipRes of 0 hides the
     * chip; the runnable is stored as retryAction either way.
     */
    public final void showState(int textRes, int chipRes, Runnable runnable) {
        this.dialogsList.setVisibility(View.GONE);
        this.favsList.setVisibility(View.GONE);
        this.progress.setVisibility(View.GONE);
        this.stateText.setText(textRes);
        if (chipRes == 0) {
            this.stateChip.setVisibility(View.GONE);
        } else {
            this.stateChip.setText(chipRes);
            this.stateChip.setVisibility(View.VISIBLE);
        }
        this.retryAction = runnable;
        this.state.setVisibility(View.VISIBLE);
    }
}
