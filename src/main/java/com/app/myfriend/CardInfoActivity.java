/*
 * Shows one user's profile card, or a preview of the current user's own card when the "self" extra
 * is set. onCreate reads the user id, wires views, insets and click listeners, and builds a
 * horizontal photo list whose adapter shares the photos list. It reads the like state from
 * preferences, then calls loadCardInfo, whose callback fills the screen. Every button uses one
 * listener class that gets this activity and a byte code. Action buttons stay hidden until shown
 * through setActionsVisible, and they are always hidden in self mode.
 */
package com.app.myfriend;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;

import unnamed.ActivityInitializer;
import unnamed.BackPressHandler;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher;
import unnamed.CardInfoCallback;
import unnamed.CardInfoClickHandler;
import unnamed.CardInfoClickListener;
import unnamed.ContactClickListener;
import unnamed.PhotoAdapter;
import unnamed.ScrollListener;
import unnamed.ThemeProvider;

public class CardInfoActivity extends BaseActivity {
	public static final int DEFAULT_FLAGS = 0;

	public String userId;
	public boolean isSelf;

	// Views
	public View progressView, errorView, contentView;
	public LinearLayout dotsContainer, giftsRow;
	public ImageView likeButton;
	public View favButton;
	public TextView likesText;
	public View reportButton;

	// Photos
	public final ArrayList photos = new ArrayList<>();
	public RecyclerView photoList;
	public PhotoAdapter photoAdapter;
	public LinearLayoutManager photoLayoutManager;
	public View prevPhotoButton, nextPhotoButton;
	/**
	 * Index of the photo highlighted by the dots, updated only through setCurrentPhoto.
	 */
	public int currentPhoto = 0;

	// Data
	public boolean isGiftOpen = false;
	public View giftView;
	public boolean liked = false;
	public boolean hasPhotos;
	public boolean isLoading;
	public String title = "";
	public boolean canGifts = true;
	public String pendingText = "";
	public boolean firstLoad = true;

	// Заполняет строку контакта; null — строка скрывается
	public final void bindContact(View view, JSONObject contact) {
		if (contact == null) {
			view.setVisibility(View.GONE);
			return;
		}
		boolean locked = contact.optBoolean("locked");
		String text = contact.optString("text");
		TextView typeView = view.findViewById(R.id.ct_type);
		String type = contact.optString("type");
		String typeLabel;
		switch (type) {
			case "tg":
				typeLabel = getString(R.string.ci_t_tg);
				break;
			case "vk":
				typeLabel = getString(R.string.ci_t_vk);
				break;
			case "wa":
				typeLabel = getString(R.string.ci_t_wa);
				break;
			case "inst":
				typeLabel = getString(R.string.ci_t_inst);
				break;
			case "mail":
				typeLabel = getString(R.string.ci_t_mail);
				break;
			case "phone":
				typeLabel = getString(R.string.ci_t_phone);
				break;
			case "viber":
				typeLabel = getString(R.string.ci_t_viber);
				break;
			// Unknown or empty types, such as "skype" or "", get the generic label instead of
			// failing.
			default:
				typeLabel = getString(R.string.ci_t_other);
				break;
		}
		typeView.setText(typeLabel);
		((TextView) view.findViewById(R.id.ct_value)).setText(text);
		view.findViewById(R.id.ct_lock).setVisibility(locked ? View.VISIBLE : View.GONE);
		view.setVisibility(View.VISIBLE);
		// In self-preview mode the row gets no click listener and is marked non-clickable.
		if (isSelf) {
			view.setClickable(false);
			return;
		}
		view.setOnClickListener(new ContactClickListener(this, locked, text));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		ActivityInitializer.enable(this, ThemeProvider.get(), ThemeProvider.get());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_info);

		userId = getIntent().getStringExtra("userid");
		// Without a user id nothing can be loaded, so the screen closes before any view field is
		// assigned.
		if (userId == null || userId.isEmpty()) {
			finish();
			return;
		}

		isSelf = getIntent().getBooleanExtra("self", false);
		findViewById(R.id.preview_badge).setVisibility(isSelf ? View.VISIBLE : View.GONE);
		if (isSelf) {
			// The bottom bar never shows in self mode (see setActionsVisible), and the scroll view
			// gets 32dp of bottom padding instead.
			findViewById(R.id.scroll).setPadding(0, 0, 0, _app.dpToPx(32.0f));
		}

