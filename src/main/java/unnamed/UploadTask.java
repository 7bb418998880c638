/*
 * Builds the create-card request off the UI thread: the form's values, and each filled slot's
 * saved JPEG as Base64 text in photo1..photo3 (the slot's file number), the way the chat photo is
 * sent. ShowKeyboardTask kind 4 then sends the map to app_php_create_v2 from the UI thread. A photo
 * file that can't be read is left out.
 */
package unnamed;

import android.util.Base64;

import com.app.myfriend.CreateActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

public final class UploadTask implements Runnable {
    public final CreateActivity activity;
    public final String age, city, need, orient, goal, about, c1, c2;
    public final String[] photos;

    public UploadTask(CreateActivity activity, String age, String city, String need, String orient, String goal,
                      String about, String c1, String c2, String[] photos) {
        this.activity = activity;
        this.age = age;
        this.city = city;
        this.need = need;
        this.orient = orient;
        this.goal = goal;
        this.about = about;
        this.c1 = c1;
        this.c2 = c2;
        this.photos = photos;
    }

    @Override
    public final void run() {
        // The names are those the edit_data reply uses for the same values.
        HashMap<String, String> params = new HashMap<>();
        params.put("age", this.age);
        params.put("city", this.city);
        params.put("need", this.need);
        params.put("orientation", this.orient);
        params.put("goal", this.goal);
        params.put("about", this.about);
        params.put("contact_main", this.c1);
        params.put("contact_extra", this.c2);
        for (int i = 0; i < this.photos.length; i++) {
            if (this.photos[i] == null) {
                continue;
            }
            try (FileInputStream in = new FileInputStream(this.photos[i])) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                params.put("photo" + (i + 1), Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            } catch (IOException e) {
                // an unreadable photo is not sent
            }
        }
        this.activity.runOnUiThread(new ShowKeyboardTask(this.activity, params, (byte) 4));
    }
}
