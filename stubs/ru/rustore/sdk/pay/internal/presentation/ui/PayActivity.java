/*
 * Stand-in for the RuStore Pay SDK's payment screen (not served here). The stand-in client never
 * leaves a payment pending, so nothing starts it; B is the static the copies read, under that name.
 */
package ru.rustore.sdk.pay.internal.presentation.ui;

import android.app.Activity;

public class PayActivity extends Activity {
    public static int B;
}
