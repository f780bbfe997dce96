/*
 * Robolectric tests that drive MainActivity's home fragment against a local GameServer. They check
 * that taps on the top row, the navigation buttons, the floating view and the guide overlay open
 * the expected popups, dialogs and activities, and that they change the server-side user. Each
 * test gets a fresh server and logged-in user from logIn, and builds the activity through start(),
 * which blocks until the home data has loaded. Some tests call start() several times, so state
 * left by an earlier launch (stored preferences, catalogue rows, seen notices) shapes the next
 * one. The guide test renders the window to bitmaps to compare highlighted and dimmed pixels.
 */
package com.torteren.abeastpeoject.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.abeastpeoject.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.SaveShopDataBean;
import com.torteren.abeastpeoject.TestServer;
import com.torteren.abeastpeoject.ui.MainActivity;
import com.torteren.abeastpeoject.ui.activity.WebH5Activity;
import com.torteren.abeastpeoject.ui.activity.WelfareActivity;
import com.torteren.abeastpeoject.ui.activity.earnings.InvitationActivity;
import com.torteren.abeastpeoject.ui.activity.home.ExpeditionTXActivity;
import com.torteren.abeastpeoject.ui.activity.home.LuckLotteryActivity;
import com.torteren.abeastpeoject.ui.activity.home.ReturnsDetailedActivity;
import com.torteren.abeastpeoject.ui.activity.home.ShareOutBonusActivity;
import com.torteren.abeastpeoject.ui.activity.home.WenAquariumActivity;
import com.torteren.abeastpeoject.view.floatview.ActivityFloatView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import gameserver.GameServer;
import unnamed.ShopDataStore;

