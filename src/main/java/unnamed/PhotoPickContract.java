/*
 * Receives the image picked for a photo slot of the create screen (the result callback of
 * CreateActivity.photoPickLauncher). While PhotoTask kind 0 checks and saves the image off the UI
 * thread, the slot shows its progress and the form is held busy; kind 1 releases both. No image
 * picked leaves everything as it was.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.app.myfriend.CreateActivity;

public final class PhotoPickContract implements ActivityResultCallback<Uri> {
    public final CreateActivity activity;

    public PhotoPickContract(CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        CreateActivity activity = this.activity;
        if (uri == null || activity.isDestroyed()) {
            return;
        }
        int slot = activity.pickSlot;
        activity.submitting = true;
        activity.updateNextButton();
        activity.photoProgressBars[slot].setVisibility(View.VISIBLE);
        new Thread(new PhotoTask(activity, activity.getApplicationContext(), uri, slot)).start();
    }
}
