/*
 * The name field's input filter: while typing, it lets through letters, digits, spaces, hyphens
 * and apostrophes and drops every other character (symbols, emoji). The words themselves are
 * checked when the user continues.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class ProfanityFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ' || c == '-' || c == '\'') kept.append(c);
        }
        // null keeps the typed text as it is
        return kept.length() == end - start ? null : kept;
    }
}
