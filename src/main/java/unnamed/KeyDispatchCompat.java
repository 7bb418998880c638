/*
 * Dispatches a key event to a window callback the way newer platforms do. From API 28 on it hands
 * the event straight to the component. Below that, an Activity first offers the menu key to its
 * action bar's onMenuKeyEvent through reflection, and a Dialog first offers any key to its private
 * key listener. Both then fall back through window dispatch, unhandled-event dispatch and
 * KeyEvent.dispatch. The reflective lookups run once and are cached in static fields shared by all
 * calls.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.core.view.KeyEventDispatcher;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class KeyDispatchCompat {
    /**
     * Set after the first lookup attempt, whether or not onMenuKeyEvent was found, so a missing
     * method is not searched for again.
     */
    public static boolean sInitialized = false;

    /**
     * Stays null when the action bar class has no public onMenuKeyEvent(KeyEvent).
     */
    public static Method sOnMenuKeyEventMethod;

    public static boolean sAttemptedDialogListenerLookup = false;

    /**
     * Follows the same once-only pattern as the action bar method. It stays null if Dialog has no
     * mOnKeyListener, and then the listener step is skipped.
     */
    public static Field sDialogKeyListenerField;

    public static boolean dispatchKeyEvent(KeyEventDispatcher.Component component, View view,
                                           Window.Callback cb, KeyEvent event) {
        // With no component there is nothing to receive the event, so it is reported as unhandled.
        if (component == null) return false;
        if (Build.VERSION.SDK_INT >= 28) return component.superDispatchKeyEvent(event);

        if (cb instanceof Activity) {
            Activity activity = (Activity) cb;
            activity.onUserInteraction();
            Window win = activity.getWindow();
            if (win.hasFeature(Window.FEATURE_ACTION_BAR)) {
                final ActionBar actionBar = activity.getActionBar();
                final boolean isOverflowKey =
                        event.getKeyCode() == KeyEvent.KEYCODE_MENU;
                if (isOverflowKey && actionBar != null) {
                    if (!sInitialized) {
                        try {
                            Class cls = actionBar.getClass();
                            sOnMenuKeyEventMethod =
                                    cls.getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException e) {
                        }
                        sInitialized = true;
                    }
                    Method m = sOnMenuKeyEventMethod;
                    if (m != null) {
                        try {
                            Object result = m.invoke(actionBar, event);
                            // Only a non-null Boolean true consumes the event. Any other result,
                            // or a failed invoke, falls through to window dispatch.
                            if (result != null && (boolean) result) return true;
                        } catch (IllegalAccessException | InvocationTargetException e) {
                        }
                    }
                }
            }
            // The first step that returns true ends dispatch, so later steps only see events the
            // earlier ones left unhandled. A null decor view gives KeyEvent.dispatch a null
            // dispatcher state.
            return win.superDispatchKeyEvent(event)
                    || ViewSupport.dispatchUnhandledKeyEvent(win.getDecorView(), event)
                    || event.dispatch(activity,
                    win.getDecorView() != null
                            ? win.getDecorView().getKeyDispatcherState() : null, activity);
        }

        if (cb instanceof Dialog) {
            Dialog dialog = (Dialog) cb;
            if (!sAttemptedDialogListenerLookup) {
                try {
                    sDialogKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    sDialogKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                }
                sAttemptedDialogListenerLookup = true;
            }
            Field oklField = sDialogKeyListenerField;
            DialogInterface.OnKeyListener listener = null;
            if (oklField != null) {
                try {
                    listener = (DialogInterface.OnKeyListener) oklField.get(dialog);
                } catch (IllegalAccessException e) {
                }
            }
            return (listener != null && listener.onKey(dialog, event.getKeyCode(), event))
                    || dialog.getWindow().superDispatchKeyEvent(event)
                    || ViewSupport.dispatchUnhandledKeyEvent(dialog.getWindow().getDecorView(), event)
                    || event.dispatch(dialog,
                    dialog.getWindow().getDecorView() != null
                            ? dialog.getWindow().getDecorView().getKeyDispatcherState() : null,
                    dialog);
        }

        // A callback that is neither Activity nor Dialog tries the given view's unhandled-event
        // path before the component.
        return (view != null && ViewSupport.dispatchUnhandledKeyEvent(view, event))
                || component.superDispatchKeyEvent(event);
    }

}
