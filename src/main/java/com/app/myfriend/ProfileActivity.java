/*
 * Builds the profile screen: onCreate binds every view and attaches listeners whose byte codes
 * select the action. onResume refreshes the email, resyncs the push switch and requests profile
 * data from the server through loadProfile. Switch changes made by code go through
 * setSwitchSilently, which raises ignoreSwitchEvents for the length of the setChecked call. The
 * premium block's looping crown, glow and spark animators live in the shared animators list;
 * startPremiumAnimations fills it and stopPremiumAnimations tears it down on pause. Email, code
 * and error dialogs are built here, and applySheetInsets places the bottom sheets.
 */
package com.app.myfriend;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActivityInitializer;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import unnamed.EventsUpdater;
import unnamed.MultiActionClickListener;
import unnamed.ProfileCallbacks;
import unnamed.ProfileClickListener;
import unnamed.ProfileLoadCallback;
import unnamed.ProfileToggleListener;
import unnamed.ScreenTracker;
import unnamed.SettingsOpenListener;
import unnamed.SupportButtonClickListener;
import unnamed.ThemeProvider;
import unnamed.WindowStyler;

public class ProfileActivity extends BaseActivity {
	public static boolean sLaunchFlag;

	public TextView likesView, viewsView, giftsView, badgesView;
	public TextView nameView, placeView, needView, goalView, statusView, statusSubView, premiumTitleView, premiumSubView, emailView;
	public View overlayView, statusDot, premiumGlow;
	public View blockCard, blockEmptyView, blockPremium, spark1, spark2, spark3, cardTitleView;
	public ImageView avatarView, crownView;
	public SwitchCompat visibleSwitch, pushSwitch;
	public ActivityResultLauncher permissionLauncher;
	/**
	 * overlayShown mirrors the overlay's visibility through setOverlayVisible. ignoreSwitchEvents
	 * is true only inside setSwitchSilently. premiumAnimPending decides whether onResume restarts
	 * the premium animations.
	 */
	public boolean overlayShown, dataLoaded, ignoreSwitchEvents, premiumAnimPending;
	public boolean actionPending, hasProfile;

