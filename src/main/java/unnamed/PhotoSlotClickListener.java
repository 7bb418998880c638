/*
 * Click handler of one photo slot on the create screen. Kind 0 (the slot) remembers the slot and
 * opens the image picker, whose result goes to PhotoPickContract; kind 1 (the slot's "×") empties
 * the slot and saves the draft. Both ignore clicks while a photo is being checked or the form is
 * being sent.
 */
package unnamed;

import android.view.View;

import com.app.myfriend.CreateActivity;

public final class PhotoSlotClickListener implements View.OnClickListener {
    public final CreateActivity activity;
    public final int slot;
    public final byte kind;

    public PhotoSlotClickListener(CreateActivity activity, int slot, byte kind) {
        this.activity = activity;
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CreateActivity activity = this.activity;
        if (activity.submitting) {
            return;
        }
        if (this.kind == 0) {
            activity.pickSlot = this.slot;
            activity.photoPickLauncher.launch("image/*");
            return;
        }
        activity.photoPaths[this.slot] = null;
        activity.loadPhotoSlot(this.slot);
        activity.saveDraft();
        activity.updateNextButton();
    }
}
