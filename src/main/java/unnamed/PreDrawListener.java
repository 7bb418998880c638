/*
 * Registers itself both as a pre-draw listener and as an attach-state listener on the view. It
 * removes both registrations before it runs the action.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs the action once, on the view's next pre-draw pass.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener,
    View.OnAttachStateChangeListener {

  public static void doOnPreDraw(View view, Runnable action) {
    if (view == null) {
      // A null view throws, and no listener is registered.
      throw new NullPointerException("view == null");
    } else {
      PreDrawListener listener = new PreDrawListener(view, action);
      view.getViewTreeObserver().addOnPreDrawListener(listener);
      view.addOnAttachStateChangeListener(listener);
    }
  }

  public final View view;
  public final Runnable action;

  public ViewTreeObserver observer;

  public PreDrawListener(View view, Runnable action) {
    this.view = view;
    // The observer is stored because the one removed from must be the one added to. Android can
    // replace a view's ViewTreeObserver once the observer is no longer alive.
    this.observer = view.getViewTreeObserver();
    this.action = action;
  }

  @Override
  public boolean onPreDraw() {
    final ViewTreeObserver viewTreeObserver = this.observer;
    final View view = this.view;
    // A dead observer throws on removal, so the view's current observer is used in its place.
    if (viewTreeObserver.isAlive()) {
      viewTreeObserver.removeOnPreDrawListener(this);
    } else {
      view.getViewTreeObserver().removeOnPreDrawListener(this);
    }
    view.removeOnAttachStateChangeListener(this);
    action.run();
    // Returning true lets the current drawing pass go ahead.
    return true;
  }

  @Override
  public void onViewAttachedToWindow(View v) {
    // Attaching can give the view a new observer, so the stored one is refreshed and the later
    // removal targets the right one.
    this.observer = v.getViewTreeObserver();
  }

  @Override
  public void onViewDetachedFromWindow(View v) {
    // When the view is detached first, both listeners are removed and the action never runs.
    View view = this.view;
    if (observer.isAlive()) {
      observer.removeOnPreDrawListener(this);
    } else {
      view.getViewTreeObserver().removeOnPreDrawListener(this);
    }
    view.removeOnAttachStateChangeListener(this);
  }
}