		// Views
		progressView = findViewById(R.id.progress);
		errorView = findViewById(R.id.error);
		contentView = findViewById(R.id.content);
		dotsContainer = findViewById(R.id.dots);
		giftsRow = findViewById(R.id.gifts_row);
		likeButton = findViewById(R.id.btn_like);
		reportButton = findViewById(R.id.btn_report);
		favButton = findViewById(R.id.btn_fav);
		likesText = findViewById(R.id.tv_likes);

		// Insets
		View topBar = findViewById(R.id.top_bar);
		View bottomBar = findViewById(R.id.bottom_bar);
		View cardRoot = findViewById(R.id.card_root);

		CallbackDispatcher insetsCallback = new CallbackDispatcher(
				topBar, bottomBar, (byte) 0);
		ViewCompat.setOnApplyWindowInsetsListener(cardRoot, insetsCallback);

		// Photo list — RecyclerView с LinearLayoutManager
		photoList = findViewById(R.id.rv_photos);
		prevPhotoButton = findViewById(R.id.photo_prev);
		nextPhotoButton = findViewById(R.id.photo_next);
		prevPhotoButton.setOnClickListener(new CardInfoClickListener(this, (byte) 4));
		nextPhotoButton.setOnClickListener(new CardInfoClickListener(this, (byte) 5));

		int screenW = getResources().getDisplayMetrics().widthPixels;
		int screenH = getResources().getDisplayMetrics().heightPixels;
		// Photo height is the smaller of 1.25 × screen width and 0.62 × screen height. For
		// 1080×2400 that is min(1350, 1488) = 1350 px.
		int photoH = Math.min((int) (screenW * 1.25f), (int) (screenH * 0.62f));
		photoList.getLayoutParams().height = photoH;

		photoLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(
				this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false);
		photoList.setLayoutManager(photoLayoutManager);
		// With no item animator, RecyclerView runs no add, remove or change animations on photo
		// items.
		photoList.setItemAnimator(null);

		new PagerSnapHelper().attachToRecyclerView(photoList);

		photoAdapter = new PhotoAdapter(photos, isSelf);
		photoList.setAdapter(photoAdapter);

		photoList.addOnScrollListener(new ScrollListener(this, (byte) 0));

		// Like state из prefs
		HashSet<String> likedSet = new HashSet<>(
				_app.getAppPreferences().getStringSet(
						_app.instance.getString(R.string.var_k_liked), new HashSet<>()));
		liked = likedSet.contains(userId);
		updateLikeIcon();

		// Clicks
		findViewById(R.id.btn_back).setOnClickListener(new CardInfoClickListener(this, (byte) 6));
		findViewById(R.id.btn_retry).setOnClickListener(new CardInfoClickListener(this, (byte) 7));
		likeButton.setOnClickListener(new CardInfoClickListener(this, (byte) 8));
		reportButton.setOnClickListener(new CardInfoClickListener(this, (byte) 9));
		favButton.setOnClickListener(new CardInfoClickListener(this, (byte) 10));
		findViewById(R.id.btn_write).setOnClickListener(new CardInfoClickListener(this, (byte) 0));
		findViewById(R.id.btn_gift).setOnClickListener(new CardInfoClickListener(this, (byte) 1));

		giftView = findViewById(R.id.gift_view);
		giftView.setOnClickListener(new CardInfoClickListener(this, (byte) 2));
		findViewById(R.id.gift_close).setOnClickListener(new CardInfoClickListener(this, (byte) 3));

		getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, (byte) 0));

		loadCardInfo();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Cancels any queued requests whose tag is this activity, so responses do not arrive after
		// the screen is gone.
		_app.getRequestQueue().cancelAll(this);
	}

	public final void setActionsVisible(boolean visible) {
		// Actions show only when asked for and not in self mode. For example,
		// setActionsVisible(true) in self mode still hides all four views.
		int v = visible && !isSelf ? View.VISIBLE : View.GONE;
		likeButton.setVisibility(v);
		reportButton.setVisibility(v);
		favButton.setVisibility(v);
		findViewById(R.id.bottom_bar).setVisibility(v);
	}

	public final void showHiddenDialog() {
		// Unlike showUserHiddenDialog, this dialog offers a "later" button and stays cancelable.
		_app.showSheetDialog(this, getString(R.string.ci_hidden_title),
				getString(R.string.ci_hidden_text), getString(R.string.ci_hidden_btn),
				new CardInfoClickHandler(this, (byte) 1), getString(R.string.ci_later));
	}

	// ─── Загрузка данных ──────────────────────────────────────────────────────

	public final void loadCardInfo() {
		// Error and actions are reset first, so a retry starts from a clean state.
		errorView.setVisibility(View.GONE);
		setActionsVisible(false);
		// When offline, no request is sent. The error view is shown and the progress view is
		// hidden.
		if (_app.isOffline()) {
			progressView.setVisibility(View.GONE);
			errorView.setVisibility(View.VISIBLE);
			return;
		}
		progressView.setVisibility(View.VISIBLE);
		HashMap params = new HashMap<>();
		params.put("action", "info");
		params.put("touserid", userId);
		_app.putDeviceInfo(params);
		// Sends the "info" action for touserid together with the common params. CardInfoCallback
		// handles the response.
		_app.sendRequest(this, R.string.app_php_card_info_v2, params, new CardInfoCallback(this, (byte) 2));
	}

	public final void saveLiked(boolean isLiked) {
		// A new HashSet is built before editing because the set from getStringSet must not be
		// changed in place. The new instance is then written back with apply.
		HashSet<String> likedSet = new HashSet<>(
				_app.getAppPreferences().getStringSet(
						_app.instance.getString(R.string.var_k_liked), new HashSet<>()));
		if (isLiked) {
			likedSet.add(userId);
		} else {
			likedSet.remove(userId);
		}
		_app.getAppPreferences().edit().putStringSet(_app.instance.getString(R.string.var_k_liked), likedSet).apply();
	}

	// Подсвечивает точку текущего фото и переключает стрелки
	public final void setCurrentPhoto(int position) {
		currentPhoto = position;
		// Each dot gets a fresh oval drawable on every call, with the accent color only at the
		// given position.
		for (int i = 0; i < dotsContainer.getChildCount(); i++) {
			View dot = dotsContainer.getChildAt(i);
			GradientDrawable drawable = new GradientDrawable();
			drawable.setShape(GradientDrawable.OVAL);
			drawable.setColor(i == position ? getColor(R.color.ui_accent) : 0x66FFFFFF);
			dot.setBackground(drawable);
		}
		// With 3 photos and position 2, the previous arrow shows and the next arrow hides. With
		// one photo or none, both arrows hide.
		prevPhotoButton.setVisibility(photos.size() > 1 && position > 0 ? View.VISIBLE : View.GONE);
		nextPhotoButton.setVisibility(photos.size() <= 1 || position >= photos.size() - 1 ? View.GONE : View.VISIBLE);
	}

	public final void setOptionalText(String text, int viewId) {
		TextView view = findViewById(viewId);
		// Null or whitespace-only text hides the view and leaves its old text unchanged. Otherwise
		// the text is set untrimmed.
		boolean empty = text == null || text.trim().isEmpty();
		view.setVisibility(empty ? View.GONE : View.VISIBLE);
		if (!empty) {
			view.setText(text);
		}
	}

	public final void updateLikeIcon() {
		likeButton.setImageTintList(ColorStateList.valueOf(getColor(liked ? R.color.ui_like
				: R.color.color_white)));
	}

	public final void showUserHiddenDialog() {
		setActionsVisible(false);
		// INVISIBLE hides the content but keeps its layout space behind the dialog.
		contentView.setVisibility(View.INVISIBLE);
		Dialog dialog = _app.showSheetDialog(this, getString(R.string.ci_hidden_title),
				getString(R.string.ci_user_hidden_text),
				getString(R.string.ci_user_hidden_btn), new CardInfoClickHandler(this, (byte) 2), null);
		// The dialog cannot be dismissed by back or an outside tap, so only its button closes it.
		// If no dialog is created, the screen closes at once.
		if (dialog != null) {
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			return;
		}
		finish();
	}

}
