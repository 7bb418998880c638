/*
 * Another user's card (CardInfoActivity) and the actions on it: photos, like, favourites,
 * message, gifts, contacts, report, the hidden and no-card sheets, the self preview, offline.
 */
package com.app.myfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test seeds accounts on the test backend through the AppTestBase helpers and opens
 * CardInfoActivity. It then checks the screen's views, sheets, toasts and next started screen.
 * Where the app is meant to store something, the test also asks the server directly, so a screen
 * that only looks right still fails.
 */
public class CardInfoTest extends AppTestBase {
    /**
     * The user whose card is viewed. Every test uses it except the self preview and the
     * missing-userid test.
     */
    private static final String MARIA = "MARIA0000000000000001";

    /** Maria's card with three photos and the two contacts given. */
    private static void maria(String contactMain, String contactExtra) throws Exception {
        // The third argument is the gender index that cardShowsTheUserWithPhotosArrowsAndDots
        // reads back from arr_gender[2]. The account must exist before the create post fills in
        // the card.
        seedCard(MARIA, "Мария", 2, "Казань");
        // Age 25 is why the tests expect the title "Мария, 25". contactMain and contactExtra
        // surface as the contact1 and contact2 rows, as openContactOpensItsLinkOrIsCopied shows.
        JSONObject reply = post("create", "userid", MARIA, "age", "25", "city", "Казань", "need", "1", "orientation", "1", "goal", "1",
                "about", "Люблю горы и книги", "contact_main", contactMain, "contact_extra", contactExtra,
                "photo1", jpegBase64(0xFF3366AA), "photo2", jpegBase64(0xFF66AA33), "photo3", jpegBase64(0xFFAA3366));
        // Asserting ok here makes a refused create fail at its cause, not later as a puzzling view
        // mismatch.
        assertTrue(reply.toString(), reply.optBoolean("ok"));
    }

    /** The card as _app.openActivity opens it, once its reply has been shown. */
    private static CardInfoActivity openCard(String userid) {
        // Only the class name and the userid extra are set, so the activity must fetch everything
        // else itself.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), CardInfoActivity.class.getName()).putExtra("userid", userid);
        CardInfoActivity card = open(CardInfoActivity.class, intent);
        // The wait ends on whichever outcome comes first: isLoading set, the error view shown, or
        // a sheet open. This lets one helper serve the loaded, offline and hidden-user tests,
        // which then assert which case happened.
        waitFor(() -> card.isLoading || card.errorView.getVisibility() == View.VISIBLE || sheet() != null);
        return card;
    }

    /**
     * The reply as the given viewer sees it. The tests read its liked, favorite and gifts fields
     * to confirm what the server kept, apart from the screen's own state.
     */
    private static JSONObject seenBy(String viewer) throws Exception {
        return post("card_info", "userid", viewer, "action", "info", "touserid", MARIA);
    }

