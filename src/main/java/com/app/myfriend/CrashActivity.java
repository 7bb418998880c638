/*
 * Shows a crash screen built from crash info carried in the intent, and closes at once if there is
 * none. It registers a back handler, an insets listener and a restart button bound to that crash
 * info. On the first creation only, it posts the crash report to the server.
 */
package com.app.myfriend;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.view.ViewCompat;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import unnamed.ActionDispatcher;
import unnamed.ActivityInitializer;
import unnamed.BackCallback;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import unnamed.Measurement;
import unnamed.NetworkRequest;
import unnamed.PostRequest;
import unnamed.ThemeProvider;

/**
 * Полноэкранный экран краша.
 */
public class CrashActivity extends BaseActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		ActivityInitializer.enable(this, ThemeProvider.get(), ThemeProvider.get());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crash);

		final CaocConfig crashInfo = CustomActivityOnCrash.getConfigFromIntent(getIntent());
		if (crashInfo == null) {
			finish();
			return;
		}

		getOnBackPressedDispatcher().addCallback(this, new BackCallback((byte) 0, true));

		View root = findViewById(R.id.crash_root);
		ViewCompat.setOnApplyWindowInsetsListener(root, new ActionDispatcher((byte) 21));

		// Кнопка РЕСТАРТ
		Button restartButton = findViewById(R.id.button_crush_restart);
		restartButton.setOnClickListener(new ClickDispatcher(this, crashInfo, (byte) 0));

		// Отчёт на сервер отправляем только при первом создании экрана
		if (savedInstanceState == null) {
			String report = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
			// Reports are capped at 3000 characters. A 4500-character report sends only its first
			// 3000.
			if (report.length() > 3000) report = report.substring(0, 3000);
			// When offline, the report is built but nothing is sent, and no later retry happens
			// here.
			if (_app.isOffline()) return;

			// The request URL is the site base joined directly to the crash endpoint path.
			String url = _app.instance.getString(R.string.var_app_site) + _app.instance.getString(R.string.app_php_crash_v2);
			NetworkRequest request = new PostRequest(url,
					new ActionDispatcher((byte) 22),
					new ActionDispatcher((byte) 23), report, (byte) 0);
			request.retryPolicy = new Measurement(8000, 0);
			_app.getRequestQueue().add(request);
		}
	}
}
