/*
 * Downloads up to three profile photos into a directory off the UI thread and hands the results
 * back to ProfileActivity on its UI thread. Slot n writes photo(n+1).jpg, first deleting any old
 * copy, and records its absolute path only when the download produced a non-empty file.
 * ProfileUpdater receives a success flag, the untouched profile JSON and three paths, where
 * a failed or skipped slot stays an empty string.
 */
package unnamed;

import com.app.myfriend.ProfileActivity;
import com.app.myfriend._app;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public final class PhotoDownloadTask implements Runnable
{
    public final ProfileActivity activity;
    public final File directory;
    /**
     * Must hold at least three non-null entries; an empty string skips that slot.
     */
    public final String[] photoUrls;
    public final JSONObject profileJson;
    
    public PhotoDownloadTask(final ProfileActivity activity, final File directory, final String[] photoUrls, final JSONObject profileJson) {
        this.activity = activity;
        this.directory = directory;
        this.photoUrls = photoUrls;
        this.profileJson = profileJson;
    }
    
    @Override
    public final void run() {
        final boolean launchFlag = ProfileActivity.sLaunchFlag;
        this.directory.mkdirs();
        final String[] photoPaths = { "", "", "" };
        boolean success = true;
        for (int n = 0; n < 3; ++n) {
            final File file = new File(this.directory, "photo" + (n + 1) + ".jpg");
            file.delete();
            if (!this.photoUrls[n].isEmpty()) {
                final String string = String.valueOf(_app.buildFullUrl(this.photoUrls[n]));
                HttpURLConnection httpURLConnection = null;
                boolean downloaded;
                try {
                    httpURLConnection = (HttpURLConnection)new URL(string).openConnection();
                    // These timeouts make a stalled slot fail rather than block the slots after
                    // it.
                    httpURLConnection.setConnectTimeout(15000);
                    httpURLConnection.setReadTimeout(20000);
                    httpURLConnection.setUseCaches(false);
                    // Only status 200 is written to disk; any other code leaves the slot empty.
                    if (httpURLConnection.getResponseCode() == 200) {
                        try (final InputStream inputStream = httpURLConnection.getInputStream();
                             final FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            final byte[] array = new byte[8192];
                            int read;
                            while ((read = inputStream.read(array)) != -1) {
                                fileOutputStream.write(array, 0, read);
                            }
                        }
                        // A 200 reply with an empty body still counts as a failed slot.
                        downloaded = file.length() > 0L;
                    }
                    else {
                        downloaded = false;
                    }
                }
                catch (Exception ex) {
                    // Any URL or I/O error fails only this slot; the loop goes on to the next one.
                    downloaded = false;
                }
                finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                if (downloaded) {
                    photoPaths[n] = file.getAbsolutePath();
                    continue;
                }
            }
            // only a missing first photo counts as a failure
            if (n == 0) {
                success = false;
            }
        }
        this.activity.runOnUiThread(new ProfileUpdater(this.activity, success, this.profileJson, photoPaths));
    }
}
