/*
 * Fetches a document page on its own thread and hands it to the documents screen on the main
 * thread: the page's text in the body (state 1), or the error view (state 2) when it can't be had.
 */
package unnamed;

import android.text.Html;

import com.app.myfriend.PrivacyActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DocumentLoader implements Runnable {
    public final PrivacyActivity activity;
    public final String url;
    public final byte kind;
    public String text;

    public DocumentLoader(PrivacyActivity activity, String url, byte kind) {
        this.activity = activity;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            if (activity.isDestroyed()) return;
            if (text == null) {
                activity.showState(2);
                return;
            }
            activity.bodyText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
            activity.showState(1);
            return;
        }
        DocumentLoader result = new DocumentLoader(activity, url, (byte) 1);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            if (connection.getResponseCode() == 200) {
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    result.text = out.toString("UTF-8");
                }
            }
            connection.disconnect();
        } catch (Exception ignored) {
            // the error state is shown
        }
        activity.runOnUiThread(result);
    }
}
