/*
 * One click listener serving several screens, which picks its action from kind and casts target to
 * the matching type. Kind 0 loads older chat messages, 1 finishes a rating screen, 2 toggles a
 * payment switch view, 3 runs a Function0 and 4 closes the current purchase screen. Any other
 * value navigates back from a card form. A target of the wrong type for its kind throws
 * ClassCastException on click.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.app.myfriend.DialogChatActivity;
import com.app.myfriend.R;
import com.app.myfriend.RatingActivity;
import com.app.myfriend._app;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import ru.rustore.sdk.pay.internal.presentation.ui.view.SdkPaySwitchView;

public final class SwitchingClickListener implements View.OnClickListener {

    public final byte kind;
    public final Object target;

    public SwitchingClickListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        byte viewKind = this.kind;
        Object targetObj = this.target;

        int chatPageLimit;
        ChatMessageAdapter adapterObj;
        DialogChatActivity activityObj;
        switch (viewKind) {
            case 0:
                adapterObj = (ChatMessageAdapter) targetObj;
                activityObj = adapterObj.activity;
                chatPageLimit = DialogChatActivity.REQUEST_CODE;

                ArrayList dataList = activityObj.messages;
                // Loading is skipped until the chat is initialized, while a load is already
                // running, once no more messages remain, or when nothing is loaded yet to page
                // back from.
                if (!activityObj.loaded || activityObj.loadingMore || !activityObj.hasMore || dataList.isEmpty()) {
                    return;
                }
                boolean offline = _app.isOffline();
                if (offline) {
                    String noNetTitle = activityObj.getString(R.string.l_no_net_title);
                    String noNetText = activityObj.getString(R.string.l_no_net_text);
                    _app.showMessageDialog(activityObj, noNetTitle, noNetText);
                    return;
                }
                // Set before sending, so repeated clicks are turned away by the check above while
                // the request is in flight.
                activityObj.loadingMore = true;

                HashMap requestParams = new HashMap<>();
                requestParams.put("action", "load");
                requestParams.put("touserid", activityObj.userId);

                // Older messages are requested relative to the first loaded one.
                JSONObject firstMessage = (JSONObject) dataList.get(0);
                // optInt yields 0 when the first message has no usable id; with id 1200 the
                // request asks for messages before "1200".
                int messageId = firstMessage.optInt("id");
                String beforeId = String.valueOf(messageId);
                requestParams.put("before", beforeId);

                // The server reply goes to a DialogResponseHandler of kind 2 for this activity.
                DialogResponseHandler responseCallback = new DialogResponseHandler(activityObj, (byte) 2);
                _app.sendRequest(activityObj, R.string.app_php_dialog_chat_v2, requestParams, responseCallback);
                break;

            case 1:
                Activity ratingActivity = (RatingActivity) targetObj;
                int[] colorArr = RatingActivity.ratingColors;
                ratingActivity.finish();
                break;

            case 2:
                SdkPaySwitchView switchViewObj = (SdkPaySwitchView) targetObj;
                int idSomething = SdkPaySwitchView.C;

                // A disabled view, or one without callback d, ignores the click; otherwise d
                // receives the opposite of c.
                boolean enabled = switchViewObj.isEnabled();
                if (!enabled) {
                    return;
                }
                Consumer callback = switchViewObj.d;
                if (callback == null) {
                    return;
                }
                boolean currentState = switchViewObj.c;
                Object newVal = callback.invoke(!currentState);
                break;

            case 3:
                Function0 completerObj = (Function0) targetObj;
                // The computed value is discarded; only the side effects of invoke matter here.
                Object resultVal = completerObj.invoke();
                break;

            case 4:
                PurchaseFragment fragmentObj = (PurchaseFragment) targetObj;
                PurchaseViewModel vm = (PurchaseViewModel) fragmentObj.viewModelLazy.getValue();
                PurchaseScreen purchaseScreen = vm.state.screenStore.current();
                // With no current screen, the click does nothing.
                if (purchaseScreen != null) {
                    purchaseScreen.close();
                }
                break;

            default:
                CardFormFragment cardFragment = (CardFormFragment) targetObj;
                CardViewModel cardVM = (CardViewModel) cardFragment.viewModelLazy.getValue();
                // Back navigation happens only when a back handler is currently set.
                BackNavigator navigationHandler = cardVM.navigation.holder.backHandler;
                if (navigationHandler != null) {
                    navigationHandler.navigateBack();
                }
                break;
        }
    }
}
