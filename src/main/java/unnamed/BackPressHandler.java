/*
 * Handles a back press for one of three targets chosen by a type code fixed at construction: 0 for
 * CardInfoActivity, 1 for CreateActivity, and any other value for a FragmentManager. onUpdate
 * casts the stored target to the class its type implies, so a mismatched pair fails with
 * ClassCastException. The FragmentManager constructor starts disabled and always uses type 2. The
 * activity constructor starts enabled and takes its type from the caller.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.app.myfriend.CardInfoActivity;
import com.app.myfriend.CreateActivity;

public final class BackPressHandler extends Switchable {

    public final byte type;
    public final Object target;

    @Override
    public final void onUpdate() {
        byte type = this.type;
        Object target = this.target;

        switch (type) {
            case 0: {
                CardInfoActivity dispatch = (CardInfoActivity) target;

                // A visible gift view uses up the back press by being hidden.
                if (dispatch.giftView.getVisibility() == View.VISIBLE) {
                    dispatch.giftView.setVisibility(View.GONE);
                } else {
                    this.setEnabledAll(false);
                    dispatch.getOnBackPressedDispatcher().onBackPressed();
                }

                return;
            }
            case 1: {
                CreateActivity dispatch = (CreateActivity) target;
                int flag = CreateActivity.NO_FLAG;

                // While submitting, the press is swallowed. Otherwise the activity goes back one
                // step and saves the draft before redrawing, e.g. step 3 becomes 2. At step 1 or
                // lower the activity closes.
                if (!dispatch.submitting) {
                    int step = dispatch.step;
                    if (step > 1) {
                        dispatch.step = step - 1;
                        dispatch.saveDraft();
                        dispatch.refreshStep();
                    } else {
                        dispatch.finish();
                    }
                }
                return;
            }
            default: {
                FragmentManager rawTarget = (FragmentManager) target;
                // Pending transactions run first so that the back-stack count includes them.
                rawTarget.executePendingTransactions();

                if (rawTarget.getBackStackEntryCount() > 0)
                    rawTarget.popBackStackImmediate();
                else
                    this.setEnabledAll(false);

                return;
            }
        }
    }

    public BackPressHandler(FragmentManager _target) {
        super(false);

        this.type = 2;
        this.target = _target;
    }

    public BackPressHandler(BaseActivity _target, byte type) {
        super(true);

        this.type = type;
        this.target = _target;
    }
}
