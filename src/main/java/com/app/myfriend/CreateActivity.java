/*
 * Runs a seven-step profile form: each step shows one of seven container views, checks its own
 * inputs, and enables the next button only while those inputs are valid. Form state lives partly
 * in the widgets and partly in one-element int arrays that the choice listeners write into. All of
 * it is saved to SharedPreferences on pause and read back in onCreate, so an unfinished form
 * resumes at its saved step. onCreate binds views, restores the draft and builds the choice rows
 * and photo slots before updateCityHint and refreshStep, which read that restored state.
 * Submitting copies the current values and passes them to a background upload task.
 */
package com.app.myfriend;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import unnamed.ActivityAction;
import unnamed.ActivityInitializer;
import unnamed.BackPressHandler;
import unnamed.BaseActivity;
import unnamed.CityItemClickListener;
import unnamed.FormChoiceClickListener;
import unnamed.FormTextWatcher;
import unnamed.PaddingInsetsListener;
import unnamed.PhotoPickContract;
import unnamed.PhotoSlotClickListener;
import unnamed.ShowKeyboardTask;
import unnamed.StepClickListener;
import unnamed.ThemeProvider;
import unnamed.UploadTask;

public class CreateActivity extends BaseActivity {

    /**
     * Zero means nothing has been chosen. Steps 3 and 4 need a selection greater than zero, so an
     * id of zero or below in the id arrays could never pass validation.
     */
    public static final int NO_FLAG = 0;

    public SharedPreferences prefs;
    /**
     * One-based, running from 1 to 7. The visible view is stepViews[step - 1], and the title and
     * subtitle are read from array index step - 1.
     */
    public int step = 1;

    public TextView tvTitle, tvSub, cityHint, tvCount;
    public ProgressBar bar;
    public Button next;
    public EditText age, about, c1, c2;
    public AutoCompleteTextView city;
    /**
     * Its length of seven drives the progress percentage, the finish label and the default branch
     * of isStepValid.
     */
    public final View[] stepViews = new View[7];
    /**
     * Each choice is held in a one-element array so that the same reference can go to
     * setupChoiceRow and its click listener. A write by the listener is then seen here by
     * isStepValid and saveDraft.
     */
    public final int[] needSelection = {NO_FLAG};
    public final int[] orientSelection = {NO_FLAG};
    public final int[] goalSelection = {NO_FLAG};
    /**
     * Non-empty only when the typed city matches a city-list entry. It then holds that entry's
     * original spelling, not the text as typed.
     */
    public String selectedCity = "";

    /**
     * Maps the Russian-locale lowercase form of each city to its original spelling. The map is
     * raw, so lookups are cast to String.
     */
    public final HashMap cityMap = new HashMap();
    /**
     * A null entry means an empty slot. Slot 0 is the main photo and is the only one that step 6
     * requires.
     */
    public final String[] photoPaths = new String[3];
    public final ImageView[] photoViews = new ImageView[3];
    public final TextView[] addIcons = new TextView[3];
    public final TextView[] removeButtons = new TextView[3];
    public final ProgressBar[] photoProgressBars = new ProgressBar[3];
    public int pickSlot;
    /**
     * While true, submit returns at once and updateNextButton keeps the next button disabled.
     */
    public boolean submitting;
    public boolean editMode;
    public ActivityResultLauncher photoPickLauncher;

    // ─── подсказка шага 2: найден ли город в списке; счётчик символов ───
    public final void updateCityHint() {
        // The text is trimmed and lowercased with the same Russian locale used to build cityMap,
        // which is what lets the keys match. For example, " москва " becomes "москва" and returns
        // the list's own spelling.
        String canonical = ((String) cityMap.get(city.getText().toString().trim().toLowerCase(new Locale("ru"))));
        this.selectedCity = canonical != null ? canonical : "";
        this.cityHint.setText(this.selectedCity.isEmpty() ? R.string.cr_city_pick : R.string.cr_city_ok);
        this.cityHint.setTextColor(getColor(this.selectedCity.isEmpty() ? R.color.ui_grey_light : R.color.ui_accent));
        // The counter shows the raw length, including spaces. Step 5 validation counts the trimmed
        // length, so the two can differ.
        this.tvCount.setText(getString(R.string.cr_count, this.about.getText().length()));
        // Ends by re-checking the button, so a city that has just matched enables step 2 straight
        // away.
        updateNextButton();
    }

