/*
 * Shows the first-run profile screen, where the user picks a gender option, enters a name and
 * ticks the age and terms boxes. onCreate applies the theme and keeps the root layout's padding
 * while window insets are applied. It also registers a back-press callback and wires each control
 * to a WelcomeClickListener chosen by a byte tag. showCheckDialog gives those listeners one way to
 * show a message under the fixed check title.
 */
package com.app.myfriend;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

import unnamed.ActivityInitializer;
import unnamed.BaseActivity;
import unnamed.BackCallback;
import unnamed.PaddingInsetsListener;
import unnamed.ProfanityFilter;
import unnamed.ThemeProvider;
import unnamed.WelcomeClickListener;

public class WelcomeActivity extends BaseActivity {

    public TextView maleOption;
    public TextView femaleOption;
    public EditText nameInput;
    public CheckBox ageCheckBox;
    public CheckBox termsCheckBox;
    public String lastValue = "";

    public static final String[] BLOCKED_WORDS = {
            "лох","лохи","сука","суки","пизда","хуй","хер","жопа","член","шлюха",
            "шалава","блять","блядь","гандон","гондон","гомик","пидор","пидр","педик",
            "мудак","чмо","жид","гнида","падла","тварь","урод","дебил","идиот","кретин",
            "дура","дурак","даун","трахарь","ебарь","манда","залупа","сучка","сучки",
            "сучку","сучара","шмара","шмары","мандавошка","минет","анус","секс",
            "порно","нарик","хач","негр","чурка","хохол","москаль","кацап"
    };

    public static final String[] BLOCKED_ROOTS = {
            "хуй","хуе","хуя","хуи","нахуй","похуй","пизд","пезд","ебат","ебан",
            "ебал","ебар","ебуч","ебну","ебло","выеб","заеб","уеб","наеб","доеб",
            "съеб","долбоеб","долбаеб","бляд","блят","блеа","мудак","мудил","мудозвон",
            "пидор","пидар","пидрил","педик","гандон","гондон","залуп","мандавош",
            "проститут","шлюх","шалав","курва","дроч","жополиз","дерьм","говн",
            "сволоч","ублюд","трахат","трахну","отсос","сосат","минетч",
            "гомик","гомосек","лохуш","уебан"
    };

    public final ProfanityFilter nameFilter = new ProfanityFilter();

    /**
     * The title is always the same check-title resource; callers choose only the body text.
     */
    public final void showCheckDialog(int textRes) {
        String title = getString(R.string.l_check_title);
        String text = getString(textRes);
        _app.showMessageDialog(this, title, text);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.enable(this, ThemeProvider.get(), ThemeProvider.get());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        View root = findViewById(R.id.launch_root);
        // Read before the insets listener is installed, so the values passed to it are the
        // layout's own padding.
        int paddingLeft = root.getPaddingLeft();
        int paddingTop = root.getPaddingTop();
        int paddingRight = root.getPaddingRight();
        int paddingBottom = root.getPaddingBottom();
        PaddingInsetsListener insetsListener = new PaddingInsetsListener(paddingLeft, paddingTop, paddingRight, paddingBottom, (byte) 1);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
        // Registered with this activity as owner, so the callback's lifetime follows the
        // activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackCallback((byte) 2, true));

        Button continueButton = findViewById(R.id.btn_continue);
        maleOption = findViewById(R.id.g_male);
        femaleOption = findViewById(R.id.g_female);
        nameInput = findViewById(R.id.et_name);
        ageCheckBox = findViewById(R.id.cb_age);
        termsCheckBox = findViewById(R.id.cb_terms);
        // Filters run in array order: nameFilter handles each edit first, then LengthFilter caps
        // the result at 30 characters.
        nameInput.setFilters(new InputFilter[]{nameFilter, new InputFilter.LengthFilter(30)});

        maleOption.setOnClickListener(new WelcomeClickListener(this, (byte) 0));

        femaleOption.setOnClickListener(new WelcomeClickListener(this, (byte) 1));

        continueButton.setOnClickListener(new WelcomeClickListener(this, (byte) 2));

        TextView termsText = findViewById(R.id.tv_terms);
        // OR-ing the flag adds the underline and keeps the existing paint flags.
        termsText.setPaintFlags(termsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        termsText.setOnClickListener(new WelcomeClickListener(this, (byte) 3));
    }

}
