/*
 * Finishes an animator-driven fragment effect. When the animator ends, the listener releases the
 * view from the controller's container transition and applies the operation's final state to the
 * view, but only for a hide animation. It then signals the completion object and logs at verbose
 * level when enabled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;

public final class FragmentAnimatorListener extends AnimatorListenerAdapter {
   public final FragmentAnimator completion;
   public final boolean isHide;
   public final EffectOperation operation;
   public final View view;
   public final EffectsController transition;

   public FragmentAnimatorListener(EffectsController transition, View view, boolean isHide, EffectOperation operation,
                                   FragmentAnimator completion) {
      this.transition = transition;
      this.view = view;
      this.isHide = isHide;
      this.operation = operation;
      this.completion = completion;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      // ViewGroup.endViewTransition lets the container finish detaching a view it was keeping
      // visible for the animation.
      this.transition.container.endViewTransition(this.view);
      if (this.isHide) {
         int finalState = this.operation.finalState;
         View view = this.view;
         CommonUtils.applyState(view, finalState);
      }

      this.completion.finish();
      if (PurchaseScreen.isLogLevelEnabled(2)) {
         Log.v("FragmentManager", "Animator from operation " + this.operation + " has ended.");
      }

   }
}
