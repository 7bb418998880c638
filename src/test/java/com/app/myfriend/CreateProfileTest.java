/*
 * The create-profile form, its seven steps, the photos, the draft and the submit.
 */
package com.app.myfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

public class CreateProfileTest extends AppTestBase {

    /** The form as Profile's "create" button opens it. */
    private static CreateActivity form() {
        return open(CreateActivity.class);
    }

    private static void choose(CreateActivity form, int box, int option) {
        click(((LinearLayout) form.findViewById(box)).getChildAt(option));
    }

    /** Fills the steps before the given one as a person would, tapping Next after each. */
    private static void fillTo(CreateActivity form, int step) {
        // Steps are numbered from 1, and each guard fills the step it stands for only when the
        // target is later, so fillTo(form, 5) fills steps 1 to 4 and stops on step 5. The final
        // assert proves that each tap of Next actually moved the form on one step.
        if (step > 1) { form.age.setText("25"); click(form.next); }
        if (step > 2) { form.city.setText("Казань"); click(form.next); }
        if (step > 3) { choose(form, R.id.box_need, 1); choose(form, R.id.box_orient, 0); click(form.next); }
        if (step > 4) { choose(form, R.id.box_goal, 2); click(form.next); }
        if (step > 5) { form.about.setText("Люблю горы и книги"); click(form.next); }
        // The main photo is checked and saved in the background, and Next stays disabled until
        // then. waitFor holds until slot 0 has a path before Next is tapped.
        if (step > 6) { pick(form, 0, image(1000, 600)); waitFor(() -> form.photoPaths[0] != null); click(form.next); }
        assertEquals(step, form.step);
    }

    /** An image file as a gallery would hand it over. */
    private static Uri image(int width, int height) {
        // The size goes into the file name, so images of different sizes get separate cache files,
        // and a second call with the same size overwrites the first.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + width + "x" + height + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC8866);
        // try-with-resources closes the stream. Any failure to write is rethrown unchecked, so the
        // test fails at once instead of picking a missing file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return Uri.fromFile(file);
    }