    @Test
    public void cardShowsTheUserWithPhotosArrowsAndDots() throws Exception {
        maria("@maria", "");
        CardInfoActivity card = openCard(MARIA);
        assertEquals(View.VISIBLE, card.contentView.getVisibility());
        assertEquals("Мария, 25", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.tv_place)).getText().toString().endsWith("Казань"));
        assertEquals("Люблю горы и книги", ((TextView) card.findViewById(R.id.tv_interests)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.c_online).getVisibility());
        assertEquals(card.getResources().getStringArray(R.array.arr_gender)[2], ((TextView) card.findViewById(R.id.c_gender)).getText().toString());
        // The count reads 1 after the single open this test makes of the newly created card.
        assertEquals("1", ((TextView) card.findViewById(R.id.tv_views)).getText().toString());
        assertEquals(3, card.photos.size());
        // Three photos give three dots, one per photo.
        assertEquals(3, card.dotsContainer.getChildCount());
        // The photo bitmaps arrive asynchronously, so the first page is checked only once its
        // drawable is decoded.
        waitFor(() -> card.photoList.getChildCount() > 0 && ((ImageView) card.photoList.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        assertTrue(((ImageView) card.photoList.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, card.findViewById(R.id.no_gifts).getVisibility());
        // Photo indexes run 0 to 2. The previous arrow hides on index 0 and the next arrow hides
        // on index 2.
        assertEquals(View.GONE, card.prevPhotoButton.getVisibility());
        click(card.nextPhotoButton);
        waitFor(() -> card.currentPhoto == 1);
        // The dot of the current photo takes the ui_accent colour.
        assertEquals(card.getColor(R.color.ui_accent), ((GradientDrawable) card.dotsContainer.getChildAt(1).getBackground()).getColor().getDefaultColor());
        assertEquals(View.VISIBLE, card.prevPhotoButton.getVisibility());
        click(card.nextPhotoButton);
        waitFor(() -> card.currentPhoto == 2);
        assertEquals(View.GONE, card.nextPhotoButton.getVisibility());
        click(card.prevPhotoButton);
        waitFor(() -> card.currentPhoto == 1);
        assertEquals(1, card.currentPhoto);
    }

    @Test
    public void offlineShowsTheErrorViewRetryLoadsAndBackCloses() throws Exception {
        maria("@maria", "");
        // Going offline before the open makes the first load fail.
        offline();
        CardInfoActivity card = openCard(MARIA);
        assertEquals(View.VISIBLE, card.errorView.getVisibility());
        // With no card loaded, the like button stays hidden along with the other actions.
        assertEquals(View.GONE, card.likeButton.getVisibility());
        online();
        // Retry only works once back online. A successful reload hides the error view and shows
        // the bottom bar again.
        click(card.findViewById(R.id.btn_retry));
        waitFor(() -> card.isLoading);
        assertEquals(View.GONE, card.errorView.getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.bottom_bar).getVisibility());
        click(card.findViewById(R.id.btn_back));
        assertTrue(card.isFinishing());
    }

    @Test
    public void likeTintsTheIconOnceAndTheServerHoldsIt() throws Exception {
        maria("@maria", "");
        // The viewer needs a card of its own before actions go through;
        // viewerWithoutACardIsSentToCreateOne covers the case without one.
        seedCard(_app.userId, "Анна", 2, "Москва");
        CardInfoActivity card = openCard(MARIA);
        click(card.likeButton);
        // Checked right after the click, with no wait. The tint, the toast and the saved liked set
        // are all applied before the server replies.
        assertEquals(card.getColor(R.color.ui_like), card.likeButton.getImageTintList().getDefaultColor());
        assertEquals(card.getString(R.string.ci_like_done), ShadowToast.getTextOfLatestToast());
        assertTrue(_app.getAppPreferences().getStringSet(card.getString(R.string.var_k_liked), null).contains(MARIA));
        // The likes count comes from the server reply, so it is awaited.
        waitFor(() -> "1".equals(card.likesText.getText().toString()));
        assertEquals("1", card.likesText.getText().toString());
        assertTrue(seenBy(_app.userId).optBoolean("liked"));
        // a second tap sends nothing; the card opened again shows the like kept
        click(card.likeButton);
        assertEquals(1, ShadowToast.shownToastCount());
        // A fresh screen must show the like as kept, tint included, without any tap.
        CardInfoActivity again = openCard(MARIA);
        assertTrue(again.liked);
        assertEquals(card.getColor(R.color.ui_like), again.likeButton.getImageTintList().getDefaultColor());
    }

    @Test
    public void likeRefusedByTheServerIsTakenBackAndOfflineSendsNothing() throws Exception {
        maria("@maria", "");
        seedCard(_app.userId, "Анна", 2, "Москва");
        CardInfoActivity card = openCard(MARIA);
        // Offline, the tap is stopped before anything changes: the no-net sheet shows and liked
        // stays false.
        offline();
        click(card.likeButton);
        assertEquals(card.getString(R.string.l_no_net_title), text(sheet(), R.id.sheet_title));
        assertFalse(card.liked);
        online();
        sheet().dismiss();
        // the viewer hid the own card meanwhile: the server refuses and the like is undone
        post("profile", "userid", _app.userId, "action", "visible", "on", "0");
        click(card.likeButton);
        // The like is applied at once and only undone when the refusal arrives. The wait covers
        // that gap, and the saved set must lose the id too.
        waitFor(() -> !card.liked);
        assertFalse(card.liked);
        assertFalse(_app.getAppPreferences().getStringSet(card.getString(R.string.var_k_liked), null).contains(MARIA));
        assertEquals(card.getString(R.string.ci_hidden_title), text(sheet(), R.id.sheet_title));
        assertFalse(seenBy(_app.userId).optBoolean("liked"));
    }

    @Test
    public void favouriteAsksThenTheServerHoldsIt() throws Exception {
        maria("@maria", "");
        seedCard(_app.userId, "Анна", 2, "Москва");
        CardInfoActivity card = openCard(MARIA);
        offline();
        // The favourite first asks for confirmation, with the title name in the text. Going
        // offline before confirming sends the confirm step to the no-net sheet.
        click(card.favButton);
        Dialog ask = sheet();
        assertEquals(card.getString(R.string.ci_fav_text, "Мария, 25"), text(ask, R.id.sheet_text));
        click(ask.findViewById(R.id.sheet_btn1));
        assertEquals(card.getString(R.string.l_no_net_title), text(sheet(), R.id.sheet_title));
        online();
        click(card.favButton);
        click(sheet().findViewById(R.id.sheet_btn1));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Only the confirmed tap online reaches the server, which then reports favorite as true.
        assertEquals(card.getString(R.string.ci_fav_done, "Мария, 25"), ShadowToast.getTextOfLatestToast());
        assertTrue(seenBy(_app.userId).optBoolean("favorite"));
        click(card.favButton);
        click(sheet().findViewById(R.id.sheet_btn1));
        // Adding the same user again brings a second toast, ci_fav_exists, instead of ci_fav_done.
        // That makes the shown count 2.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(card.getString(R.string.ci_fav_exists, "Мария, 25"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writeOpensTheChatWithTheUser() throws Exception {
        maria("@maria", "");
        seedCard(_app.userId, "Анна", 2, "Москва");
        CardInfoActivity card = openCard(MARIA);
        click(card.findViewById(R.id.btn_write));
        Intent chat = nextScreen();
        // The chat is opened for the user on the card, by class name and userid extra.
        assertEquals(DialogChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(MARIA, chat.getStringExtra("userid"));
    }

    @Test
    public void giftPickerPagesConfirmsAndTheCardShowsTheSentGift() throws Exception {
        maria("@maria", "");
        seedCard(_app.userId, "Анна", 2, "Москва");
        CardInfoActivity card = openCard(MARIA);
        click(card.findViewById(R.id.btn_gift));
        // gp_close closes the picker and leaves no sheet open.
        click(sheet().findViewById(R.id.gp_close));
        assertNull(sheet());
        click(card.findViewById(R.id.btn_gift));
        Dialog picker = sheet();
        TextView pos = picker.findViewById(R.id.gp_pos);
        // The position label fills in only after the catalogue loads.
        waitFor(() -> pos.getText().length() > 0);
        assertEquals(card.getString(R.string.g_title, "Мария, 25"), text(picker, R.id.gp_title));
        // Positions are 1-based out of 65 gifts: adapter position 0 reads as 1.
        assertEquals(card.getString(R.string.g_pos, 1, 65), pos.getText().toString());
        click(picker.findViewById(R.id.gp_next));
        waitFor(() -> pos.getText().toString().startsWith("2 "));
        assertEquals(card.getString(R.string.g_pos, 2, 65), pos.getText().toString());
        click(picker.findViewById(R.id.gp_prev));
        waitFor(() -> pos.getText().toString().startsWith("1 "));
        assertEquals(card.getString(R.string.g_pos, 1, 65), pos.getText().toString());
        // swiped on to the bat, a gift whose key the catalogue leaves to its picture's name
        RecyclerView list = picker.findViewById(R.id.gp_rv);
        // Adapter position 5 reads as "6 " in the label, following the same 1-based rule.
        list.scrollToPosition(5);
        waitFor(() -> pos.getText().toString().startsWith("6 "));
        assertEquals(card.getString(R.string.g_pos, 6, 65), pos.getText().toString());
        offline();
        click(list.findViewHolderForAdapterPosition(5).itemView);
        // Offline, the confirm button leads to the no-net sheet and the picker stays open, so the
        // user can try again.
        click(sheet().findViewById(R.id.sheet_btn1));
        assertEquals(card.getString(R.string.l_no_net_title), text(sheet(), R.id.sheet_title));
        assertTrue(picker.isShowing());
        online();
        click(list.findViewHolderForAdapterPosition(5).itemView);
        Dialog confirm = sheet();
        // The confirm text names the gift by its display title and the user by title name.
        assertEquals(card.getString(R.string.g_confirm_text, "Летучая мышь", "Мария, 25"), text(confirm, R.id.sheet_text));
        click(confirm.findViewById(R.id.sheet_btn1));
        // A sent gift closes the picker and adds the gift to the card's row at once, which hides
        // the no-gifts text.
        waitFor(() -> !picker.isShowing());
        assertFalse(picker.isShowing());
        assertEquals(1, card.giftsRow.getChildCount());
        assertEquals(View.GONE, card.findViewById(R.id.no_gifts).getVisibility());
        JSONArray gifts = seenBy(_app.userId).getJSONArray("gifts");
        // The server keeps the gift under its key gift_bat.
        assertEquals("gift_bat", gifts.getJSONObject(0).getString("gift"));
    }

    @Test
    public void giftsOffWhenTheUserBlockedTheViewer() throws Exception {
        maria("@maria", "");
        seedCard(_app.userId, "Анна", 2, "Москва");
        // Maria blocks the viewer through the chat endpoint. That alone turns gifting off on her
        // card.
        post("dialog_chat", "userid", MARIA, "action", "block", "touserid", _app.userId);
        CardInfoActivity card = openCard(MARIA);
        click(card.findViewById(R.id.btn_gift));
        assertEquals(card.getString(R.string.g_off_title), text(sheet(), R.id.sheet_title));
    }

    @Test
    public void receivedGiftOpensBigWithItsCountAndClosesByButtonOrBack() throws Exception {
        maria("@maria", "");
        seedCard("PETR00000000000000001", "Пётр", 1, "Москва");
        post("gifts", "userid", "PETR00000000000000001", "action", "send", "touserid", MARIA, "gift", "gift_bat");
        // Two identical gifts from one sender appear as a single row item.
        post("gifts", "userid", "PETR00000000000000001", "action", "send", "touserid", MARIA, "gift", "gift_bat");
        CardInfoActivity card = openCard(MARIA);
        assertEquals(1, card.giftsRow.getChildCount());
        click(card.giftsRow.getChildAt(0));
        assertEquals(View.VISIBLE, card.giftView.getVisibility());
        // The big view shows how many of that gift were received: 2.
        assertEquals("2", ((TextView) card.findViewById(R.id.gift_n)).getText().toString());
        assertEquals(R.drawable.gift_bat, shadowOf(((ImageView) card.findViewById(R.id.gift_big)).getDrawable()).getCreatedFromResId());
        click(card.findViewById(R.id.gift_close));
        assertEquals(View.GONE, card.giftView.getVisibility());
        click(card.giftsRow.getChildAt(0));
        // The first back press closes the big gift view and keeps the screen. Only the second one
        // finishes it.
        card.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, card.giftView.getVisibility());
        assertFalse(card.isFinishing());
        card.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(card.isFinishing());
    }

    @Test
    public void lockedContactLeadsToSubscriptions() throws Exception {
        maria("@maria", "");
        seedCard(_app.userId, "Анна", 2, "Москва");
        CardInfoActivity card = openCard(MARIA);
        View contact = card.findViewById(R.id.contact1);
        // Without premium, contacts show a lock. Tapping one offers the way to SubsActivity
        // instead of the contact.
        assertEquals(View.VISIBLE, contact.findViewById(R.id.ct_lock).getVisibility());
        click(contact);
        assertEquals(card.getString(R.string.ci_locked_title), text(sheet(), R.id.sheet_title));
        click(sheet().findViewById(R.id.sheet_btn1));
        assertEquals(SubsActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void openContactOpensItsLinkOrIsCopied() throws Exception {
        maria("https://vk.com/maria", "@maria");
        seedCard(_app.userId, "Анна", 2, "Москва");
        // Premium unlocks the contacts; compare lockedContactLeadsToSubscriptions.
        server.grantPremiumForTest(_app.userId);
        CardInfoActivity card = openCard(MARIA);
        // A vk.com address is labelled with ci_t_vk, and tapping it starts an ACTION_VIEW intent
        // for the address.
        assertEquals(card.getString(R.string.ci_t_vk), ((TextView) card.findViewById(R.id.contact1).findViewById(R.id.ct_type)).getText().toString());
        click(card.findViewById(R.id.contact1));
        Intent link = nextScreen();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://vk.com/maria", link.getDataString());
        // The second contact is not opened as a link. It is copied to the clipboard, and a sheet
        // confirms the copy.
        click(card.findViewById(R.id.contact2));
        ClipboardManager clipboard = card.getSystemService(ClipboardManager.class);
        assertEquals("@maria", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(card.getString(R.string.ci_copied_title), text(sheet(), R.id.sheet_title));
    }

    @Test
    public void reportSheetSendsTheReasonAndTheServerKeepsIt() throws Exception {
        maria("@maria", "");
        seedCard(_app.userId, "Анна", 2, "Москва");
        CardInfoActivity card = openCard(MARIA);
        click(card.reportButton);
        Dialog report = sheet();
        // With an empty reason, send does nothing and the report sheet stays open.
        click(report.findViewById(R.id.rp_send));
        assertTrue(report.isShowing());
        ((EditText) report.findViewById(R.id.rp_reason)).setText("Спам в сообщениях");
        offline();
        click(report.findViewById(R.id.rp_send));
        // Offline, send shows the no-net sheet on top and keeps the report sheet, so the typed
        // reason is not lost.
        assertEquals(card.getString(R.string.l_no_net_title), text(sheet(), R.id.sheet_title));
        assertTrue(report.isShowing());
        online();
        click(report.findViewById(R.id.rp_send));
        waitFor(() -> !report.isShowing());
        assertEquals(card.getString(R.string.ci_report_done), text(sheet(), R.id.sheet_text));
        // The server stores the typed reason with the report.
        assertEquals("Спам в сообщениях", server.messagesForTest("report").get(0).get("reason"));
    }

    @Test
    public void ownHiddenCardSheetLeadsToTheProfileAndAHiddenUserClosesTheCard() throws Exception {
        maria("@maria", "");
        seedCard(_app.userId, "Анна", 2, "Москва");
        // Hiding the viewer's own card makes actions such as write lead to the hidden sheet, whose
        // button opens ProfileActivity.
        post("profile", "userid", _app.userId, "action", "visible", "on", "0");
        CardInfoActivity card = openCard(MARIA);
        click(card.findViewById(R.id.btn_write));
        assertEquals(card.getString(R.string.ci_hidden_title), text(sheet(), R.id.sheet_title));
        click(sheet().findViewById(R.id.sheet_btn1));
        assertEquals(ProfileActivity.class.getName(), nextScreen().getComponent().getClassName());
        // the user hid the card: a sheet that only its button closes, and the card with it
        post("profile", "userid", MARIA, "action", "visible", "on", "0");
        CardInfoActivity hidden = openCard(MARIA);
        Dialog sheet = sheet();
        assertEquals(card.getString(R.string.ci_user_hidden_text), text(sheet, R.id.sheet_text));
        // When the viewed user has hidden the card, its content stays invisible behind the sheet.
        assertEquals(View.INVISIBLE, hidden.contentView.getVisibility());
        // Back does not dismiss this sheet. Only its button closes it, and that also finishes the
        // card.
        sheet.onBackPressed();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.sheet_btn1));
        assertTrue(hidden.isFinishing());
    }

    @Test
    public void viewerWithoutACardIsSentToCreateOne() throws Exception {
        maria("@maria", "");
        // The viewer has no card here: there is no seedCard for _app.userId.
        CardInfoActivity card = openCard(MARIA);
        assertFalse(card.hasPhotos);
        // The like is refused at once with the no-card sheet, whose button leads to
        // CreateActivity.
        click(card.likeButton);
        assertEquals(card.getString(R.string.nc_title), text(sheet(), R.id.sheet_title));
        assertFalse(card.liked);
        click(sheet().findViewById(R.id.sheet_btn1));
        assertEquals(CreateActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void selfPreviewShowsTheOwnCardWithoutActions() throws Exception {
        seedCard(_app.userId, "Анна", 2, "Москва");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardInfoActivity.class)
                .putExtra("userid", _app.userId).putExtra("self", true);
        CardInfoActivity card = open(CardInfoActivity.class, intent);
        waitFor(() -> card.isLoading);
        assertEquals("Анна, 25", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.preview_badge).getVisibility());
        // The preview shows a badge instead of actions. The like button and bottom bar are gone,
        // and contacts cannot be clicked.
        assertEquals(View.GONE, card.likeButton.getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.bottom_bar).getVisibility());
        assertFalse(card.findViewById(R.id.contact1).isClickable());
    }

    @Test
    public void barsTakeTheSystemInsets() throws Exception {
        maria("@maria", "");
        CardInfoActivity card = openCard(MARIA);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 63, 0, 0))
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 40)).build();
        // Insets are dispatched to card_root: 63 px of status bar at the top and 40 px of
        // navigation bar at the bottom.
        ViewCompat.dispatchApplyWindowInsets(card.findViewById(R.id.card_root), insets);
        // Each bar keeps its base padding and adds the inset. The top bar gets 8 dp plus 63, the
        // bottom bar 12 dp plus 40.
        assertEquals(_app.dpToPx(8) + 63, card.findViewById(R.id.top_bar).getPaddingTop());
        assertEquals(_app.dpToPx(12) + 40, card.findViewById(R.id.bottom_bar).getPaddingBottom());
    }

    @Test
    public void noUserIdClosesTheScreen() {
        // With no userid extra, the screen finishes during its launch and loads nothing.
        assertTrue(open(CardInfoActivity.class).isFinishing());
    }
}