    // ─── валидация шага ───
    public final boolean isStepValid(int step) {
        switch (step) {
            case 1:
                try {
                    // Empty or non-numeric text throws and is caught as invalid. For example, "17"
                    // fails, "18" passes and "abc" fails.
                    int a = Integer.parseInt(age.getText().toString().trim());
                    return a >= 18 && a <= 120;
                } catch (Exception e) {
                    return false;
                }
            case 2:
                return !selectedCity.isEmpty();
            case 3:
                return needSelection[0] > 0 && orientSelection[0] > 0;
            case 4:
                return goalSelection[0] > 0;
            case 5:
                return about.getText().toString().trim().length() >= 10;
            case 6:
                return photoPaths[0] != null;
            // Covers step 7 and any other value. Only c1 must have at least three trimmed
            // characters; c2 is never checked.
            default:
                return c1.getText().toString().trim().length() >= 3;
        }
    }

    public final void updateNextButton() {
        // The button is enabled only when no submit is running and the current step passes
        // validation.
        next.setEnabled(!submitting && isStepValid(step));
    }

    // ─── сборка кнопок выбора из строковых массивов ───
    public final void setupChoiceRow(LinearLayout box, int labelsRes, int idsRes, final int[] selection) {
        // The labels and ids arrays are paired by index. The ids array must be at least as long as
        // labels, or ids[i] throws.
        String[] labels = getResources().getStringArray(labelsRes);
        int[] ids = getResources().getIntArray(idsRes);
        for (int i = 0; i < labels.length; i++) {
            TextView tv = new TextView(this);
            tv.setText(labels[i]);
            tv.setTextColor(getColor(R.color.color_white));
            tv.setTextSize(16);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(_app.dpToPx(18), 0, _app.dpToPx(18), 0);
            tv.setBackgroundResource(R.drawable.bg_choice);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, _app.dpToPx(52));
            lp.bottomMargin = _app.dpToPx(8);
            tv.setLayoutParams(lp);
            final int id = ids[i];
            // Highlights the option whose id equals the restored selection, so a choice from the
            // draft shows as picked.
            tv.setSelected(id == selection[0]);
            // The listener gets the shared selection array, this option's id and the row
            // container.
            tv.setOnClickListener(new FormChoiceClickListener(this, selection, id, box));
            box.addView(tv);
        }
    }

    // ─── черновик заявки сохраняется в SharedPreferences ───
    public final void saveDraft() {
        // Every field is stored, including the step, so the form resumes where it was left. Empty
        // photo slots are stored as empty strings, which onCreate turns back into null. apply()
        // writes in the background without blocking the pause.
        this.prefs.edit().putInt("cr_step", this.step).putString("cr_age", this.age.getText().toString().trim()).putString("cr_city", selectedCity).putInt("cr_need", needSelection[0]).putInt("cr_orient", orientSelection[0]).putInt("cr_goal", goalSelection[0]).putString("cr_about", this.about.getText().toString().trim()).putString("cr_c1", this.c1.getText().toString().trim()).putString("cr_c2", this.c2.getText().toString().trim()).putString("cr_p1", this.photoPaths[0] != null ? this.photoPaths[0] : "").putString("cr_p2", this.photoPaths[1] != null ? this.photoPaths[1] : "").putString("cr_p3", this.photoPaths[2] != null ? this.photoPaths[2] : "").apply();
    }

    // ─── перерисовка экрана под текущий шаг ───
    public final void refreshStep() {
        // Only the view for the current step is shown.
        for (int i = 0; i < stepViews.length; i++) this.stepViews[i].setVisibility(i == this.step - 1 ? View.VISIBLE : View.GONE);
        // The current step's title string is formatted with the user name, so cr_titles needs at
        // least seven entries.
        this.tvTitle.setText(String.format(getResources().getStringArray(R.array.cr_titles)[this.step - 1], _app.userName));
        this.tvSub.setText(getResources().getStringArray(R.array.cr_subs)[this.step - 1]);
        // Integer division gives the percentage. For example, step 3 gives 300 / 7 = 42, and step
        // 7 gives 100.
        this.bar.setProgress((this.step * 100) / stepViews.length, true);
        this.next.setText(this.step == stepViews.length ? R.string.cr_finish : R.string.cr_next);
        if (this.step == 1) {
            this.age.requestFocus();
            // The keyboard task is posted 250 ms after the field takes focus rather than run at
            // once.
            this.age.postDelayed(new ShowKeyboardTask(this, this.age, (byte) 5), 250);
        } else if (this.step == 2) {
            this.city.requestFocus();
            this.city.postDelayed(new ShowKeyboardTask(this, this.city, (byte) 5), 250);
        } else {
            // From step 3 onward, the keyboard is hidden from whichever view holds focus. The null
            // checks skip this when there is no focused view or no input service.
            View cf = getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && cf != null) imm.hideSoftInputFromWindow(cf.getWindowToken(), 0);
        }
        updateNextButton();
    }

    // ─── показ фото в слоте, если файл существует; иначе пустой слот с «+» ───
    public final void loadPhotoSlot(int index) {
        // A null path or a file that no longer exists both lead to the empty-slot branch.
        File file = this.photoPaths[index] == null ? null : new File(this.photoPaths[index]);
        if (file != null && file.exists()) {
            RequestManager manager = Glide.with(this);
            ((RequestBuilder) ((RequestBuilder) manager.asDrawable()
                    .load(file).signature(new ObjectKey(file.lastModified()))).centerCrop())
                    .into(this.photoViews[index]);
            // With a photo shown, the plus sign is hidden and the remove button is shown.
            this.addIcons[index].setVisibility(View.GONE);
            this.removeButtons[index].setVisibility(View.VISIBLE);
            return;
        }
        // Clearing the drawable removes any image left from an earlier file in this slot.
        this.photoViews[index].setImageDrawable(null);
        this.addIcons[index].setVisibility(View.VISIBLE);
        this.removeButtons[index].setVisibility(View.GONE);
    }

    // ─── отправка заявки в фоне; без сети — диалог с повтором ───
    public final void submit() {
        // Guards against a second submit while one is in flight.
        if (this.submitting) {
            return;
        }
        // When offline, a dialog with a retry action is shown instead. submitting stays false and
        // the button is left as it was.
        if (_app.isOffline()) {
            _app.showSheetDialog(this, getString(R.string.l_no_net_title), getString(R.string.l_no_net_text),
                    getString(R.string.l_retry), new ActivityAction(this, (byte) 2), null);
            return;
        }
        // The flag is set before the task starts, so repeat taps are rejected and updateNextButton
        // cannot re-enable the button meanwhile.
        this.submitting = true;
        this.next.setEnabled(false);
        this.next.setText(R.string.cr_sending);
        String ageText = this.age.getText().toString().trim();
        String aboutText = this.about.getText().toString().trim();
        String c1Text = this.c1.getText().toString().trim();
        String c2Text = this.c2.getText().toString().trim();
        String cityText = this.selectedCity;
        String need = String.valueOf(needSelection[0]);
        String orient = String.valueOf(orientSelection[0]);
        String goal = String.valueOf(goalSelection[0]);
        // A separate array is used, so changes to photoPaths after this point do not alter the
        // paths given to the task.
        String[] photos = this.photoPaths.clone();
        _app.runAsync(new UploadTask(this, ageText, cityText, need, orient, goal, aboutText, c1Text, c2Text, photos));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate.
        ActivityInitializer.enable(this, ThemeProvider.get(), ThemeProvider.get());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);
        this.prefs = _app.getAppPreferences();

        this.editMode = getIntent().getBooleanExtra("edit", false);

        View root = findViewById(R.id.create_root);
        // The listener receives the root's padding values as they stand in the layout.
        ViewCompat.setOnApplyWindowInsetsListener(root, new PaddingInsetsListener(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom(), (byte) 0));

        // Registered during onCreate, as AndroidX requires result launchers to be registered
        // before the activity is started.
        this.photoPickLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new PhotoPickContract(this));

        this.tvTitle = (TextView) findViewById(R.id.tv_title);
        this.tvSub = (TextView) findViewById(R.id.tv_sub);
        this.bar = (ProgressBar) findViewById(R.id.bar);
        this.next = (Button) findViewById(R.id.btn_next);
        this.age = (EditText) findViewById(R.id.et_age);
        this.city = (AutoCompleteTextView) findViewById(R.id.et_city);
        this.cityHint = (TextView) findViewById(R.id.tv_city_hint);
        this.about = (EditText) findViewById(R.id.et_about);
        this.tvCount = (TextView) findViewById(R.id.tv_count);
        this.c1 = (EditText) findViewById(R.id.et_c1);
        this.c2 = (EditText) findViewById(R.id.et_c2);
        LinearLayout boxNeed = (LinearLayout) findViewById(R.id.box_need);
        LinearLayout boxOrient = (LinearLayout) findViewById(R.id.box_orient);
        LinearLayout boxGoal = (LinearLayout) findViewById(R.id.box_goal);
        LinearLayout stepPhotos = (LinearLayout) findViewById(R.id.row_photos);

        // Resource ids are listed in step order, so stepViews[i] is the container for step i + 1.
        int[] sids = {R.id.s1, R.id.s2, R.id.s3, R.id.s4, R.id.s5, R.id.s6, R.id.s7};
        for (int i = 0; i < stepViews.length; i++) {
            this.stepViews[i] = findViewById(sids[i]);
        }

        // список городов для автозаполнения
        String[] cityList = getResources().getStringArray(R.array.city_list);
        // Keys use the same Russian-locale lowercasing as updateCityHint. If two names lowercase
        // alike, the later one wins.
        for (String cc : cityList) cityMap.put(cc.toLowerCase(new Locale("ru")), cc);
        this.city.setAdapter(new ArrayAdapter<>(this, R.layout.item_city, cityList));
        this.city.setDropDownBackgroundResource(R.drawable.bg_dropdown);
        this.city.setOnItemClickListener(new CityItemClickListener(this));

        // A stored value outside 1..7 is clamped, so it cannot index past stepViews or the title
        // arrays. A missing value gives step 1.
        this.step = Math.max(1, Math.min(7, this.prefs.getInt("cr_step", NO_FLAG + 1)));
        this.age.setText(this.prefs.getString("cr_age", ""));
        // Passing false sets the text without filtering, so the dropdown does not open on restore.
        // selectedCity set here is later recomputed from the text by updateCityHint.
        this.city.setText(this.selectedCity = this.prefs.getString("cr_city", ""), false);
        needSelection[0] = this.prefs.getInt("cr_need", NO_FLAG);
        orientSelection[0] = this.prefs.getInt("cr_orient", NO_FLAG);
        goalSelection[0] = this.prefs.getInt("cr_goal", NO_FLAG);
        this.about.setText(this.prefs.getString("cr_about", ""));
        this.c1.setText(this.prefs.getString("cr_c1", ""));
        this.c2.setText(this.prefs.getString("cr_c2", ""));
        for (int i = NO_FLAG; i < 3; i++) {
            String fp = this.prefs.getString("cr_p" + (i + 1), "");
            // Stored paths whose files are gone are dropped to null, so step 6 cannot pass on a
            // deleted photo.
            this.photoPaths[i] = (fp.isEmpty() || !new File(fp).exists()) ? null : fp;
        }

        // Runs after the selections are restored, so the saved choice is pre-selected in each row.
        setupChoiceRow(boxNeed, R.array.cr_need_labels, R.array.cr_need_ids, needSelection);
        setupChoiceRow(boxOrient, R.array.cr_orient_labels, R.array.cr_orient_ids, orientSelection);
        setupChoiceRow(boxGoal, R.array.cr_goal_labels, R.array.cr_goal_ids, goalSelection);

        // слоты фото: изображение, «+», метка главного фото, кнопка удаления и прогресс
        for (int i = NO_FLAG; i < 3; i++) {
            FrameLayout slot = new FrameLayout(this);
            // Zero width with a weight of 1 splits the row equally among the three slots.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(NO_FLAG, _app.dpToPx(150), 1);
            lp.setMargins(_app.dpToPx(4), _app.dpToPx(4), _app.dpToPx(4), _app.dpToPx(4));
            slot.setLayoutParams(lp);
            slot.setBackgroundResource(R.drawable.bg_choice);
            slot.setClipToOutline(true);

            ImageView img = new ImageView(this);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            slot.addView(img, new FrameLayout.LayoutParams(-1, -1));

            TextView plus = new TextView(this);
            plus.setText("+");
            plus.setTextSize(34);
            plus.setTextColor(getColor(R.color.ui_accent));
            plus.setGravity(Gravity.CENTER);
            slot.addView(plus, new FrameLayout.LayoutParams(-1, -1));

            // Only slot 0 carries the main-photo label, matching step 6's need for photo 0.
            if (i == 0) {
                TextView main = new TextView(this);
                main.setText(R.string.cr_main_label);
                main.setBackgroundResource(R.drawable.bg_chip_accent);
                main.setTextColor(getColor(R.color.ui_on_accent));
                main.setTextSize(11);
                main.setPadding(_app.dpToPx(8), _app.dpToPx(3), _app.dpToPx(8), _app.dpToPx(3));
                FrameLayout.LayoutParams mlp = new FrameLayout.LayoutParams(-2, -2, Gravity.START | Gravity.BOTTOM);
                mlp.setMargins(_app.dpToPx(6), 0, 0, _app.dpToPx(6));
                slot.addView(main, mlp);
            }

            TextView del = new TextView(this);
            del.setText("×");
            del.setTextSize(18);
            del.setTextColor(getColor(R.color.color_white));
            del.setGravity(Gravity.CENTER);
            del.setBackgroundResource(R.drawable.bg_icon_dark);
            // Starts hidden; loadPhotoSlot shows it once the slot has a photo.
            del.setVisibility(View.GONE);
            FrameLayout.LayoutParams dlp = new FrameLayout.LayoutParams(_app.dpToPx(28), _app.dpToPx(28), Gravity.END | Gravity.TOP);
            dlp.setMargins(0, _app.dpToPx(6), _app.dpToPx(6), 0);
            slot.addView(del, dlp);

            ProgressBar pb = new ProgressBar(this);
            pb.setIndeterminateTintList(ColorStateList.valueOf(getColor(R.color.ui_accent)));
            pb.setVisibility(View.GONE);
            slot.addView(pb, new FrameLayout.LayoutParams(_app.dpToPx(32), _app.dpToPx(32), Gravity.CENTER));

            this.photoViews[i] = img;
            this.addIcons[i] = plus;
            this.removeButtons[i] = del;
            this.photoProgressBars[i] = pb;

            // The slot and its remove button share one listener class, both given this slot index
            // but built with different byte arguments.
            slot.setOnClickListener(new PhotoSlotClickListener(this, i, (byte) 0));
            del.setOnClickListener(new PhotoSlotClickListener(this, i, (byte) 1));
            stepPhotos.addView(slot);
        }
        // Runs only after all three slot arrays are filled, since loadPhotoSlot reads them.
        for (int loadStepPhotos = NO_FLAG; loadStepPhotos < 3; loadStepPhotos++) loadPhotoSlot(loadStepPhotos);

        // общий слушатель изменений для всех полей формы
        FormTextWatcher watcher = new FormTextWatcher(this, (byte) 1);
        this.age.addTextChangedListener(watcher);
        this.city.addTextChangedListener(watcher);
        this.about.addTextChangedListener(watcher);
        this.c1.addTextChangedListener(watcher);
        this.c2.addTextChangedListener(watcher);

        findViewById(R.id.btn_back).setOnClickListener(new StepClickListener(this, (byte) 0));
        findViewById(R.id.btn_close).setOnClickListener(new StepClickListener(this, (byte) 1));
        // The back callback is tied to this activity's lifecycle and is removed when the activity
        // is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, (byte) 1));

        next.setOnClickListener(new StepClickListener(this, (byte) 2));

        // updateCityHint recomputes selectedCity from the restored text, so a saved city missing
        // from the current list becomes unselected. refreshStep then sets the visible step and the
        // button state.
        updateCityHint();
        refreshStep();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Saving on every pause keeps the draft current even if the process is later killed.
        saveDraft();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Requests queued with this activity as their tag are cancelled when it is destroyed.
        _app.getRequestQueue().cancelAll(this);
    }
}
