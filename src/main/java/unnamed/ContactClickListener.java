/*
 * Handles a tap on a contact field of CardInfoActivity, checking its cases in order. Without
 * photos it shows the no-connection dialog, and a locked contact shows a premium sheet. Otherwise
 * it opens the first web link found in the contact text. When there is no link or opening it
 * throws, the text is copied to the clipboard and a copied dialog is shown.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.myfriend.CardInfoActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

import java.util.regex.Matcher;

public final class ContactClickListener implements View.OnClickListener {

    public final CardInfoActivity activity;
    public final boolean locked;
    public final String contact;

    public ContactClickListener(CardInfoActivity activity, boolean locked, String contact) {
        this.activity = activity;
        this.locked = locked;
        this.contact = contact;
    }

    @Override
    public final void onClick(View view) {
        // This check comes first, so even locked contacts show the no-connection dialog when
        // hasPhotos is false.
        if (!activity.hasPhotos) {
            _app.showNoConnectionDialog(activity);
            return;
        }

        if (locked) {
            _app.showSheetDialog(
                    activity,
                    activity.getString(R.string.ci_locked_title),
                    activity.getString(R.string.ci_locked_text),
                    activity.getString(R.string.ci_premium),
                    new CardInfoClickHandler(activity, (byte) 3),
                    activity.getString(R.string.ci_later)
            );
            return;
        }

        Intent intent = null;

        if (contact != null) {
            Matcher matcher = UrlPatterns.URL_PATTERN.matcher(contact);
            // find takes the first match anywhere in the text, so the words around the link are
            // dropped and only the matched link is opened.
            if (matcher.find()) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(matcher.group()));
            }
        }

        if (intent != null) {
            // Any exception from startActivity is swallowed, and control falls through to the
            // clipboard copy.
            try {
                activity.startActivity(intent);
                return;
            } catch (Exception exception) {
                // ignored
            }
        }

        ClipboardManager clipboard =
                (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(
                    ClipData.newPlainText("contact", contact)
            );
        }

        _app.showMessageDialog(
                activity,
                activity.getString(R.string.ci_copied_title),
                activity.getString(R.string.ci_copied_text)
        );
    }
}
