/*
 * Shows a ranked list loaded from the server in a RecyclerView backed by RatingAdapter.
 * loadRatings sends one list request at a time, guarded by the loading flag, and an
 * EventItemCallback handles the reply. When the device is offline or a load fails, showRetryDialog
 * offers a retry.
 */
package com.app.myfriend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActivityInitializer;
import unnamed.BaseActivity;
import unnamed.EventItemCallback;
import unnamed.RatingAdapter;
import unnamed.SwitchingClickListener;
import unnamed.TaskRunnable;
import unnamed.ThemeProvider;

public class RatingActivity extends BaseActivity {
	public static final int[] ratingColors = {0xFFF5C451, 0xFFC9CED6, 0xFFD68A59};
	public final ArrayList items = new ArrayList<>();
	public View progressView, emptyView;
	public RatingAdapter adapter;
	public boolean loading;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		ActivityInitializer.enable(this, ThemeProvider.get(), ThemeProvider.get());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rating);
		_app.keepPaddingOnInsets(findViewById(R.id.rate_root));

		progressView = findViewById(R.id.r_progress);
		emptyView = findViewById(R.id.r_empty);
		findViewById(R.id.btn_back).setOnClickListener(new SwitchingClickListener(this, (byte) 1));
		final RecyclerView recyclerView = findViewById(R.id.rv_rating);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// A null item animator turns off change animations when the list is refreshed.
		recyclerView.setItemAnimator(null);
		recyclerView.setAdapter(adapter = new RatingAdapter(this));
		loadRatings();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		_app.getRequestQueue().cancelAll(this);
	}

	public final void loadRatings() {
		// Calls made while a request is in flight do nothing. The offline branch returns before
		// loading is set, so a later retry can still run.
		if (loading) return;
		if (_app.isOffline()) {
			showRetryDialog(true);
			return;
		}
		loading = true;
		// The spinner shows only for the first load; when rows are already present it stays
		// hidden, so the list stays visible during a reload.
		progressView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
		final HashMap params = new HashMap<>();
		params.put("action", "list");
		_app.sendRequest(this, R.string.app_php_rating_v2, params, new EventItemCallback(this, (byte) 6));
	}

	public final void showRetryDialog(boolean noInternet) {
		_app.showSheetDialog(this, getString(noInternet ? R.string.l_no_net_title : R.string.l_err_title), getString(noInternet ? R.string.l_no_net_text : R.string.l_err_text), getString(R.string.l_retry), new TaskRunnable(this, (byte) 6), null);
	}

	public static void setTextOrHide(TextView textView, String text) {
		// Null or blank text hides the view and keeps its old text.
		final boolean visible = text != null && !text.trim().isEmpty();
		textView.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (visible) textView.setText(text);
	}
}
