/*
 * The subscription offer screen and its purchase through the billing stand-in, which
 * answers unpaid unless a test here sets it paid.
 */
package com.app.myfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.BillingForTest;

public class SubsTest extends AppTestBase {

    /**
     * Every test begins with unpaid billing; the paid test calls freshProcess(true) again before
     * opening the screen.
     */
    @Before
    public void freshBilling() throws Exception {
        BillingForTest.freshProcess(false);
    }

    /**
     * The activity class is named by string, so the intent is built without a class literal.
     */
    private static Intent subsIntent() {
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.app.myfriend.SubsActivity");
    }

    /**
     * Reads the premium flag from the server's dialogs load reply; a missing flag counts as false.
     */
    private static boolean premium() throws Exception {
        return post("dialogs", "userid", _app.userId, "action", "load").optBoolean("premium");
    }

    @Test
    public void offerShowsLabelsFeaturesPulseAndHandsIntentsToTheRedirectHandler() {
        // The month label has spaces around it and should show trimmed; the year label is blank,
        // so the screen should fall back to subs_y_def.
        _app.getAppPreferences().edit().putString("button_subs_m", "  Месяц — 299 ₽  ").putString("button_subs_y", " ").apply();
        // The launch intent carries a data URI, which the screen passes to intentHandler.
        Intent launch = subsIntent().setData(Uri.parse("myfriend://pay/return"));
        ActivityController<SubsActivity> controller = Robolectric.buildActivity(SubsActivity.class, launch).setup();
        SubsActivity subs = controller.get();
        assertEquals("Месяц — 299 ₽", ((Button) subs.findViewById(R.id.btn_month)).getText().toString());
        assertEquals(subs.getString(R.string.subs_y_def), subs.yearButton.getText().toString());
        LinearLayout features = subs.findViewById(R.id.subs_features);
        // Each newline-separated line of subs_features becomes one row; the row's child at index 1
        // shows the line trimmed, with a single trailing period removed.
        String[] items = subs.getString(R.string.subs_features).split("\n");
        assertEquals(items.length, features.getChildCount());
        LinearLayout first = (LinearLayout) features.getChildAt(0);
        assertEquals(items[0].trim().replaceAll("\\.$", ""), ((TextView) first.getChildAt(1)).getText().toString());
        // Robolectric ends endless animators after one repeat, so the pulse is checked as set up
        assertSame(subs.yearButton, subs.pulseAnimator.getTarget());
        assertEquals(ValueAnimator.INFINITE, shadowOf(subs.pulseAnimator).getActualRepeatCount());
        assertEquals(ValueAnimator.REVERSE, subs.pulseAnimator.getRepeatMode());
        assertNotNull(subs.purchaseClient);
        assertNotNull(subs.intentHandler);
        // no payment is pending with the stand-in, so neither intent resumes a payment screen
        Intent back = subsIntent().setData(Uri.parse("myfriend://pay/again"));
        // A new intent replaces getIntent() but starts no activity, since no payment is pending.
        controller.newIntent(back);
        idle();
        assertSame(back, subs.getIntent());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void buyChecksNetworkAndAvailabilityAndEndsUnpaid() throws Exception {
        SubsActivity subs = open(SubsActivity.class, subsIntent());
        // Offline, the month button shows the no-network sheet before pays_active is checked.
        offline();
        click(subs.findViewById(R.id.btn_month));
        assertEquals(subs.getString(R.string.l_no_net_title), text(sheet(), R.id.sheet_title));
        sheet().dismiss();
        online();
        // With pays_active set to " Off ", the year button shows the unavailable sheet instead of
        // starting a purchase.
        _app.getAppPreferences().edit().putString("pays_active", " Off ").apply();
        click(subs.yearButton);
        assertEquals(subs.getString(R.string.subs_unavailable_title), text(sheet(), R.id.sheet_title));
        sheet().dismiss();
        // With pays_active "1", both buttons reach billing, which answers unpaid; each should give
        // the error sheet with the unavailable text and clear purchaseInProgress.
        _app.getAppPreferences().edit().putString("pays_active", "1").apply();
        for (int button : new int[]{R.id.btn_month, R.id.btn_year}) {
            click(subs.findViewById(button));
            assertEquals(subs.getString(R.string.l_err_title), text(sheet(), R.id.sheet_title));
            assertEquals(subs.getString(R.string.subs_unavailable_text), text(sheet(), R.id.sheet_text));
            assertFalse(subs.purchaseInProgress);
            sheet().dismiss();
        }
        // No unpaid attempt should have set premium on the server.
        assertFalse(premium());
    }

    @Test
    public void paidPurchaseIsReportedAndTheServerRefusesIt() throws Exception {
        // Billing now reports a paid purchase; the app sends it to the server, which refuses it,
        // so the activation error sheet appears and premium stays false.
        BillingForTest.freshProcess(true);
        SubsActivity subs = open(SubsActivity.class, subsIntent());
        click(subs.findViewById(R.id.btn_month));
        // The report goes over the network and returns later, so the test waits for the sheet.
        waitFor(() -> sheet() != null);
        assertEquals(subs.getString(R.string.subs_activate_error_title), text(sheet(), R.id.sheet_title));
        assertFalse(premium());
        // the purchase is now held: a new offer screen reports it quietly and buys nothing more
        SubsActivity again = open(SubsActivity.class, subsIntent());
        // Dismisses the sheet still showing before checking the new screen's state.
        sheet().dismiss();
        idle();
        assertTrue(again.getSubscriptions().hasActivePurchase());
        // With a purchase already held, the year button starts no purchase and opens no sheet.
        click(again.yearButton);
        assertFalse(again.purchaseInProgress);
        assertNull(sheet());
    }

    @Test
    public void infoRulesAndBack() {
        SubsActivity subs = open(SubsActivity.class, subsIntent());
        click(subs.findViewById(R.id.btn_info));
        assertEquals(subs.getString(R.string.subs_info_title), text(sheet(), R.id.sheet_title));
        sheet().dismiss();
        click(subs.findViewById(R.id.subs_rules_link));
        // The rules link opens a screen with the doc extra "oferta", whose text loads
        // asynchronously, hence the wait below.
        Intent doc = nextScreen();
        assertEquals("oferta", doc.getStringExtra("doc"));
        PrivacyActivity rules = open(PrivacyActivity.class, doc);
        waitFor(() -> rules.bodyText.getText().length() > 0);
        assertTrue(rules.bodyText.getText().length() > 20);
        // The back button finishes the offer screen.
        click(subs.findViewById(R.id.btn_back));
        assertTrue(subs.isFinishing());
    }
}
