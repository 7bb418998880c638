/*
 * A single View.OnClickListener serves many screens. The kind field picks a branch in onClick, and
 * first and second carry that branch's two inputs, cast to the types the branch expects. Branches
 * navigate, show or close dialogs and sheets, or hand the second object to a holder's listener
 * reference through set. A dispatcher built with objects that do not match its kind fails with
 * ClassCastException only when it is clicked.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.app.myfriend.CrashActivity;
import com.app.myfriend.DialogChatActivity;
import com.app.myfriend.EventsActivity;
import com.app.myfriend.MainActivity;
import com.app.myfriend.ProfileActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Values 0 to 24 have their own cases. Every other byte value, negatives included, falls to
     * default.
     */
    public final byte kind;
    /**
     * The required types depend on kind. For example, kind 3 needs a MainActivity and a Dialog,
     * and kind 5 needs a RatingAdapter and a String id.
     */
    public final Object first;
    public final Object second;

    /**
     * Parameters come in the order (first, second, kind). Swapping first and second still compiles
     * but fails at click time.
     */
    public ClickDispatcher(Object first, Object second, byte kind) {

        super();

        this.kind = kind;

        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {

        switch (this.kind) {

            case 0: {

                CrashActivity crashActivity = (CrashActivity) this.first;
                CaocConfig resultCallback = (CaocConfig) this.second;


                // Kinds 0 and 1 differ only in the activity type. Both pass the activity and the
                // crash config to CustomActivityOnCrash.restartApplication.
                CustomActivityOnCrash.restartApplication(crashActivity, resultCallback);
                break;
            }

            case 1: {

                DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity) this.first;
                CaocConfig resultCallback = (CaocConfig) this.second;

                CustomActivityOnCrash.restartApplication(defaultErrorActivity, resultCallback);
                break;
            }

            case 2: {

                ChatMessageAdapter chatMessageAdapter = (ChatMessageAdapter) this.first;
                String url = (String) this.second;

                DialogChatActivity dialogChatActivity = chatMessageAdapter.activity;

                int i = DialogChatActivity.REQUEST_CODE;

                // A full-screen, title-less dialog showing the image at url. A new dialog is built
                // on every click.
                final Dialog dialog = new

                        Dialog(dialogChatActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

                dialog.setContentView(R.layout.dialog_photo_view);

                ImageView photoView = dialog.findViewById(R.id.pv_img);

                // The url goes through the com.bumptech.glide call chain, whose last call targets
                // photoView.
                com.bumptech.glide.Glide

                        .with(dialogChatActivity)

                        .load(url)

                        .into(photoView);

                // DialogCloseListener kind 0 gets this dialog, so the close view ends it.
                dialog.findViewById(R.id.pv_close).setOnClickListener(new DialogCloseListener(dialog, (byte) 0));

                dialog.show();
                break;
            }

            case 3: {

                MainActivity mainActivity = (MainActivity) this.first;
                Dialog dialog = (Dialog) this.second;

                int i = MainActivity.INITIAL_STATE;

                // Filters are cleared before saveFilters, so the empty set is what gets stored.
                // reset runs last, after the dialog is gone.
                mainActivity.filters.clear();

                mainActivity.saveFilters();

                dialog.dismiss();

                mainActivity.reset();
                break;
            }

            case 4: {

                ProfileActivity profileActivity = (ProfileActivity) this.first;
                Dialog dialog = (Dialog) this.second;

                boolean flag = ProfileActivity.sLaunchFlag;

                // The dialog closes first. The toast then shows the minutes from
                // nextRetryDelayMinutes, for example 15 formatted into rs_no_wait, for the long
                // duration.
                dialog.dismiss();

                int min = profileActivity.nextRetryDelayMinutes();

                Toast.makeText

                        (profileActivity,

                                profileActivity.getString(R.string.rs_no_wait, min),

                                Toast.LENGTH_LONG)

                        .show();
                break;
            }

            case 5: {

                RatingAdapter ratingAdapter = (RatingAdapter) this.first;
                String id = (String) this.second;

                // Opens the screen named CardInfoActivity for the id in second, using the
                // adapter's activity as context.
                _app.openActivity(ratingAdapter.activity, "CardInfoActivity", id);
                break;
            }

            case 6: {

                Dialog dialog = (Dialog) this.first;
                Runnable onContinue = (Runnable) this.second;

                _app app = _app.instance;

                // The dialog closes whether or not a continuation was given. A null second is
                // allowed and only skips the run.
                dialog.dismiss();

                if (onContinue != null) {
                    onContinue.run();
                }
                break;
            }

            case 7: {

                CardStoryAdapter cardStoryAdapter = (CardStoryAdapter) this.first;
                UserProfile user = (UserProfile) this.second;

                // Kinds 7 and 10 behave the same: the UserProfile is passed to the adapter's
                // listener.
                cardStoryAdapter.listener.onItemClick(user);
                break;
            }

            case 8: {

                EventAdapter eventAdapter = (EventAdapter) this.first;
                EventItem item = (EventItem) this.second;

                // The adapter callback's activity is cast to EventsActivity, so this kind works
                // only for adapters whose callback holds one.
                EventsActivity eventsActivity = (EventsActivity)

                        eventAdapter.callback.activity;

                int i = EventsActivity.INITIAL_STATE;

                // When showAll is false the item is not opened. A sheet appears instead, whose
                // confirm action is TaskRunnable kind 2 and whose second button uses the ci_later
                // text.
                if (!eventsActivity.showAll) {

                    _app.showSheetDialog(

                            eventsActivity,

                            eventsActivity.getString(R.string.ev_prem_title),

                            eventsActivity.getString(R.string.ev_prem_text),

                            eventsActivity.getString(R.string.ev_banner_btn),

                            new TaskRunnable(eventsActivity, (byte) 2),

                            eventsActivity.getString(R.string.ci_later));

                } else {

                    String id = item.userId;

                    // A null or empty id is ignored: nothing opens and nothing is shown.
                    if (id != null && !id.isEmpty()) {

                        _app.openActivity(eventsActivity, "CardInfoActivity", item.userId);
                    }
                }
                break;
            }

            case 9: {

                GiftHolder giftHolder = (GiftHolder) this.first;
                GiftItem gift = (GiftItem) this.second;

                // Everything besides the gift comes from the holder's GiftCallback: activity, pay
                // dialog, both ids, the flags array and the callback.
                GiftCallback giftCallback = giftHolder.giftCallback;

                Activity activity = giftCallback.activity;

                Dialog payDialog = giftCallback.dialog;

                String userId = giftCallback.userId;
                String receiverId = (String) giftCallback.receiverId;

                boolean[] callback = giftCallback.flags;
                ResponseCallback callback2 = giftCallback.callback;

                // This only asks for confirmation, with the gift name and receiverId in the text.
                // Sending is left to GiftNavigationTask, which runs from the sheet's send button.
                _app.showSheetDialog(

                        activity,

                        activity.getString(R.string.g_confirm_title),

                        activity.getString(R.string.g_confirm_text, gift.name, receiverId),

                        activity.getString(R.string.g_send),

                        new GiftNavigationTask(activity, payDialog, userId, receiverId, gift, callback, callback2),

                        activity.getString(R.string.g_cancel));

                break;
            }

            case 10: {

                CardStoryAdapter cardStoryAdapter = (CardStoryAdapter) this.first;
                UserProfile user = (UserProfile) this.second;

                cardStoryAdapter.listener.onItemClick(user);
                break;
            }

            case 11: {

                CardHolder cardHolder = (CardHolder) this.first;
                NoopHandler noop = (NoopHandler) this.second;

                // This case and the ones below hand second to the holder's listener.
                cardHolder.listener.invoke(noop);
                break;
            }

            case 12: {

                DeliveryHolder deliveryHolder = (DeliveryHolder) this.first;
                DeliveryListener listener = (DeliveryListener) this.second;

                deliveryHolder.listener.invoke(listener);
                break;
            }

            case 13: {

                PaymentMethodViewHolder paymentMethodViewHolder = (PaymentMethodViewHolder) this.first;
                AmountListener amountListener = (AmountListener) this.second;

                paymentMethodViewHolder.listener.invoke(amountListener);
                break;
            }

            case 14: {

                SplitHolder splitHolder = (SplitHolder) this.first;
                SplitListener splitListener = (SplitListener) this.second;

                splitHolder.listener.invoke(splitListener);
                break;
            }

            case 15: {

                EripItemViewHolder eripItemViewHolder = (EripItemViewHolder) this.first;
                EripListener eripListener = (EripListener) this.second;

                eripItemViewHolder.callback.invoke(eripListener);
                break;
            }

            case 16: {

                RouteHolder routeHolder = (RouteHolder) this.first;
                SplitListener splitListener = (SplitListener) this.second;

                routeHolder.listener.invoke(splitListener);
                break;
            }

            case 17: {

                BankHolder bankHolder = (BankHolder) this.first;
                EripListener eripListener = (EripListener) this.second;

                bankHolder.listener.invoke(eripListener);
                break;
            }

            case 18: {

                SberPayItemViewHolder sberPayItemViewHolder = (SberPayItemViewHolder) this.first;
                EmptyCallback emptyCallback = (EmptyCallback) this.second;

                sberPayItemViewHolder.callbacks.invoke(emptyCallback);
                break;
            }

            case 19: {

                MirHolder mirHolder = (MirHolder) this.first;
                EmptyCallback emptyCallback = (EmptyCallback) this.second;

                mirHolder.listener.invoke(emptyCallback);
                break;
            }

            case 20: {

                LoyaltyHolder loyaltyHolder = (LoyaltyHolder) this.first;
                ReceiptListener loyaltyListener = (ReceiptListener) this.second;

                loyaltyHolder.listener.invoke(loyaltyListener);
                break;
            }

            case 21: {

                TopUpHolder topUpHolder = (TopUpHolder) this.first;
                ReceiptListener topUpListener = (ReceiptListener) this.second;

                topUpHolder.listener.invoke(topUpListener);
                break;
            }

            case 22: {

                SbpItemViewHolder sbpItemViewHolder = (SbpItemViewHolder) this.first;
                ZoneListener zoneListener = (ZoneListener) this.second;

                sbpItemViewHolder.clickListener.invoke(zoneListener);
                break;
            }

            case 23: {

                ZoneHolder zoneHolder = (ZoneHolder) this.first;
                ZoneListener zoneListener = (ZoneListener) this.second;

                zoneHolder.listener.invoke(zoneListener);
                break;
            }

            case 24: {

                HistoryHolder historyHolder = (HistoryHolder) this.first;
                HistoryListener historyListener = (HistoryListener) this.second;

                historyHolder.listener.invoke(historyListener);
                break;
            }

            // Handles every kind not listed above, so first must then be an OtherHolder and second
            // a NoopHandler.
            default: {

                OtherHolder otherHolder = (OtherHolder) this.first;
                NoopHandler noop = (NoopHandler) this.second;

                otherHolder.listener.invoke(noop);
            }
        }
    }
}