    /** Taps a photo slot and answers the picker the way the system does. */
    private static void pick(CreateActivity form, int slot, Uri uri) {
        // The tap goes to the parent of the slot's image view, the container that opens the
        // picker.
        click((View) form.photoViews[slot].getParent());
        // The slot must have started ACTION_GET_CONTENT for a result. The next line drains the
        // same start from the application's queue, so later checks of started screens, such as the
        // null at the end of the edit test, do not see the picker.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Delivers RESULT_OK with the image URI as the intent data, as a gallery returns a choice.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void stepOneTakesAnAgeFrom18To120() {
        CreateActivity form = form();
        // Advances the main looper 300 ms before the keyboard check, so anything the form posts
        // with a delay up to that time runs first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        InputMethodManager imm = form.getSystemService(InputMethodManager.class);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        assertEquals(form.getString(R.string.cr_next), form.next.getText().toString());
        // An empty value, values just outside 18..120 and a non-number each keep Next disabled.
        // The tap that follows, with "abc" still entered, must leave the form on step 1.
        for (String bad : new String[]{"", "17", "121", "abc"}) {
            form.age.setText(bad);
            assertFalse(bad, form.next.isEnabled());
        }
        click(form.next);
        assertEquals(1, form.step);
        // 18 is accepted, so the lower bound is inclusive.
        form.age.setText("18");
        assertTrue(form.next.isEnabled());
        click(form.next);
        assertEquals(2, form.step);
        // Only the current step's section is visible: moving to step 2 shows s2 and hides s1.
        assertEquals(View.VISIBLE, form.findViewById(R.id.s2).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.s1).getVisibility());
    }

    @Test
    public void stepTwoTakesOnlyACityFromTheList() {
        CreateActivity form = form();
        fillTo(form, 2);
        // A partial name only asks the user to pick from the list. A padded, lower-case full name
        // is matched, and selectedCity then holds the list's own spelling.
        form.city.setText("Моск");
        assertEquals(form.getString(R.string.cr_city_pick), form.cityHint.getText().toString());
        assertFalse(form.next.isEnabled());
        form.city.setText("  москва ");
        assertEquals(form.getString(R.string.cr_city_ok), form.cityHint.getText().toString());
        assertEquals("Москва", form.selectedCity);
        assertTrue(form.next.isEnabled());
        // picked from the drop-down
        form.city.setText("Каз");
        // The city adapter filters in the background, so the test waits until the prefix leaves
        // exactly one entry.
        waitFor(() -> form.city.getAdapter().getCount() == 1);
        form.city.showDropDown(); // as typing opens it in a focused window
        // The latest popup's content is the drop-down list. Clicking position 0 picks its only
        // match, and idle() lets the selection be handled before the text and hint are checked.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, 0, 0);
        idle();
        assertEquals("Казань", form.city.getText().toString());
        assertEquals(form.getString(R.string.cr_city_ok), form.cityHint.getText().toString());
        assertTrue(form.next.isEnabled());
    }

    @Test
    public void stepThreeNeedsBothNeedAndOrientation() {
        CreateActivity form = form();
        fillTo(form, 3);
        // fillTo stops before choosing anything on step 3, so Next starts disabled and needs both
        // boxes set.
        assertFalse(form.next.isEnabled());
        choose(form, R.id.box_need, 2);
        assertFalse(form.next.isEnabled());
        choose(form, R.id.box_orient, 1);
        assertTrue(form.next.isEnabled());
        LinearLayout need = form.findViewById(R.id.box_need);
        assertTrue(need.getChildAt(2).isSelected());
        // Choices within a box are exclusive: picking child 0 clears child 2. The stored
        // selections are child index plus one, so need child 0 gives 1 and orientation child 1
        // gives 2.
        choose(form, R.id.box_need, 0);
        assertTrue(need.getChildAt(0).isSelected());
        assertFalse(need.getChildAt(2).isSelected());
        assertEquals(1, form.needSelection[0]);
        assertEquals(2, form.orientSelection[0]);
    }

    @Test
    public void stepFourNeedsAGoal() {
        CreateActivity form = form();
        fillTo(form, 4);
        assertFalse(form.next.isEnabled());
        // Goal child 3 is stored as 4, by the same index-plus-one rule.
        choose(form, R.id.box_goal, 3);
        assertTrue(form.next.isEnabled());
        assertEquals(4, form.goalSelection[0]);
    }

    @Test
    public void stepFiveNeedsTenCharactersAndCountsThem() {
        CreateActivity form = form();
        fillTo(form, 5);
        // The counter shows the raw length, 13 with the spaces, yet Next stays off. The
        // ten-character minimum is therefore checked on the trimmed text (7 characters). The next
        // value is exactly 10 characters and passes, so the minimum is inclusive.
        form.about.setText("   коротко   ");
        assertEquals(form.getString(R.string.cr_count, 13), form.tvCount.getText().toString());
        assertFalse(form.next.isEnabled());
        form.about.setText("Люблю горы");
        assertEquals(form.getString(R.string.cr_count, 10), form.tvCount.getText().toString());
        assertTrue(form.next.isEnabled());
    }

    @Test
    public void stepSixTakesAPickedPhotoCheckedAndSaved() throws Exception {
        CreateActivity form = form();
        fillTo(form, 6);
        assertFalse(form.next.isEnabled());
        pick(form, 0, image(1000, 600));
        // while the photo is checked the slot shows its progress and the form waits
        assertEquals(View.VISIBLE, form.photoProgressBars[0].getVisibility());
        assertFalse(form.next.isEnabled());
        waitFor(() -> form.photoPaths[0] != null);
        assertEquals(View.GONE, form.photoProgressBars[0].getVisibility());
        File saved = new File(form.getFilesDir(), "create/photo1.jpg");
        assertEquals(saved.getAbsolutePath(), form.photoPaths[0]);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), bounds);
        // The 1000×600 pick is stored at 800×480, a factor of 0.8 on both sides, so the aspect
        // ratio is kept.
        assertEquals(800, bounds.outWidth);
        assertEquals(480, bounds.outHeight);
        assertEquals(View.VISIBLE, form.removeButtons[0].getVisibility());
        // The saved path goes into the draft under cr_p1 as soon as the photo is stored, not only
        // when the form closes.
        assertEquals(saved.getAbsolutePath(), _app.getAppPreferences().getString("cr_p1", ""));
        assertTrue(form.next.isEnabled());
    }

    @Test
    public void photosCanBeRemovedAndOnlyTheMainOneIsRequired() {
        CreateActivity form = form();
        fillTo(form, 7);
        // fillTo(form, 7) passes the photo step, so Back returns to step 6 with slot 0 filled.
        click(form.findViewById(R.id.btn_back));
        click(form.removeButtons[0]);
        assertNull(form.photoPaths[0]);
        assertEquals(View.VISIBLE, form.addIcons[0].getVisibility());
        // Removing the photo writes an empty string for cr_p1. The key stays present, since a
        // missing key would return the default null.
        assertEquals("", _app.getAppPreferences().getString("cr_p1", null));
        assertFalse(form.next.isEnabled());
        // A photo in slot 2 leaves Next disabled, and tapping it keeps the form on step 6: only
        // slot 0 is required.
        pick(form, 2, image(300, 300));
        waitFor(() -> form.photoPaths[2] != null);
        assertFalse(form.next.isEnabled());
        click(form.next);
        assertEquals(6, form.step);
    }

    @Test
    public void aPhotoThatCantBeReadIsRefused() {
        CreateActivity form = form();
        fillTo(form, 6);
        // This URI points at a file that was never written. The error sheet appears
        // asynchronously, the slot stays empty and its progress bar is hidden again.
        pick(form, 0, Uri.fromFile(new File(form.getCacheDir(), "gone.jpg")));
        waitFor(() -> sheet() != null);
        Dialog sheet = sheet();
        assertEquals(form.getString(R.string.cr_err_title), text(sheet, R.id.sheet_title));
        assertEquals(form.getString(R.string.cr_err_load), text(sheet, R.id.sheet_text));
        assertNull(form.photoPaths[0]);
        assertEquals(View.GONE, form.photoProgressBars[0].getVisibility());
        assertFalse(form.next.isEnabled());
    }

    @Test
    public void stepSevenNeedsAMainContactOfThreeCharacters() {
        CreateActivity form = form();
        fillTo(form, 7);
        assertEquals(form.getString(R.string.cr_finish), form.next.getText().toString());
        // " ab " trims to two characters, one short of the minimum. "@ab" has three and passes.
        form.c1.setText(" ab ");
        assertFalse(form.next.isEnabled());
        form.c1.setText("@ab");
        assertTrue(form.next.isEnabled());
    }

    @Test
    public void backStepsBackAndClosesOnTheFirstStep() {
        CreateActivity form = form();
        fillTo(form, 3);
        // Stepping back saves the new step as cr_step at once. The system back from step 2 also
        // steps back, and on step 1 it does not close the form; only the on-screen back button
        // then finishes it.
        click(form.findViewById(R.id.btn_back));
        assertEquals(2, form.step);
        assertEquals(2, _app.getAppPreferences().getInt("cr_step", 0));
        form.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(1, form.step);
        assertFalse(form.isFinishing());
        click(form.findViewById(R.id.btn_back));
        assertTrue(form.isFinishing());
    }

    @Test
    public void closeSavesTheDraftAndLeaves() {
        CreateActivity form = form();
        fillTo(form, 2);
        // Close writes the current fields into the draft before finishing: the city typed here and
        // the age "25" entered by fillTo.
        form.city.setText("Казань");
        click(form.findViewById(R.id.btn_close));
        assertTrue(form.isFinishing());
        assertEquals("Казань", _app.getAppPreferences().getString("cr_city", ""));
        assertEquals("25", _app.getAppPreferences().getString("cr_age", ""));
    }

    @Test
    public void theDraftIsKeptOnPauseAndResumedAfterARestart() {
        // A controller is built here so the lifecycle can be driven by hand. The
        // pause/stop/destroy below is what stores the about text, which was never confirmed with
        // Next.
        ActivityController<CreateActivity> controller = Robolectric.buildActivity(CreateActivity.class).setup();
        CreateActivity form = controller.get();
        fillTo(form, 5);
        form.about.setText("Пишу черновик");
        controller.pause().stop().destroy();
        assertEquals("Пишу черновик", _app.getAppPreferences().getString("cr_about", ""));

        // A fresh form restores step 5, its section, the earlier answers and goal child 2. Next is
        // enabled because the restored 13-character text meets the minimum.
        CreateActivity again = form();
        assertEquals(5, again.step);
        assertEquals(View.VISIBLE, again.findViewById(R.id.s5).getVisibility());
        assertEquals("25", again.age.getText().toString());
        assertEquals("Казань", again.selectedCity);
        assertTrue(((LinearLayout) again.findViewById(R.id.box_goal)).getChildAt(2).isSelected());
        assertEquals("Пишу черновик", again.about.getText().toString());
        assertTrue(again.next.isEnabled());
    }

    @Test
    public void aDraftPhotoWhoseFileIsGoneIsDropped() {
        CreateActivity form = form();
        fillTo(form, 7);
        click(form.findViewById(R.id.btn_close));
        // Close has saved slot 0's path in the draft. Deleting that file before reopening makes
        // the restore drop the slot, while keeping step 7. assertTrue confirms that the file
        // existed.
        assertTrue(new File(form.photoPaths[0]).delete());
        CreateActivity again = form();
        assertEquals(7, again.step);
        assertNull(again.photoPaths[0]);
        assertEquals(View.VISIBLE, again.addIcons[0].getVisibility());
    }

    @Test
    public void submitSendsTheCardAndOpensTheFeed() throws Exception {
        CreateActivity form = form();
        fillTo(form, 7);
        form.c1.setText("@anna");
        form.c2.setText("anna@mail.ru");
        click(form.next);
        // While sending, Finish turns into the sending label and is disabled against a second
        // submit. The next screen is the main activity with CLEAR_TOP and SINGLE_TOP, and the form
        // finishes.
        assertEquals(form.getString(R.string.cr_sending), form.next.getText().toString());
        assertFalse(form.next.isEnabled());
        Intent next = nextScreen();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next.getFlags());
        assertTrue(form.isFinishing());

        // The card is read back through a second account, registered first with action init, so
        // the stored fields are seen as another user sees them.
        post("main", "userid", "OTHERUSER01", "action", "init", "name", "Олег", "gender", "1", "token", "", "phoneid", "");
        JSONObject card = post("card_info", "userid", "OTHERUSER01", "action", "info", "touserid", _app.userId).getJSONObject("card");
        assertEquals(25, card.getInt("age"));
        assertEquals("Казань", card.getString("city_disp"));
        // The about text entered by fillTo comes back as the card's interests field.
        assertEquals("Люблю горы и книги", card.getString("interests"));
        assertTrue(card.getString("photo").endsWith(".jpg"));
    }

    @Test
    public void submitOfflineOffersARetryAndAFailedSendFreesTheForm() {
        CreateActivity form = form();
        fillTo(form, 7);
        form.c1.setText("@anna");
        offline();
        // Offline, Finish shows the no-network sheet and the button keeps its Finish label.
        click(form.next);
        Dialog sheet = sheet();
        assertEquals(form.getString(R.string.l_no_net_title), text(sheet, R.id.sheet_title));
        assertEquals(form.getString(R.string.cr_finish), form.next.getText().toString());
        // the retry sends once the network is back; with the server gone the send fails
        online();
        // The network is back but the server is stopped, so the retry from sheet_btn1 starts a
        // send that fails. waitFor on submitting waits for it to end. The form then shows the
        // error sheet, re-enables Finish and stays open.
        server.stop();
        click(sheet.findViewById(R.id.sheet_btn1));
        assertEquals(form.getString(R.string.cr_sending), form.next.getText().toString());
        waitFor(() -> !form.submitting);
        assertEquals(form.getString(R.string.l_err_title), text(sheet(), R.id.sheet_title));
        assertEquals(form.getString(R.string.cr_finish), form.next.getText().toString());
        assertTrue(form.next.isEnabled());
        assertFalse(form.isFinishing());
    }

    @Test
    public void editOpensFromTheProfileWithTheCardsData() throws Exception {
        post("main", "userid", _app.userId, "action", "init", "name", "Анна", "gender", "2", "token", "", "phoneid", "");
        // Seeds a complete card for the current user straight on the server, including a base64
        // JPEG as photo1, so the profile shows its edit row.
        post("create", "userid", _app.userId, "age", "31", "city", "Казань", "need", "2", "orientation", "1", "goal", "3",
                "about", "Люблю горы и книги", "contact_main", "@anna", "contact_extra", "", "photo1", jpegBase64(0xFF3366AA));
        ProfileActivity profile = open(ProfileActivity.class);
        waitFor(() -> profile.findViewById(R.id.row_edit).isShown());
        click(profile.findViewById(R.id.row_edit));
        Intent intent = nextScreen();
        assertTrue(intent.getBooleanExtra("edit", false));

        CreateActivity form = open(CreateActivity.class, intent);
        // Edit mode opens on step 1 with every field filled from the card. need "2" and goal "3"
        // arrive as stored selections, not child indexes.
        assertEquals(1, form.step);
        assertEquals("31", form.age.getText().toString());
        assertEquals("Казань", form.selectedCity);
        assertEquals(2, form.needSelection[0]);
        assertEquals(3, form.goalSelection[0]);
        assertEquals("@anna", form.c1.getText().toString());
        assertNotNull(form.photoPaths[0]);
        // sent again, the edited card goes back to the profile
        form.about.setText("Люблю море и книги");
        // Six taps of Next go from step 1 to step 7, and the seventh submits. The changed about
        // text is sent even though it was set while step 1 was showing.
        for (int i = 0; i < 6; i++) click(form.next);
        click(form.next);
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
        // After an edit the form only finishes and starts no other screen. The server's edit_data
        // then returns the new text.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Люблю море и книги", post("profile", "userid", _app.userId, "action", "edit_data").getString("about"));
    }
}
