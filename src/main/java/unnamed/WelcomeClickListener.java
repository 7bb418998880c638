/*
 * Handles clicks on the welcome screen, with one listener instance per button chosen by the action
 * byte. Actions 0 and 1 record a gender letter in the activity and toggle the two option views.
 * Action 2 validates the name and both checkboxes, then saves name and gender to the app fields
 * and preferences and opens MainActivity. Any other action opens the terms page. Validation stops
 * at the first failure and shows a dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.app.myfriend.MainActivity;
import com.app.myfriend.PrivacyActivity;
import com.app.myfriend.R;
import com.app.myfriend.WelcomeActivity;
import com.app.myfriend._app;

public final class WelcomeClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 and 1 pick a gender, 2 submits, and any other value opens
     * the terms.
     */
    public final byte action;
    public final WelcomeActivity activity;

    public WelcomeClickListener(WelcomeActivity context, byte type) {
        action = type;
        activity = context;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            case 0:

                // lastValue stays empty until a gender is picked, and submit checks for that
                // emptiness before anything else.
                activity.lastValue = "m";
                activity.maleOption.setSelected(true);
                activity.femaleOption.setSelected(false);
                break;

            case 1:

                activity.lastValue = "f";
                activity.maleOption.setSelected(false);
                activity.femaleOption.setSelected(true);
                break;

            case 2:

                // Trims the input and collapses whitespace runs, so "  Ann   Lee " becomes "Ann
                // Lee"; this form is the one that is length-checked and saved.
                String n = activity.nameInput.getText().toString().trim().replaceAll("\\s+", " ");

                if (activity.lastValue.isEmpty()) {

                    activity.showCheckDialog(R.string.l_err_gender);
                    break;
                }

                // A name made only of digits, spaces or symbols is rejected even if it is long
                // enough.
                boolean isHasLetter = false;

                for (int i = 0; i < n.length(); i++) {

                    if (Character.isLetter(n.charAt(i))) {

                        isHasLetter = true;
                        break;
                    }
                }

                if (!isHasLetter) {

                    activity.showCheckDialog(R.string.l_err_name_bad);
                    break;
                }

                // Length counts the collapsed text with its spaces, so "A B" passes with 3
                // characters.
                if (n.length() < 3) {

                    activity.showCheckDialog(R.string.l_err_name_short);
                    break;
                }

                // Map look-alike Latin letters and digits to Cyrillic, collapsing repeated characters
                StringBuilder sb = new StringBuilder();

                // Builds a lower-case, look-alike-folded copy that is used only for the
                // banned-word checks; the saved name is still n.
                for (int i = 0; i < n.length(); i++) {
                    char c = Character.toLowerCase(n.charAt(i));
                    switch (c) {

                        case 'o':
                        case '0':
                            c = '\u043e';
                            break;

                        case 'e':
                        case '\u0451':
                            c = '\u0435';
                            break;

                        case 'c':
                            c = '\u0441';
                            break;

                        case 'x':
                            c = '\u0445';
                            break;

                        case 'y':
                            c = '\u0443';
                            break;

                        case 'a':
                            c = '\u0430';
                            break;

                        case 'p':
                            c = '\u0440';
                            break;

                        case 'm':
                            c = '\u043c';
                            break;

                        case 'k':
                            c = '\u043a';
                            break;

                        case 't':
                            c = '\u0442';
                            break;

                        case 'h':
                            c = '\u043d';
                            break;

                        case '6':
                            c = '\u0431';
                            break;

                        case '3':
                            c = '\u0437';
                            break;

                        case '4':
                            c = '\u0447';
                            break;
                    }

                    // Skips a character that equals the previous output one, so "Aaa0o" folds to
                    // а, а, а, о, о and ends as "ао", which defeats letter doubling.
                    if (sb.length() <= 0 || sb.charAt(sb.length() - 1) != c) {
                        sb.append(c);
                    }
                }

                String s = sb.toString();
                // With the spaces removed, a banned word typed with spaces inside it still equals
                // the list entry.
                String n2 = s.replace(" ", "");

                // full match
                for (int i = 0; i < 54; i++) {

                    // Only the first 54 entries of BLOCKED_WORDS are checked, so the array
                    // must hold at least that many.
                    if (n2.equals(WelcomeActivity.BLOCKED_WORDS[i])) {

                        _app.showMessageDialog(activity, activity.getString(R.string.l_name_bad_title), activity.getString(R.string.l_name_bad_text));
                        return;
                    }
                }

                // pattern
                for (String sw : s.split(" ")) {

                    // primary
                    for (int i = 0; i < 54; i++) {

                        // Each space-separated word must not equal a primary entry exactly.
                        if (sw.equals(WelcomeActivity.BLOCKED_WORDS[i])) {

                            _app.showMessageDialog(activity, activity.getString(R.string.l_name_bad_title), activity.getString(R.string.l_name_bad_text));
                            return;
                        }
                    }

                    // secondary
                    for (int i = 0; i < 56; i++) {

                        // Secondary entries act as prefixes: any word that starts with one of the
                        // first 56 is rejected.
                        if (sw.startsWith(WelcomeActivity.BLOCKED_ROOTS[i])) {

                            _app.showMessageDialog(activity, activity.getString(R.string.l_name_bad_title), activity.getString(R.string.l_name_bad_text));
                            return;
                        }
                    }
                }

                // The age and terms checks come after the name checks, so a bad name is reported
                // first.
                if (!activity.ageCheckBox.isChecked()) {

                    activity.showCheckDialog(R.string.l_err_age);
                    break;
                }

                if (!activity.termsCheckBox.isChecked()) {

                    activity.showCheckDialog(R.string.l_err_terms);
                    break;
                }

                _app.userName = n;
                _app.userGender = activity.lastValue;
                // Saves the collapsed raw name, not the folded copy, under keys read from string
                // resources; apply() writes asynchronously.
                _app.getAppPreferences().edit().putString(_app.instance.getString(R.string.var_k_name), n).putString(_app.instance.getString(R.string.var_k_gender), activity.lastValue).apply();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;

            default:

                activity.startActivity(new Intent(activity, PrivacyActivity.class).putExtra("doc", "terms"));
                break;
        }
    }

}
