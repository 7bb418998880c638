/*
 * The app's start, the splash screen, the welcome screen and the documents.
 */
package com.app.myfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FirstRunTest extends AppTestBase {

    @Test
    public void appStartMakesOneUserIdAndKeepsIt() {
        String id = _app.userId;
        // The id is exactly 20 characters of digits and upper-case Latin letters. The same value
        // is stored under the var_k_userid key.
        assertTrue(id.matches("[0-9A-Z]{20}"));
        assertEquals(id, _app.getAppPreferences().getString(_app.instance.getString(R.string.var_k_userid), ""));
    }

    @Test
    public void splashWaitsForTheLaunchReplyThenOpensWelcome() {
        // "old" is written first, so reading "" afterwards proves the launch reply overwrote the
        // stored value rather than the key being absent.
        _app.getAppPreferences().edit().putString("gr_vk", "old").apply();
        SplashActivity splash = open(SplashActivity.class);
        Intent next = nextScreen();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // Splash finishes itself once Welcome is started.
        assertTrue(splash.isFinishing());
        // the launch data the reply carries is stored for the other screens
        assertEquals("", _app.getAppPreferences().getString("gr_vk", null));
        assertEquals("1", _app.getAppPreferences().getString("pays_active", null));
    }

    @Test
    public void splashOfflineShowsARetrySheetThatStays() {
        offline();
        SplashActivity splash = open(SplashActivity.class);
        Dialog sheet = sheet();
        assertNotNull(sheet);
        assertEquals(splash.getString(R.string.l_no_net_title), text(sheet, R.id.sheet_title));
        // Back on the sheet is ignored: the sheet stays shown and the splash is not finishing, so
        // the user cannot leave the retry while offline.
        sheet.onBackPressed();
        idle();
        assertTrue(sheet.isShowing());
        assertFalse(splash.isFinishing());
        // back in the network, the sheet's button sends again and the app moves on
        online();
        click(sheet.findViewById(R.id.sheet_btn1));
        assertEquals(WelcomeActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void aSecondLaunchWhileAScreenIsOpenFinishesAtOnceAndBackStaysOnSplash() {
        SplashActivity first = open(SplashActivity.class);
        // Back on the first splash does not finish it.
        first.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(first.isFinishing());
        // Only create runs for the second splash, and it is already finishing while the first one
        // is still open.
        SplashActivity second = org.robolectric.Robolectric.buildActivity(SplashActivity.class).create().get();
        assertTrue(second.isFinishing());
    }

    @Test
    public void welcomeSavesNameAndGenderAndOpensMain() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        click(welcome.femaleOption);
        welcome.nameInput.setText("Анна");
        welcome.ageCheckBox.setChecked(true);
        welcome.termsCheckBox.setChecked(true);
        click(welcome.findViewById(R.id.btn_continue));
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("Анна", _app.userName);
        // The female option is stored as "f" under the var_k_gender key, and the typed name goes
        // into _app.userName.
        assertEquals("f", _app.getAppPreferences().getString(_app.instance.getString(R.string.var_k_gender), ""));
    }

    @Test
    public void welcomeChecksEachFieldInOrder() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        View next = welcome.findViewById(R.id.btn_continue);
        // Each click shows the error for the first field that is still wrong, in this order:
        // gender, a name of digits, a name too short, a rejected name, the age box, the terms box.
        // Fixing one field moves the message on to the next.
        click(next);
        assertEquals(welcome.getString(R.string.l_err_gender), text(sheet(), R.id.sheet_text));
        click(welcome.maleOption);
        welcome.nameInput.setText("123");
        click(next);
        assertEquals(welcome.getString(R.string.l_err_name_bad), text(sheet(), R.id.sheet_text));
        // Two letters, as in "Ян", fail as too short, while the four letters of "Иван" pass the
        // name checks.
        welcome.nameInput.setText("Ян");
        click(next);
        assertEquals(welcome.getString(R.string.l_err_name_short), text(sheet(), R.id.sheet_text));
        welcome.nameInput.setText("Дурак");
        click(next);
        assertEquals(welcome.getString(R.string.l_name_bad_text), text(sheet(), R.id.sheet_text));
        welcome.nameInput.setText("Иван");
        click(next);
        assertEquals(welcome.getString(R.string.l_err_age), text(sheet(), R.id.sheet_text));
        welcome.ageCheckBox.setChecked(true);
        click(next);
        assertEquals(welcome.getString(R.string.l_err_terms), text(sheet(), R.id.sheet_text));
        // None of the failed clicks started a screen.
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void welcomeNameFilterDropsSymbols() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        welcome.nameInput.setText("Ива#н😀");
        // The input filter removes the "#" and the emoji, leaving only the letters.
        assertEquals("Иван", welcome.nameInput.getText().toString());
    }

    @Test
    public void termsLinkOpensTheDocumentLoadedFromTheServer() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        click(welcome.findViewById(R.id.tv_terms));
        Intent doc = nextScreen();
        // The document screen picks its text by the "doc" extra, here "terms".
        assertEquals("terms", doc.getStringExtra("doc"));
        PrivacyActivity privacy = open(PrivacyActivity.class, doc);
        waitFor(() -> privacy.bodyText.getText().length() > 0);
        assertEquals(View.VISIBLE, privacy.scrollView.getVisibility());
        assertTrue(privacy.bodyText.getText().length() > 20);
    }

    @Test
    public void documentOfflineShowsTheErrorStateAndRetryLoads() {
        offline();
        PrivacyActivity privacy = open(PrivacyActivity.class);
        assertEquals(View.VISIBLE, privacy.errorView.getVisibility());
        online();
        click(privacy.findViewById(R.id.btn_retry));
        waitFor(() -> privacy.scrollView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, privacy.errorView.getVisibility());
    }
}