	public String pendingMessage = "";
	public int failCount = 0;
	/**
	 * Holds the Animator objects of the current premium run as raw objects. startPremiumAnimations
	 * fills it and stopPremiumAnimations cancels and empties it, so it is empty whenever no
	 * animation runs.
	 */
	public final ArrayList animators = new ArrayList<>();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		ActivityInitializer.enable(this, ThemeProvider.get(), ThemeProvider.get());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile);
		_app.keepPaddingOnInsets(findViewById(R.id.profile_root));

		blockEmptyView = findViewById(R.id.block_empty);
		blockCard = findViewById(R.id.block_card);
		cardTitleView = findViewById(R.id.tv_card_title);
		overlayView = findViewById(R.id.overlay);
		statusDot = findViewById(R.id.dot);
		avatarView = findViewById(R.id.iv_avatar);
		avatarView.setClipToOutline(true);
		nameView = findViewById(R.id.tv_name);
		placeView = findViewById(R.id.tv_place);
		needView = findViewById(R.id.c_need);
		goalView = findViewById(R.id.c_goal);
		likesView = findViewById(R.id.tv_likes);
		viewsView = findViewById(R.id.tv_views);
		giftsView = findViewById(R.id.tv_gifts);
		badgesView = findViewById(R.id.tv_badges);
		// Index 0 of the relative drawables is the start drawable; it is null when the layout sets
		// none, and then no resizing is done.
		Drawable[] badgeDrawables = badgesView.getCompoundDrawablesRelative();
		if (badgeDrawables[0] != null) {
			// mutate gives this view its own drawable state, so the new bounds do not reach other
			// users of the same resource. setCompoundDrawablesRelative uses the bounds exactly as
			// set, which is why they are set by hand to a 34 dp square.
			final Drawable greenStar = badgeDrawables[0].mutate();
			final int starSize = _app.dpToPx(34);
			greenStar.setBounds(0, 0, starSize, starSize);
			badgesView.setCompoundDrawablesRelative(greenStar, null, null, null);
		}
		statusView = findViewById(R.id.tv_status);
		statusSubView = findViewById(R.id.tv_status_sub);
		emailView = findViewById(R.id.tv_email);
		blockPremium = findViewById(R.id.block_premium);
		premiumGlow = findViewById(R.id.premium_glow);
		crownView = findViewById(R.id.iv_crown);
		spark1 = findViewById(R.id.spark1);
		spark2 = findViewById(R.id.spark2);
		spark3 = findViewById(R.id.spark3);
		premiumTitleView = findViewById(R.id.tv_premium_title);
		premiumSubView = findViewById(R.id.tv_premium_sub);

		blockPremium.setOnClickListener(new ProfileClickListener(this, (byte) 6));
		findViewById(R.id.row_account).setOnClickListener(new ProfileClickListener(this, (byte) 7));

		visibleSwitch = findViewById(R.id.sw_visible);
		pushSwitch = findViewById(R.id.sw_push);
		// Registered once in onCreate with ProfileCallbacks code 3, and kept in a field so later
		// handlers can launch it.
		permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ProfileCallbacks(this, (byte) 3));
		// Both switches share ProfileToggleListener and are told apart by code 0 and code 1; the
		// rows that hold them get ProfileClickListener with the same two codes.
		visibleSwitch.setOnCheckedChangeListener(new ProfileToggleListener(this, (byte) 0));
		pushSwitch.setOnCheckedChangeListener(new ProfileToggleListener(this, (byte) 1));
		findViewById(R.id.row_visible).setOnClickListener(new ProfileClickListener(this, (byte) 0));
		findViewById(R.id.row_push).setOnClickListener(new ProfileClickListener(this, (byte) 1));
		findViewById(R.id.btn_create).setOnClickListener(new ProfileClickListener(this, (byte) 2));

		setupRow(R.id.row_preview, R.drawable.ic_n_eye, R.string.pr_preview, R.string.pr_preview_sub, new ProfileClickListener(this, (byte) 3));
		setupRow(R.id.row_edit, R.drawable.ic_p_edit, R.string.pr_edit, R.string.pr_edit_sub, new ProfileClickListener(this, (byte) 4));
		setupRow(R.id.row_support, R.drawable.ic_p_mail, R.string.pr_support, R.string.pr_support_sub, new ProfileClickListener(this, (byte) 5));
		setupRow(R.id.row_restore, R.drawable.ic_p_lock, R.string.pr_restore, R.string.pr_restore_sub, new ProfileClickListener(this, (byte) 8));
		// Passing 0 as the subtitle leaves the row's subtitle view as the layout defines it.
		setupRow(R.id.row_vk, R.drawable.ic_p_vk, R.string.pr_vk, 0, new ProfileClickListener(this, (byte) 9));
		// The social row and its divider are hidden together when the stored gr_vk value is
		// missing, empty or only whitespace.
		final boolean vkEmpty = _app.getAppPreferences().getString("gr_vk", "").trim().isEmpty();
		findViewById(R.id.row_vk).setVisibility(vkEmpty ? View.GONE : View.VISIBLE);
		findViewById(R.id.div_vk).setVisibility(vkEmpty ? View.GONE : View.VISIBLE);
		setupRow(R.id.row_terms, R.drawable.ic_p_doc, R.string.pr_terms, 0, new ProfileClickListener(this, (byte) 10));
		setupRow(R.id.row_privacy, R.drawable.ic_p_lock, R.string.pr_privacy, 0, new ProfileClickListener(this, (byte) 11));
		setupRow(R.id.row_offer, R.drawable.ic_p_check, R.string.pr_offer_pd, 0, new ProfileClickListener(this, (byte) 12));
		((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.pr_version, getString(R.string.var_app_version)));

		ScreenTracker.attach(this, 3);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Passes this activity to cancelAll as the tag, the same object handed to apiRequest and
		// apiUpdate.
		_app.getRequestQueue().cancelAll(this);
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Animators are always cancelled when the screen leaves the foreground; onResume starts
		// them again only if premiumAnimPending is set.
		stopPremiumAnimations();
	}

	@Override
	public final void onResume() {
		super.onResume();
		refreshEmail();
		// The switch shows on only when the stored push_on flag (true if never stored) and the
		// system notification setting both allow it. So if notifications were turned off in system
		// settings, the switch shows off on return.
		setSwitchSilently(pushSwitch, _app.getAppPreferences().getBoolean("push_on", true) && NotificationManagerCompat.from(this).areNotificationsEnabled());
		// failCount starts again from zero on every resume.
		failCount = 0;
		if (premiumAnimPending) startPremiumAnimations();
		loadProfile();
	}

	/**
	 * setChecked calls the change listener synchronously when the state changes. The flag is
	 * therefore true for exactly that call, which lets listeners that check ignoreSwitchEvents
	 * skip it.
	 */
	public final void setSwitchSilently(SwitchCompat switchView, boolean checked) {
		ignoreSwitchEvents = true;
		switchView.setChecked(checked);
		ignoreSwitchEvents = false;
	}

	public final void refreshEmail() {
		final String email = _app.getAppPreferences().getString(getString(R.string.var_k_email), "");
		emailView.setText(email);
		// An empty stored email hides the line instead of leaving a blank text view.
		emailView.setVisibility(email.isEmpty() ? View.GONE : View.VISIBLE);
	}

	public final void showEmailDialog() {
		final Dialog dialog = new Dialog(this, R.style.SheetDialog);
		dialog.setContentView(R.layout.sheet_email);
		final EditText emailInput = dialog.findViewById(R.id.em_input);
		final Button saveButton = dialog.findViewById(R.id.em_save);
		emailInput.setText(_app.getAppPreferences().getString(getString(R.string.var_k_email), ""));
		// Places the cursor after the prefilled email.
		emailInput.setSelection(emailInput.getText().length());
		// MultiActionClickListener code 0 gets the input, the button and the dialog, so it has
		// everything needed to act on the entered address.
		saveButton.setOnClickListener(new MultiActionClickListener(this, emailInput, saveButton, dialog, (byte) 0));
		applySheetInsets(dialog, (View) emailInput.getParent());
		dialog.show();
	}

	public final void loadProfile() {
		// When offline, the error dialog appears only if no profile data has arrived yet. Once
		// dataLoaded is true, the screen keeps what it shows and no request is made.
		if (_app.isOffline()) {
			if (!dataLoaded) showLoadError(true);
			return;
		}
		final HashMap params = new HashMap<>();
		params.put("action", "info");
		_app.sendRequest(this, R.string.app_php_profile_v2, params, new ProfileCallbacks(this, (byte) 0));
	}

	public final void startPremiumAnimations() {
		// Stopping first keeps repeated calls from stacking a second set of animators on the same
		// views.
		stopPremiumAnimations();
		// When the system has animations turned off (API 26+), no animator is built and the glow
		// is left as a static half-visible layer over the alpha of 0 that stopPremiumAnimations
		// just set.
		if (Build.VERSION.SDK_INT >= 26 && !ValueAnimator.areAnimatorsEnabled()) {
			premiumGlow.setAlpha(0.5f);
			return;
		}

		final ObjectAnimator crownAnimator = ObjectAnimator.ofPropertyValuesHolder(crownView,
			PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f),
			PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f),
			PropertyValuesHolder.ofFloat(View.ROTATION, -3f, 3f));
		crownAnimator.setDuration(1800);
		crownAnimator.setRepeatCount(ValueAnimator.INFINITE);
		// With REVERSE, each 1800 ms pass goes 1 to 1.08 and back and -3 to 3 degrees and back, so
		// one full swing takes 3600 ms.
		crownAnimator.setRepeatMode(ValueAnimator.REVERSE);
		crownAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		animators.add(crownAnimator);

		final ObjectAnimator glowAnimator = ObjectAnimator.ofPropertyValuesHolder(premiumGlow,
			PropertyValuesHolder.ofFloat(View.ALPHA, 0.25f, 0.95f),
			PropertyValuesHolder.ofFloat(View.SCALE_X, 0.85f, 1.15f),
			PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.85f, 1.15f));
		glowAnimator.setDuration(1800);
		glowAnimator.setRepeatCount(ValueAnimator.INFINITE);
		glowAnimator.setRepeatMode(ValueAnimator.REVERSE);
		glowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		animators.add(glowAnimator);

		// Sparks run staggered by half a second each
		final View[] sparks = {spark1, spark2, spark3};
		for (int i = 0; i < 3; i++) {
			// Alpha and scale go out and back within each 1500 ms run, while rotation goes 0 to 90
			// and restarts from 0 on the next repeat.
			final ObjectAnimator sparkAnimator = ObjectAnimator.ofPropertyValuesHolder(sparks[i],
				PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f, 0f),
				PropertyValuesHolder.ofFloat(View.SCALE_X, 0.2f, 1f, 0.2f),
				PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.2f, 1f, 0.2f),
				PropertyValuesHolder.ofFloat(View.ROTATION, 0f, 90f));
			sparkAnimator.setDuration(1500);
			// The start delay applies only to the first start, so the sparks begin at 0, 500 and
			// 1000 ms and keep that offset across repeats.
			sparkAnimator.setStartDelay(i * 500L);
			sparkAnimator.setRepeatCount(ValueAnimator.INFINITE);
			animators.add(sparkAnimator);
		}
		for (Object animation : animators) ((Animator) animation).start();
	}

	public final void stopPremiumAnimations() {
		for (Object animation : animators) ((Animator) animation).cancel();
		animators.clear();
		// cancel leaves views at their current animated values, so the rest state is restored by
		// hand: crown unscaled and upright, glow and sparks invisible.
		crownView.setScaleX(1f);
		crownView.setScaleY(1f);
		crownView.setRotation(0f);
		premiumGlow.setAlpha(0f);
		premiumGlow.setScaleX(1f);
		premiumGlow.setScaleY(1f);
		spark1.setAlpha(0f);
		spark2.setAlpha(0f);
		spark3.setAlpha(0f);
	}

	public final void updatePushSetting(String token, boolean on) {
		// Returns without sending a request once the activity is destroyed.
		if (isDestroyed()) return;
		final HashMap params = new HashMap<>();
		params.put("action", "push");
		params.put("on", on ? "1" : "0");
		// A null token is sent as an empty string. on is sent as 1 or 0 and is also handed to
		// ProfileLoadCallback.
		params.put("token", token == null ? "" : token);
		_app.sendRequest(this, R.string.app_php_profile_v2, params, new ProfileLoadCallback(this, on, (byte) 1));
	}

	public final void showCodeDialog(final String email) {
		final Dialog codeDialog = new Dialog(this, R.style.SheetDialog);
		codeDialog.setContentView(R.layout.sheet_code);
		final EditText codeInput = codeDialog.findViewById(R.id.rs_code);
		final Button confirmButton = codeDialog.findViewById(R.id.rs_code_btn);
		((TextView) codeDialog.findViewById(R.id.rs_code_email)).setText(email);
		// The email shown on the sheet is also passed to the listener, together with the code
		// input, the button and the dialog.
		confirmButton.setOnClickListener(new SupportButtonClickListener(this, codeInput, confirmButton, codeDialog, email));
		codeDialog.findViewById(R.id.rs_no_code).setOnClickListener(new ClickDispatcher(this, codeDialog, (byte) 4));
		applySheetInsets(codeDialog, (View) codeInput.getParent());
		codeDialog.show();
	}

	public static void setTextOrHide(TextView textView, String text) {
		// Null or whitespace-only text hides the view and leaves its old text in place.
		final boolean empty = text == null || text.trim().isEmpty();
		textView.setVisibility(empty ? View.GONE : View.VISIBLE);
		if (!empty) textView.setText(text);
	}

	public static void applySheetInsets(Dialog dialog, View sheet) {
		final Window window = dialog.getWindow();
		if (window == null) return;
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and 80 is Gravity.BOTTOM, so
		// the dialog spans the full width at the bottom edge.
		window.setLayout(-1, -2);
		window.setGravity(Gravity.BOTTOM);
		WindowStyler.apply(window);
		// The sheet's padding is read before any inset listener runs and is passed to
		// EventsUpdater as the base value.
		final int bottomPadding = sheet.getPaddingBottom();
		ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), new EventsUpdater(sheet, bottomPadding));
	}

	public final void setupRow(int rowId, int iconId, int titleId, int subtitleId, View.OnClickListener listener) {
		final View row = findViewById(rowId);
		((ImageView) row.findViewById(R.id.row_icon)).setImageResource(iconId);
		((TextView) row.findViewById(R.id.row_title)).setText(titleId);
		// A subtitle id of 0 means no subtitle; the row_sub view then keeps the visibility the
		// layout gives it.
		if (subtitleId != 0) {
			final TextView subtitleView = row.findViewById(R.id.row_sub);
			subtitleView.setText(subtitleId);
			subtitleView.setVisibility(View.VISIBLE);
		}
		row.setOnClickListener(listener);
	}

	public final void updateVisibilityUi(boolean customOn) {
		statusView.setText(customOn ? R.string.pr_visible_on : R.string.pr_visible_off);
		statusSubView.setText(customOn ? R.string.pr_visible_on_sub : R.string.pr_visible_off_sub);
		statusDot.setBackgroundTintList(ColorStateList.valueOf(getColor(customOn ? R.color.ui_accent : R.color.ui_grey)));
		// When visibility is off, the avatar is dimmed to 45 percent.
		avatarView.setAlpha(customOn ? 1f : 0.45f);
	}

	// Doubles the stored wait, starting at 5 minutes and capped at one day
	public final int nextRetryDelayMinutes() {
		final int currentDelay = _app.getAppPreferences().getInt(getString(R.string.var_k_rs_wait), 0);
		// Worked values: a stored 0 gives 5, then 10, 20 and so on. 640 gives 1280, and 1280
		// doubles to 2560 and is capped at 1440, which then stays 1440. The until time is now plus
		// that many minutes in milliseconds, computed as a long.
		final int nextDelay = currentDelay <= 0 ? 5 : Math.min(currentDelay << 1, 60 * 24);
		_app.getAppPreferences().edit().putInt(getString(R.string.var_k_rs_wait), nextDelay).putLong(getString(R.string.var_k_rs_until), System.currentTimeMillis() + nextDelay * 60000L).apply();
		return nextDelay;
	}

	public final void showToast(int messageId) { Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show(); }
	/**
	 * noInternet picks the offline title and text instead of the generic error pair; the retry
	 * button uses SettingsOpenListener code 1.
	 */
	public final void showLoadError(boolean noInternet) { _app.showSheetDialog(this, getString(noInternet ? R.string.l_no_net_title : R.string.l_err_title), getString(noInternet ? R.string.l_no_net_text : R.string.l_err_text), getString(R.string.l_retry), new SettingsOpenListener(this, (byte) 1), null); }
	public final void onPushToggled(boolean enabled) {
		if (_app.isOffline()) {
			// Offline, the switch is flipped back silently to its previous state and no request is
			// sent.
			setSwitchSilently(pushSwitch, !enabled);
			_app.showMessageDialog(this, getString(R.string.l_no_net_title), getString(R.string.l_no_net_text));
			return;
		}
		// The switch is disabled while the change is in flight and is not re-enabled here.
		pushSwitch.setEnabled(false);
		if (enabled) {
			// Turning push on fetches a token first through ProfileCallbacks code 1; turning it
			// off skips the fetch and sends an empty token.
			_app.fetchFcmToken(new ProfileCallbacks(this, (byte) 1));
		} else {
			updatePushSetting("", false);
		}
	}
	public final void setOverlayVisible(boolean visible) {
		overlayShown = visible;
		overlayView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
