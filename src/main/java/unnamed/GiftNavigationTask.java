/*
 * Runs one of two unrelated jobs selected by kind. Kind 0 finds the current child of the layout
 * manager, writes a one-based position and the total, and dims the previous and next views at the
 * list ends. Kind 1 sends one gift request, guarded by a shared one-element flag array, and passes
 * the result to a GiftCallback.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.app.myfriend.R;
import com.app.myfriend._app;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A {@link Runnable} that either updates the position indicator of a paged list
 * or sends a gift to a user.
 */
public final class GiftNavigationTask implements Runnable {

   /**
    * 0 means the position update and 1 means sending a gift; run casts the shared fields according
    * to this value.
    */
   public final byte kind;

   public final Activity activity;
   /**
    * Both modes reuse these fields: helper holds the ScrollHelper in kind 0 but the Dialog in kind
    * 1, and items holds the list or the count string.
    */
   public final Object helper;
   public final Object first;
   public final Serializable items;
   public final Object label;
   public final Object extras;
   public final Object secondary;

   /**
    * Creates a task that updates the position indicator.
    *
    * @param exoScrollHelper the scroll helper
    * @param lm              the linear layout manager
    * @param rvChildrenList  the list of shown items
    * @param tvPosition      the TextView used for the current position
    * @param act             the parent {@link android.app.Activity}
    * @param ivPrev          a view that is opaque if a previous item exists and translucent otherwise
    * @param ivNext          a view that is opaque if a next item exists and translucent otherwise
    */
   public GiftNavigationTask(final PagerSnapHelper exoScrollHelper, final LinearLayoutManager lm, final ArrayList rvChildrenList, final TextView tvPosition, final Activity act, final View ivPrev, final View ivNext) {
      kind = 0;
      helper = exoScrollHelper;
      first = lm;
      items = rvChildrenList;
      label = tvPosition;
      activity = act;
      extras = ivPrev;
      secondary = ivNext;
   }

   public GiftNavigationTask(Activity activity, Dialog dialog, String touserid, String num, GiftItem pItem, boolean[] hasRun, ResponseCallback responseListener) {
      kind = 1;
      this.activity = activity;
      helper = dialog;
      first = touserid;
      items = num;
      label = pItem;
      extras = hasRun;
      secondary = responseListener;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0:
            View activeChild = null;

            // The child the snap helper holds in place is the one shown.
            activeChild = ((PagerSnapHelper) helper).findSnapView((LinearLayoutManager) first);

            int activePos;

            if (activeChild == null) {
               activeChild = ((LinearLayoutManager) first).findViewByPosition(((LinearLayoutManager) first).findFirstVisibleItemPosition());
               // No visible child counts as position 0; negative positions are clamped too
               activePos = Math.max(0, activeChild == null ? -1 : ((LinearLayoutManager) first).getPosition(activeChild));
            } else {
               activePos = ((LinearLayoutManager) first).getPosition(activeChild);
            }

            // Example: activePos 0 with 5 items passes 1 and 5 to g_pos, sets the previous view to
            // 0.3 alpha and the next view to 1.
            final int size = ((ArrayList) items).size();
            ((TextView) label).setText(activity.getString(R.string.g_pos, activePos + 1, size));

            ((View) extras).setAlpha(activePos > 0 ? 1f : 0.3f);
            ((View) secondary).setAlpha(activePos < size - 1 ? 1f : 0.3f);
            break;
         default:
            // A true flag means a send has already begun, so repeated runs do nothing.
            if (!((boolean[]) extras)[0]) {
               // When offline, a message is shown but the flag stays false, so a later run can try
               // again.
               if (_app.isOffline()) {
                  _app.showMessageDialog(activity, activity.getString(R.string.l_no_net_title), activity.getString(R.string.l_no_net_text));
               } else {

                  ((boolean[]) extras)[0] = true;

                  final HashMap<String, String> data = new HashMap<>();
                  data.put("action", "send");
                  data.put("touserid", (String) first);
                  data.put("gift", ((GiftItem) label).id);

                  // The count string reaches only the callback; the request itself carries the
                  // action, the recipient id and the gift id.
                  _app.sendRequest(activity, R.string.app_php_gifts_v2, data, new GiftCallback((boolean[]) extras, activity, (Dialog) helper, (ResponseCallback) secondary, (GiftItem) label, (String) items));
               }
            }
      }
   }
}
