/*
 * Stand-in for the RuStore Pay SDK's switch view (not served here), under the member names the
 * copies read: c is the checked state, d the callback given the state a click asks for.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.view;

import android.content.Context;
import android.view.View;

import unnamed.Consumer;

public class SdkPaySwitchView extends View {
    public static int C;
    public boolean c;
    public Consumer d;

    public SdkPaySwitchView(Context context) {
        super(context);
    }
}
