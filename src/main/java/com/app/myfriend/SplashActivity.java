/*
 * Runs the launch screen: it fades the logo in, records the start time and asks the server for
 * launch data. One EventItemCallback handles both a success and an error for that request.
 * Navigation is posted through scheduleNavigation so the screen stays up for a minimum time, and
 * failures show a retry dialog that can't be dismissed. If the app already has open activities,
 * the screen closes at once.
 */
package com.app.myfriend;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import unnamed.BackCallback;
import unnamed.BaseActivity;
import unnamed.NetworkRequest;
import unnamed.EventItemCallback;
import unnamed.ActivityInitializer;
import unnamed.Measurement;
import unnamed.ResponseHandler;
import unnamed.SplashTask;
import unnamed.TextRequest;
import unnamed.ThemeProvider;

public class SplashActivity extends BaseActivity {
	public static final int NONE = 0;
	public long startTime;
	public boolean navigated = false;

	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When other activities are already counted, the splash finishes immediately with no
		// transition, using the API 34 call where it is available.
		if (_app.launchCount > NONE) {
			finish();
			if (Build.VERSION.SDK_INT >= 34) {
				overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, NONE, NONE);
			} else {
				overridePendingTransition(NONE, NONE);
			}
			return;
		}

		ActivityInitializer.enable(this, ThemeProvider.get(), ThemeProvider.get());
		setContentView(R.layout.activity_splash);
		getOnBackPressedDispatcher().addCallback(this, new BackCallback((byte) 1, true));

		final View logo = findViewById(R.id.splash_logo);
		logo.setAlpha(0f);
		logo.setTranslationY(40f);
		logo.animate()
			.alpha(1f)
			.translationY(0f)
			.setDuration(700)
			.start();

		// Taken after the logo animation starts; scheduleNavigation measures elapsed time from
		// here.
		startTime = SystemClock.elapsedRealtime();
		fetchLaunchConfig();
	}

	public final void fetchLaunchConfig() {
		if (_app.isOffline()) {
			showError(R.string.l_no_net_title, R.string.l_no_net_text);
			return;
		}
		final EventItemCallback callback = new EventItemCallback(this, (byte) 8);
		final String url = _app.instance.getString(R.string.var_app_site) + _app.instance.getString(R.string.app_php_launch_v2);
		// The same callback is wrapped for both the response listener and the error listener.
		final NetworkRequest request = new TextRequest(url, new ResponseHandler(callback), new ResponseHandler(callback));
		request.retryPolicy = new Measurement(6000, NONE);
		_app.getRequestQueue().add(request);
	}

	// Packs up to three dotted numbers into one comparable value, 1000 per part
	public static long parseVersion(String versionName) {
		final String[] parts = versionName.trim().split("\\.");
		long version = NONE;
		for (int i = NONE; i < 3; i++) {
			long part = NONE;
			if (i < parts.length) {
				try { part = Long.parseLong(parts[i].replaceAll("\\D", "")); }
				catch (NumberFormatException ignored) {}
			}
			// For example, "1.2.3" gives 1002003 and "2.10" gives 2010000. Parts above 999 are
			// capped, non-digits are stripped, and a part with no digits counts as 0.
			version = version * 1000L + Math.min(part, 999);
		}
		return version;
	}

	// Keeps the splash on screen for at least two seconds
	public final void scheduleNavigation() {
		// If 500 ms have passed, the delay is 1500 ms; after 3000 ms it is clamped to 0.
		long delay = Math.max(0L, 2000L - (SystemClock.elapsedRealtime() - startTime));
		new Handler(Looper.getMainLooper()).postDelayed(new SplashTask(this, (byte) 1), delay);
	}

	public final void showError(int titleId, int messageId) {
		Dialog errorDialog = _app.showSheetDialog(this, getString(titleId), getString(messageId), getString(R.string.l_retry), new SplashTask(this, (byte) 0), null);
		if (errorDialog != null) {
			// Back and outside taps can't dismiss the dialog, which leaves retry as the way
			// forward.
			errorDialog.setCancelable(false);
			errorDialog.setCanceledOnTouchOutside(false);
		}
	}
}
