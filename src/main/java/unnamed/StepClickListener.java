/*
 * One click handler class serves three buttons of the step-by-step create screen. Mode 0 goes back
 * a step, mode 1 saves and closes, and any other mode goes forward or submits. Every mode ignores
 * clicks while submitting is true, so a second tap cannot start a second submit or change the step
 * during one.
 */
package unnamed;

import android.view.View;

import com.app.myfriend.CreateActivity;

public final class StepClickListener implements View.OnClickListener {
    public final byte mode;

    public final CreateActivity activity;

    public StepClickListener(CreateActivity createActivity, byte mode) {
        this.mode = mode;
        this.activity = createActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CreateActivity createActivity = this.activity;
                int i = CreateActivity.NO_FLAG;
                if (createActivity.submitting) {
                    return;
                }
                // On the first step there is nothing to go back to, so the activity closes; step 1
                // or lower finishes it, and step 3 becomes 2.
                if (createActivity.step <= 1) {
                    createActivity.finish();
                    return;
                }
                createActivity.step--;
                // The draft is saved before refreshStep, so the stored draft already holds the new
                // step when the screen is redrawn.
                createActivity.saveDraft();
                createActivity.refreshStep();
                return;
            case 1:
                CreateActivity createActivity2 = this.activity;
                int i2 = CreateActivity.NO_FLAG;
                if (createActivity2.submitting) {
                    return;
                }
                // The draft is saved before finish, so leaving keeps the user's progress.
                createActivity2.saveDraft();
                createActivity2.finish();
                return;
            default:
                CreateActivity createActivity3 = this.activity;
                int i3 = CreateActivity.NO_FLAG;
                if (createActivity3.submitting) {
                    return;
                }
                // The current step must pass isStepValid before moving on, so a step with invalid
                // input blocks both advance and submit.
                if (!createActivity3.isStepValid(createActivity3.step)) {
                    return;
                }
                int i4 = createActivity3.step;
                // Step 7 or higher is the last one: the draft is saved and submit is called. Step
                // 3 instead becomes 4 and the screen is refreshed.
                if (i4 >= 7) {
                    createActivity3.saveDraft();
                    createActivity3.submit();
                    return;
                }
                createActivity3.step = i4 + 1;
                createActivity3.saveDraft();
                createActivity3.refreshStep();
                return;
        }
    }
}
