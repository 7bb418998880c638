/*
 * Stand-in for the helper that MultiRoleHandler's EditText role (type 19) keeps for its field,
 * emoji2's edit-text helper, which is not on the class path. Nothing reads it; it holds the
 * EditText.
 */
package unnamed;

import android.widget.EditText;

public final class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText, byte kind) {
        this.editText = editText;
    }
}
