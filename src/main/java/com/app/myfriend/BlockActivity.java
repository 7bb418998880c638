/*
 * Shows a full-screen notice in one of two modes chosen by the "restore" intent extra: a restore
 * message with a check mark, or a block message with a reason. The back handler and the exit
 * button both get that mode.
 */
package com.app.myfriend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import unnamed.ActivityInitializer;
import unnamed.BaseActivity;
import unnamed.BlockBackHandler;
import unnamed.BlockExitListener;
import unnamed.ThemeProvider;

public class BlockActivity extends BaseActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		ActivityInitializer.enable(this, ThemeProvider.get(), ThemeProvider.get());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_block);
		_app.keepPaddingOnInsets(findViewById(R.id.block_root));

		boolean isRestore = getIntent().getBooleanExtra("restore", false);
		TextView titleView = findViewById(R.id.tv_block_title);

		if (isRestore) {
			((TextView) findViewById(R.id.tv_block_icon)).setText("✓");
			findViewById(R.id.tv_block_reason_cap).setVisibility(View.GONE);
			titleView.setText(R.string.l_restore_title);
			((TextView) findViewById(R.id.tv_block_reason)).setText(R.string.l_restore_text);
		} else {
			String reason = getIntent().getStringExtra("reason");
			// A missing or whitespace-only reason, such as "  ", falls back to the default block
			// text; any other reason is shown trimmed.
			if (reason == null || reason.trim().isEmpty()) reason = getString(R.string.l_block_default);
			((TextView) findViewById(R.id.tv_block_reason)).setText(reason.trim());
		}

		getOnBackPressedDispatcher().addCallback(this, new BlockBackHandler(this, isRestore));

		// Кнопка выхода
		findViewById(R.id.button_block_exit).setOnClickListener(new BlockExitListener(this, isRestore));
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Clears the shared block flag in either mode, so it stays set for as long as this screen
		// exists.
		_app.blockShown = false;
	}
}