/** Home tab, second half: the top row, the 神魂 popup, the navigation buttons and what initView starts. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsBTest {

    /**
     * Created before and stopped after every test, so tests share no server state. Tests change
     * its fields (noticeId, apkVersion, apkUrl) to alter what later launches receive.
     */
    private GameServer server;
    /**
     * Account of the logged-in player. Tests read and write its pets, gold, mind and energy fields
     * directly to set up a case or check its outcome.
     */
    private GameServer.User user;

    @Before
    public void logIn() {
        server = TestServer.start();
        user = TestServer.loggedIn(server, "13800000002");
    }

    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    /**
     * Builds and sets up a new MainActivity, then waits until the top row has five children and
     * the fragment's shop store holds four catalogue rows. Lookups by top-row position (0 to 4)
     * and by shop-list position depend on this wait, because both lists fill from network
     * responses.
     */
    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView top = main.findViewById(R.id.recy_topImage);
        TestServer.waitFor(() -> top.getAdapter() != null && top.getChildCount() == 5
                && main.homeFragment.shopStore.queryAll().size() == 4);
        return main;
    }

    /**
     * Holders exist only after the RecyclerView has laid out the position, so this waits for one
     * before returning its item view.
     */
    private static View item(RecyclerView list, int pos) {
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Clicks the image of a top-row item. The tests below map position 0 to the greenhouse, 1 to
     * rules, 2 to the handbook, 3 to the pet shop and 4 to the invite/lottery toggle.
     */
    private static void tapTop(MainActivity main, int pos) {
        TestServer.click(item(main.findViewById(R.id.recy_topImage), pos).findViewById(R.id.iv_item_top));
    }

    /**
     * Fails here if the popup is not showing, rather than on a later lookup inside a hidden
     * window.
     */
    private static View popupView(android.widget.PopupWindow popup) {
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so successive calls read
     * successive starts in order.
     */
    private static String nextStarted(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void petShopBuysABuyablePetAfterConfirmingAndToastsWhyOthersCannotBeBought() {
        MainActivity main = start();
        HomeFragment home = main.homeFragment;
        // Top item 3 opens the pet shop. Item 0 is the buyable pet priced at 100.
        tapTop(main, 3);
        RecyclerView list = popupView(home.petShopPopup).findViewById(R.id.rcy_pet_shop);
        View first = item(list, 0);
        assertEquals("火焰狐", ((TextView) first.findViewById(R.id.tv_shop_pet_name)).getText().toString());
        assertEquals("100", ((TextView) first.findViewById(R.id.tv_pet_price)).getText().toString());

        // Buy opens a confirm dialog with the pet's name and price. The purchase is only sent
        // after tv_sure.
        TestServer.click(first.findViewById(R.id.tv_buy));
        assertEquals("购买火焰狐需花费100兽币", ((TextView) home.purchaseDialog.findViewById(R.id.tv_dialog_info)).getText().toString());
        TestServer.click(home.purchaseDialog.findViewById(R.id.tv_sure));
        // Expecting the balance to start with 400 after the 100 price means it was 500 before the
        // purchase.
        TestServer.waitFor(() -> home.tv_shoubiText.getText().toString().startsWith("400"));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, user.pets.size());
        assertEquals("GET", server.lastRequest(BaseNetWorkAllApi.APP_petShop_buy).method);

        // Items 2 and 3 cannot be bought, and each shows its own reason toast.
        TestServer.click(item(list, 2).findViewById(R.id.tv_buy));
        assertEquals("该宠物通过活动获取", ShadowToast.getTextOfLatestToast());
        TestServer.click(item(list, 3).findViewById(R.id.tv_buy));
        assertEquals("宠物未发布", ShadowToast.getTextOfLatestToast());

        // With gold at 50, below the price of 100, the confirmed purchase ends in the
        // insufficient-gold toast and the pet count stays at 1.
        user.curPetGold = 50;
        TestServer.click(first.findViewById(R.id.tv_buy));
        TestServer.click(home.purchaseDialog.findViewById(R.id.tv_sure));
        TestServer.waitFor(() -> "兽币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("兽币不足", ShadowToast.getTextOfLatestToast());
        assertEquals(1, user.pets.size());
    }

    @Test
    public void handbookListsTheCataloguePets() {
        MainActivity main = start();
        // Top item 2 opens the handbook, which lists all four catalogue pets. Item 1 is checked
        // for name and description.
        tapTop(main, 2);
        RecyclerView list = popupView(main.homeFragment.savedPetPopup).findViewById(R.id.rcy_handbook);
        View second = item(list, 1);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("水晶龟", ((TextView) second.findViewById(R.id.tv_pet_name)).getText().toString());
        assertEquals("水晶龟的介绍", ((TextView) second.findViewById(R.id.tv_pet_des)).getText().toString());
    }

    @Test
    public void rulesPopupShowsTheHelpTextOfItsType() {
        MainActivity main = start();
        // Top item 1 opens the rules popup. Its text loads asynchronously, so the test waits for
        // non-empty text and then checks that the request asked for type 10.
        tapTop(main, 1);
        TextView rules = popupView(main.homeFragment.rulesPopup).findViewById(R.id.tv_rules);
        TestServer.waitFor(() -> rules.getText().length() > 0);
        assertEquals("说明内容（类型10）", rules.getText().toString().trim());
        assertEquals("10", server.lastRequest(BaseNetWorkAllApi.APP_help_notice).param("type"));
    }

    @Test
    public void noticeShowsByItselfOncePerNoticeAndAlwaysByItsButton() {
        // The notice pops up by itself on the first launch.
        HomeFragment home = start().homeFragment;
        TestServer.waitFor(() -> home.noticePopup != null);
        TextView notice = popupView(home.noticePopup).findViewById(R.id.tv_notice);
        assertEquals("欢迎来到萌宠养成记！", notice.getText().toString().trim());
        home.noticePopup.dismiss();

        MainActivity again = start();
        // Two getLast requests in total, one per launch, means the second launch's response has
        // arrived, so the null check below is not just early.
        TestServer.settled(() -> server.count(BaseNetWorkAllApi.APP_project_getLast) == 2);
        assertNull(again.homeFragment.noticePopup);
        // The guide button shows the same notice on demand, even after it has been seen.
        TestServer.click(again.findViewById(R.id.iv_gonglueBtn));
        TestServer.waitFor(() -> again.homeFragment.noticePopup != null);
        assertTrue(again.homeFragment.noticePopup.isShowing());

        // A new notice id makes the next launch show it again. The HTML content appears without
        // its tags.
        server.noticeId = 2;
        server.noticeContent = "<p>新公告</p>";
        HomeFragment third = start().homeFragment;
        TestServer.waitFor(() -> third.noticePopup != null);
        assertEquals("新公告", ((TextView) popupView(third.noticePopup).findViewById(R.id.tv_notice)).getText().toString().trim());
    }

    @Test
    public void greenhouseOpensFromTheTopRow() {
        MainActivity main = start();
        tapTop(main, 0);
        assertEquals(WenAquariumActivity.class.getName(), nextStarted(main));
    }

    /**
     * Only the invite button's state is checked before the first tap. Each tap on item 4 flips
     * both buttons together.
     */
    @Test
    public void topItemFourShowsAndHidesTheInviteAndLotteryButtons() {
        MainActivity main = start();
        View invite = main.findViewById(R.id.iv_yaoqingHYBtn);
        View lottery = main.findViewById(R.id.iv_choujiangBtn);
        assertEquals(View.GONE, invite.getVisibility());
        tapTop(main, 4);
        assertEquals(View.VISIBLE, invite.getVisibility());
        assertEquals(View.VISIBLE, lottery.getVisibility());
        tapTop(main, 4);
        assertEquals(View.GONE, invite.getVisibility());
        assertEquals(View.GONE, lottery.getVisibility());
    }

    /**
     * Adds a level-2 pet of catalogue id "30" straight onto the server. packsackId is 900 plus the
     * current pet count, so the first pet gets 900 and the next 901, which keeps ids distinct.
     */
    private GameServer.Pet givePet(int location) {
        GameServer.Pet pet = new GameServer.Pet();
        pet.packsackId = 900 + user.pets.size();
        pet.petId = "30";
        pet.level = 2;
        pet.location = location;
        user.pets.add(pet);
        return pet;
    }

    @Test
    public void aPacksackPetIsConvertedIntoMindAndAnEmptyListShowsPlaceholders() {
        // Location 1 puts the pet in the list the mind popup offers for conversion.
        givePet(1);
        MainActivity main = start();
        HomeFragment home = main.homeFragment;
        TestServer.click(main.findViewById(R.id.iv_ShenHunBtn));
        View popup = popupView(home.mindPopup);
        RecyclerView have = popup.findViewById(R.id.rcy_mind_have);
        // While the have list has items, the rcy_mind_try list stays hidden.
        TestServer.waitFor(() -> have.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, popup.findViewById(R.id.rcy_mind_try).getVisibility());

        TestServer.click(item(have, 0).findViewById(R.id.tv_convert));
        assertEquals("确认转化为神魂？", ((TextView) home.useDialog.findViewById(R.id.tv_dialog_info)).getText().toString());
        // Confirming removes the level-2 pet and credits 10 mind.
        TestServer.click(home.useDialog.findViewById(R.id.tv_sure));
        TestServer.waitFor(() -> user.pets.isEmpty());
        TestServer.waitFor(() -> "转化成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, user.mind);

        home.mindPopup.dismiss();
        // Counts mind-list requests before reopening, so the wait below detects the fresh request
        // rather than the earlier one.
        int lists = server.count(BaseNetWorkAllApi.APP_petMind);
        TestServer.click(main.findViewById(R.id.iv_ShenHunBtn));
        RecyclerView placeholders = popupView(home.mindPopup).findViewById(R.id.rcy_mind_try);
        TestServer.settled(() -> server.count(BaseNetWorkAllApi.APP_petMind) > lists);
        // With nothing left to convert, the try list becomes visible with four placeholder
        // entries.
        assertEquals(View.VISIBLE, placeholders.getVisibility());
        assertEquals(4, placeholders.getAdapter().getItemCount());
    }

    @Test
    public void navigationButtonsAndTheFloatingViewOpenTheirScreens() throws InterruptedException {
        MainActivity main = start();
        // Top item 4 must reveal the invite and lottery buttons first, because the loop clicks
        // them too.
        tapTop(main, 4);
        int[] buttons = {R.id.iv_tanxianBtn, R.id.iv_yaoqingHYBtn, R.id.iv_choujiangBtn, R.id.ll_fenhong, R.id.ll_returns};
        Class<?>[] screens = {ExpeditionTXActivity.class, InvitationActivity.class, LuckLotteryActivity.class,
                ShareOutBonusActivity.class, ReturnsDetailedActivity.class};
        // buttons[i] pairs with screens[i], so both arrays must keep the same length and order.
        for (int i = 0; i < buttons.length; i++) {
            TestServer.click(main.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), nextStarted(main));
        }

        View floatView = main.homeFragment.floatView;
        assertEquals(View.VISIBLE, floatView.getVisibility());
        // A tap near the top-left corner opens WelfareActivity. The tap near the bottom-right
        // corner is the close area.
        touch(floatView, 5, 5);
        assertEquals(WelfareActivity.class.getName(), nextStarted(main));
        touch(floatView, floatView.getWidth() - 5, floatView.getHeight() - 5);
        assertEquals("a close within 1 s of a tap is ignored", View.VISIBLE, floatView.getVisibility());
        // Sleeps just past the 1-second window after the previous tap, so the next close is
        // accepted and hides the view.
        Thread.sleep(1100);
        touch(floatView, floatView.getWidth() - 5, floatView.getHeight() - 5);
        assertEquals(View.GONE, floatView.getVisibility());
    }

    @Test
    public void theFloatingViewDraggedToTheRightStaysOnScreen() {
        ActivityFloatView floatView = start().homeFragment.floatView;
        // Drags from (5,5) to ten pixels short of the screen's right edge, which would push the
        // view partly off screen.
        int right = floatView.screenWidth - 10;
        floatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        floatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, right, 5, 0));
        // Runs work the move posted to the main looper before the release is handled.
        shadowOf(Looper.getMainLooper()).idle();
        floatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, right, 5, 0));
        // On release x is clamped to screenWidth minus the view width. For example, with a screen
        // of 1080 and a view of 200 it becomes 880, rather than 1070 where the finger was.
        assertEquals(floatView.screenWidth - floatView.getWidth(), floatView.layoutParams.x);
    }

    /**
     * A down and an up at the same point and the same event time, which the float view handles as
     * a tap at (x, y).
     */
    private static void touch(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aServerVersionAboveTwoAsksToUpdateAndOpensTheApkUrl() {
        HomeFragment first = start().homeFragment;
        // One project_info request means the first launch's version check has answered, so the
        // null dialog reflects the default version and not a pending response.
        TestServer.settled(() -> server.count(BaseNetWorkAllApi.APP_project_info) == 1);
        assertNull(first.updateDialog);

        // Version 3 makes the next launch show the update dialog with this description.
        server.apkVersion = 3;
        server.apkUrl = "http://127.0.0.1/app.apk";
        server.apkDes = "发现新版本";
        MainActivity main = start();
        HomeFragment home = main.homeFragment;
        TestServer.waitFor(() -> home.updateDialog != null);
        assertTrue(home.updateDialog.isShowing());
        assertEquals("发现新版本", ((TextView) home.updateDialog.findViewById(R.id.tv_update_des)).getText().toString());
        // Sure starts an ACTION_VIEW intent for apkUrl and closes the dialog.
        TestServer.click(home.updateDialog.findViewById(R.id.tv_sure));
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/app.apk", view.getDataString());
        assertFalse(home.updateDialog.isShowing());
    }

    @Test
    public void privacyDialogLinksOpenTheAgreementsAgreeIsStoredAndDisagreeCloses() {
        MainActivity main = start();
        HomeFragment home = main.homeFragment;
        assertTrue(home.privacyDialog.isShowing());
        TextView content = home.privacyDialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Characters 66–72 and 73–79 hold the two agreement links. Their onClick opens
        // WebH5Activity with type "0" and "1". Changing the dialog text moves these offsets.
        text.getSpans(66, 72, ClickableSpan.class)[0].onClick(content);
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals(WebH5Activity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("0", agreement.getStringExtra("type"));
        text.getSpans(73, 79, ClickableSpan.class)[0].onClick(content);
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("type"));

        // Disagree finishes the activity.
        TestServer.click(home.privacyDialog.findViewById(R.id.tv_disagree));
        assertTrue(main.isFinishing());

        MainActivity again = start();
        // Agree closes the dialog and stores "Yes" under APP_UserXY. The next launch then creates
        // no privacy dialog at all.
        TestServer.click(again.homeFragment.privacyDialog.findViewById(R.id.tv_agree));
        assertFalse(again.homeFragment.privacyDialog.isShowing());
        assertEquals("Yes", SharedPreferencesUtils.getString(again, "APP_UserXY", ""));
        assertNull(start().homeFragment.privacyDialog);
    }

    @Test
    public void catalogueSyncUpdatesKnownPetsByIdAndInsertsNewOnes() {
        // Seeds the local store with pet "30" under an old name and status 0, before any launch.
        ShopDataStore store = new ShopDataStore(RuntimeEnvironment.getApplication());
        SaveShopDataBean old = new SaveShopDataBean();
        old.setPetId("30");
        old.setPetName("旧名字");
        old.setPetStatus(0);
        store.insertAll(java.util.Collections.singletonList(old));

        start();
        List<SaveShopDataBean> rows = new ShopDataStore(RuntimeEnvironment.getApplication()).queryAll();
        // Four rows, not five, show the seeded row was updated by petId rather than duplicated.
        // Its name now matches the server's.
        assertEquals(4, rows.size());
        for (SaveShopDataBean row : rows) {
            if ("30".equals(row.getPetId())) {
                assertEquals("火焰狐", row.getPetName());
            }
        }
    }

    // ---- The newbie guide

    /** The guide overlay last laid over this window (the stand-in adds it as the root's last child). */
    private static ViewGroup overlay(View root) {
        ViewGroup group = (ViewGroup) root.getRootView();
        // The guide overlay appears asynchronously. It is recognised by a class name ending in
        // "$Overlay" as the root's last child.
        TestServer.waitFor(() -> group.getChildAt(group.getChildCount() - 1).getClass().getName().endsWith("$Overlay"));
        View last = group.getChildAt(group.getChildCount() - 1);
        assertTrue(last.getClass().getName().endsWith("$Overlay"));
        return (ViewGroup) last;
    }

    /** A tap on the overlay over the middle of a highlighted view. */
    private static void tapHighlight(ViewGroup overlay, View target) {
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationOnScreen(at);
        overlay.getLocationOnScreen(origin);
        // Converts the target's centre from screen to overlay coordinates. For example, a target
        // at (100,400) sized 80×40 under an overlay at (0,50) gives (140,370).
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        // Only ACTION_UP is sent, straight to onTouchEvent, so the overlay acts on the up event
        // alone. Idling the looper then runs what the tap posted.
        overlay.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a tip button inside the overlay by its id.
     */
    private static void tapTip(ViewGroup overlay, int id) {
        TestServer.click(overlay.findViewById(id));
    }

    /** The window as drawn, with the guide overlay shown or hidden. */
    private static Bitmap drawn(View decor, View overlay, int visibility) {
        // Draws the decor view into a full-size ARGB_8888 bitmap with the overlay in the given
        // visibility. It restores VISIBLE afterwards so the guide stays usable.
        overlay.setVisibility(visibility);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        overlay.setVisibility(View.VISIBLE);
        return bitmap;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newbieGuideLeadsThroughItsTenStepsInOrder() {
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "isNewJiaoC", "Yes");
        // With APP_UserXY already "Yes" no privacy dialog is created, so it cannot cover the
        // guide.
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "APP_UserXY", "Yes");
        // A location-2 pet with 3 uncollected gold, and energy at 10, give the guide steps
        // something to collect and refill.
        givePet(2).petGoldUnget = 3;
        user.curPowerVal = 10;
        MainActivity main = start();
        HomeFragment home = main.homeFragment;
        View decor = main.getWindow().getDecorView();

        // guide1: the top item 3 leads to the pet shop. The pet's carousel has rebuilt the top row meanwhile,
        // and the shop icon still shows in its own colour while the window's corner is dimmed.
        TestServer.settled(() -> server.count(BaseNetWorkAllApi.APP_user_indexInfo) >= 2);
        ViewGroup guide1 = overlay(decor);
        Bitmap dimmed = drawn(decor, guide1, View.VISIBLE);
        Bitmap plain = drawn(decor, guide1, View.INVISIBLE);
        View icon = item(main.findViewById(R.id.recy_topImage), 3).findViewById(R.id.iv_item_top);
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        int x = at[0] + icon.getWidth() / 2;
        int y = at[1] + icon.getHeight() / 2;
        // The icon's centre has the same colour with and without the overlay, while pixel (1,1)
        // differs. So the overlay dims the window except over the highlight.
        assertEquals(plain.getPixel(x, y), dimmed.getPixel(x, y));
        assertNotEquals(plain.getPixel(1, 1), dimmed.getPixel(1, 1));
        tapTip(guide1, R.id.tv_guide_shop);
        View shop = popupView(home.petShopPopup);
        View buy = item(shop.findViewById(R.id.rcy_pet_shop), 0).findViewById(R.id.tv_buy);
        // guide2,3: the highlighted buy button buys at once (no confirm dialog), then the close button
        tapHighlight(overlay(shop), buy);
        // Two pets, the given one and the bought one, with no purchaseDialog ever created, because
        // the guide buys without confirming.
        TestServer.waitFor(() -> user.pets.size() == 2);
        assertNull(home.purchaseDialog);
        tapHighlight(overlay(shop), shop.findViewById(R.id.iv_close));
        assertFalse(home.petShopPopup.isShowing());
        // guide4: collect everything
        tapTip(overlay(decor), R.id.tv_guide_next);
        TestServer.waitFor(() -> home.rewardPopup != null);
        // guide5,6: the reward popup's watch button refills energy without a video
        tapTip(overlay(popupView(home.rewardPopup)), R.id.tv_guide_next);
        // Energy goes from 10 to 60, so the guided watch adds 50.
        TestServer.waitFor(() -> user.curPowerVal == 60);
        assertFalse(home.rewardPopup.isShowing());
        // guideFinished is already true here, although steps 7 to 10 still follow.
        assertTrue(home.guideFinished);
        // guide7: the left item 0 opens the energy shop; guide8: its close; guide9: the energy button
        tapTip(overlay(decor), R.id.tv_guide_next);
        tapTip(overlay(popupView(home.energyShopPopup)), R.id.tv_guide_next);
        assertFalse(home.energyShopPopup.isShowing());
        tapTip(overlay(decor), R.id.tv_guide_next);
        // guide10: the highlighted submit uses one energy item
        View quantity = popupView(home.quantityPopup);
        tapHighlight(overlay(quantity), quantity.findViewById(R.id.tv_submit));
        // Energy items drop by one to 9, and the power request carries propCount "1".
        TestServer.waitFor(() -> user.energyProps == 9);
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_user_power).param("propCount"));
    }
}
