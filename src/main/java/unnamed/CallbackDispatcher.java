/*
 * Serves as one callback object for many unrelated listener interfaces. The constructor stores a
 * kind byte plus a target and a payload. Each interface method casts those two fields to the types
 * it expects and, where it handles several cases, switches on kind. Callers must match the kind
 * and objects to the interface through which the instance will be called, because a mismatch
 * surfaces as ClassCastException when the callback fires. The methods share no state beyond these
 * three fields.
 */
package unnamed;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.os.CancellationSignal;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.myfriend.CardInfoActivity;
import com.app.myfriend.ProfileActivity;
import com.app.myfriend.R;
import com.app.myfriend.SubsActivity;
import com.app.myfriend._app;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class CallbackDispatcher implements SynchronizationGuard.CriticalSection<Object>, OnCompleteListener, ComponentFactory, ResponseCallback, OnApplyWindowInsetsListener, Continuation, CancellationSignal.OnCancelListener {
    public final byte kind;
    public final Object target;
    public final Object payload;

    public CallbackDispatcher(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final Object execute() {
        byte b = this.kind;
        Object obj = this.payload;
        // The target is cast to UploadContext before the switch, so every kind reaching execute
        // needs one.
        UploadContext uploadContext = (UploadContext) this.target;
        switch (b) {
            case 9:
                ArrayList events = (ArrayList) obj;
                EventStore eventStore = (EventStore) uploadContext.eventStore;
                // An empty id list is skipped, so no statement with an empty IN list is built;
                // otherwise all listed rows are deleted in one statement.
                if (events.iterator().hasNext()) {
                    String statement = "DELETE FROM events WHERE _id in ".concat(EventStore.toIdList(events));
                    eventStore.getDatabase().compileStatement(statement).execute();
                }
                return null;
            default:
                // Any other kind treats the payload as a map from key to count, and records each
                // count as dropped for that key with reason INVALID_PAYLOD.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) obj).entrySet()) {
                    EventStore metricsStore = (EventStore) uploadContext.eventStore;
                    long j = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    metricsStore.recordDropped(j, EventStore.DropReason.INVALID_PAYLOD, key);
                }
                return null;
        }
    }

    @Override
    public final Object then(Task taskResult) {
        Map pairHolder = (Map) this.target;
        String key = (String) this.payload;
        // Removal happens under the pending map's own lock, so other code touching it must lock
        // the same object. The task result is then passed on unchanged.
        synchronized (pairHolder) {
            pairHolder.remove(key);
        }
        return taskResult;
    }

    @Override
    public final void onCancel() {
        Animator animator = (Animator) this.target;
        Object operation = this.payload;
        // Ending the animator jumps it to its final state. The log line is written only when
        // FragmentManager logging is on (VERBOSE).
        animator.end();
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        byte b = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (b) {
            case 1:
                CardInfoActivity cardActivity = (CardInfoActivity) obj2;
                String name = (String) obj;
                int i = CardInfoActivity.DEFAULT_FLAGS;
                // Responses that arrive after the screen is closing or destroyed are dropped.
                if (cardActivity.isFinishing() || cardActivity.isDestroyed()) {
                    return;
                }
                if (jSONObject != null) {
                    if (jSONObject.optBoolean("ok")) {
                        // A missing added field counts as true, so the done message is shown. The
                        // toast is short because its duration is 0.
                        Toast.makeText(cardActivity, cardActivity.getString(jSONObject.optBoolean("added", true) ? R.string.ci_fav_done : R.string.ci_fav_exists, name), Toast.LENGTH_SHORT).show();
                        return;
                    } else if ("no_profile".equals(jSONObject.optString("err"))) {
                        _app.showNoConnectionDialog(cardActivity);
                        return;
                    } else if ("hidden".equals(jSONObject.optString("err"))) {
                        cardActivity.showHiddenDialog();
                        return;
                    } else if ("user_hidden".equals(jSONObject.optString("err"))) {
                        cardActivity.showUserHiddenDialog();
                        return;
                    }
                }
                // Reached for a null response and for any err not matched above, including a
                // missing one, since optString then returns an empty string.
                _app.showMessageDialog(cardActivity, cardActivity.getString(R.string.l_err_title), cardActivity.getString(R.string.l_err_text));
                return;
            case 6:
                ProfileActivity profileActivity = (ProfileActivity) obj2;
                String str = (String) obj;
                boolean z = ProfileActivity.sLaunchFlag;
                if (profileActivity.isDestroyed()) {
                    return;
                }
                // The overlay is hidden before any outcome is shown, including on failure.
                profileActivity.setOverlayVisible(false);
                if (jSONObject == null) {
                    profileActivity.showToast(R.string.sup_err);
                    return;
                } else if (jSONObject.optBoolean("ok")) {
                    profileActivity.showCodeDialog(str);
                    return;
                } else {
                    String err = jSONObject.optString("err");
                    // A wait error shows the same code dialog as success does.
                    if ("wait".equals(err)) {
                        profileActivity.showCodeDialog(str);
                        return;
                    } else if ("not_found".equals(err)) {
                        profileActivity.showToast(R.string.rs_not_found);
                        return;
                    } else {
                        profileActivity.showToast(R.string.rs_mail_err);
                        return;
                    }
                }
            default:
                SubsActivity subsActivity = (SubsActivity) obj2;
                PurchaseData purchaseHistoryRecord = (PurchaseData) obj;
                int i2 = SubsActivity.DEFAULT_MODE;
                // On failure, an error is shown only while the screen is alive and the record's
                // state is 1; other states fail silently.
                if (jSONObject == null || !jSONObject.optBoolean("ok")) {
                    if (subsActivity.isActivityGone() || purchaseHistoryRecord.source != 1) {
                        return;
                    }
                    _app.showMessageDialog(subsActivity, subsActivity.getString(R.string.subs_activate_error_title), subsActivity.getString(R.string.subs_activate_error_text));
                    return;
                } else if (subsActivity.isActivityGone()) {
                    return;
                } else {
                    if (purchaseHistoryRecord.source == 1) {
                        if (subsActivity.isActivityGone() || subsActivity.paymentChecked) {
                            return;
                        }
                        // Set before the dialog is shown, so a later response for the same screen
                        // cannot show it again.
                        subsActivity.paymentChecked = true;
                        Dialog dialog = _app.showSheetDialog(subsActivity, subsActivity.getString(R.string.subs_success_title), subsActivity.getString(R.string.subs_success_text), subsActivity.getString(R.string.l_ok), new TaskRunnable(subsActivity, (byte) 8), null);
                        if (dialog == null) {
                            return;
                        }
                        // Back presses and outside touches do not dismiss the dialog; its OK
                        // action is a TaskRunnable of kind 8.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        return;
                    }
                    // A successful response for a record in any state other than 1 just closes the
                    // screen.
                    subsActivity.finish();
                    return;
                }
        }
    }

    @Override
    public final Object create(ComponentContainer lazy) {
        byte b = this.kind;
        Object obj = this.payload;
        // The target is always a name string here: a trace section label for kind 2, and otherwise
        // the first value of the returned Credentials.
        String name = (String) this.target;
        switch (b) {
            case 2:
                Component registrar = (Component) obj;
                // The finally block ends the section even if the delegated call throws, keeping
                // begin and end balanced on this thread.
                try {
                    Trace.beginSection(name);
                    return registrar.getFactory().create(lazy);
                } finally {
                    Trace.endSection();
                }
            default:
                ComponentScope componentScope = (ComponentScope) obj;
                Context context = (Context) lazy.get(Context.class);
                // Stays empty when nothing matches, for example a phone for type 26 or a missing
                // installer.
                String value = "";
                // Type 24 reports the target SDK, 25 the minimum SDK and 26 a form-factor word;
                // any other type reports the installer package name run through
                // FirebaseCommonRegistrar.a.
                switch (componentScope.type) {
                    case 24:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    case 25:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            value = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        break;
                    case 26:
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        }
                        break;
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = installerPackageName.replace(' ', '_').replace('/', '_');
                        }
                        break;
                }
                return new Credentials(name, value);
        }
    }

    @Override
    public final void onComplete(Task taskResult) {
        byte b = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (b) {
            case 4:
                Intent intent = (Intent) obj;
                FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) obj2;
                // Kind 4 hands the intent to the service's a method and ignores the task result.
                firebaseMessagingService.handleIntent(intent);
                return;
            default:
                String current = (String) obj2;
                TokenCallback callback = (TokenCallback) obj;
                _app app = _app.instance;
                // The target string is the fallback, replaced only by a successful, non-null task
                // result.
                if (taskResult.isSuccessful() && taskResult.getResult() != null) {
                    current = (String) taskResult.getResult();
                }
                // An empty token is not saved, but the callback still receives it.
                if (!current.isEmpty()) {
                    _app.getAppPreferences().edit().putString(_app.instance.getString(R.string.var_k_fb), current).apply();
                }
                callback.onToken(current);
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        View topView = (View) this.target;
        View bottomView = (View) this.payload;
        int i = CardInfoActivity.DEFAULT_FLAGS;
        // 647 is the combined insets type mask
        Insets h = windowInsetsCompat.getInsets(647);
        // The top view gets the left, top and right insets added to fixed dp padding, plus a fixed
        // bottom. For example, an h.top of 63 plus a dpToPx(8.0f) of 21 gives a top padding of 84.
        topView.setPadding(_app.dpToPx(16.0f) + h.left, _app.dpToPx(8.0f) + h.top, h.right + _app.dpToPx(16.0f), _app.dpToPx(8.0f));
        // The bottom view takes the side and bottom insets, with a fixed 28 dp top.
        bottomView.setPadding(_app.dpToPx(16.0f) + h.left, _app.dpToPx(28.0f), h.right + _app.dpToPx(16.0f), _app.dpToPx(12.0f) + h.bottom);
        // Hands back the consumed value instead of windowInsetsCompat, since both views have
        // already folded the insets into their padding.
        return WindowInsetsCompat.CONSUMED;
    }
}
