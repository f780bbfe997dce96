/*
 * Covers the first half of the home tab inside MainActivity against the local game server. It
 * exercises balances and energy, output bubbles and their 50-second refresh loop, browsing pets,
 * collecting output, energy items and the energy shop, the backpack, stealing, and the nine-grid
 * and packsack grids. Each test seeds the server account with pets, balances and counts before
 * open builds MainActivity and waits for the first home answers. Timed steps advance Robolectric's
 * main looper by hand, with opened anchoring the loop's first tick. Helpers combine waiting with
 * asserting, confirm dialogs and find list cells; the server is stopped after each test.
 */
package com.torteren.abeastpeoject.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.abeastpeoject.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.abeastpeoject.TestServer;
import com.torteren.abeastpeoject.ui.MainActivity;
import com.torteren.abeastpeoject.ui.activity.login.BindWechatActivity;
import com.torteren.abeastpeoject.ui.activity.mine.AmendPhoneNumActivity;
import com.torteren.abeastpeoject.ui.game.GameDetailsActivity;
import com.xianwan.sdklibrary.helper.XWADPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/** Home tab, first half: status, output bubbles, pets, collecting, energy, shop, backpack, stealing, the two grids. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsATest {

    private GameServer server;
    private GameServer.User user;
    private MainActivity main;
    private HomeFragment home;
    /**
     * Uptime when open began, used to idle to just before the loop's first request at 50 s.
     */
    private long opened;

    @Before
    public void startServer() {
        server = TestServer.start();
        user = TestServer.loggedIn(server, "13800000001");
        // privacy agreed and the notice seen, so no popup covers the home tab
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "APP_UserXY", "Yes");
        SharedPreferencesUtils.saveInt(RuntimeEnvironment.getApplication(), "isShowGongG", 1);
    }

    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    /**
     * Adds the pet to the server account. Location 2 is the nine-grid and 1 the packsack, as
     * moveOut's checks show.
     */
    private GameServer.Pet pet(long packsackId, String petId, int level, int location) {
        GameServer.Pet pet = new GameServer.Pet();
        pet.packsackId = packsackId;
        pet.petId = petId;
        pet.level = level;
        pet.location = location;
        user.pets.add(pet);
        return pet;
    }

    private void open() {
        opened = SystemClock.uptimeMillis();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = main.homeFragment;
        // Both the balance text and the shop images come from server answers, so together they
        // mark the first load as done.
        TestServer.waitFor(() -> text(home.tv_shoubiText).length() > 0 && home.shopImages.size() > 0);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static View in(PopupWindow popup, int id) {
        return popup.getContentView().findViewById(id);
    }

    /** The view with this id in the list's item at pos (the list is laid out first if need be). */
    private static View cell(View list, int pos, int id) {
        RecyclerView rv = (RecyclerView) list;
        // A holder is missing when the list has not been laid out or the item lies off screen. An
        // exact 720 × 4000 pass binds items down to that height, and a position beyond that still
        // yields null and throws below.
        if (rv.findViewHolderForAdapterPosition(pos) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 720, 4000);
        }
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    private static void until(BooleanSupplier done) {
        TestServer.waitFor(done);
        // The assertion turns a wait that returns with the condition still false into a failure.
        assertTrue(done.getAsBoolean());
    }

    /** As until, and every answer the server gave so far is handled. */
    private static void settled(BooleanSupplier done) {
        TestServer.settled(done);
        assertTrue(done.getAsBoolean());
    }

    /** Each home load asks once for the selected pet's output; true once the 50 s loop has asked too. */
    private boolean looped() {
        // After one home load both counts are 1; a loop tick makes the 兽币 count 2 against 1.
        return server.count(BaseNetWorkAllApi.APP_user_petGold) > server.count(BaseNetWorkAllApi.APP_user_indexInfo);
    }

    private static void waitToast(String text) {
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the grid's one pet, confirms, and sees the pet leave the popup being looked at. */
    private void moveOut(RecyclerView grid, List<?> pets, int petView, String question, int location) {
        cell(grid, 0, petView).performClick();
        confirm(question);
        waitToast("移动成功");
        // Location 2 is the nine-grid and 1 the packsack.
        assertEquals(location, user.pet(1).location);
        until(pets::isEmpty);
        // the emptied cell no longer shows or opens the moved pet
        until(() -> !cell(grid, 0, petView).hasOnClickListeners());
    }

    private static void openCell(String question, RecyclerView grid, int pos, int cover) {
        confirm(question);
        waitToast("开启成功");
        // The cell's cover being gone shows the opened cell was redrawn.
        until(() -> cell(grid, pos, cover).getVisibility() == View.GONE);
    }

    private static void confirm(String info) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The question text is checked before confirming, so a different dialog on top fails here
        // instead of being accepted.
        assertEquals(info, text(dialog.findViewById(R.id.tv_dialog_info)));
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void homeShowsBalancesEnergyPetsAndLevel() {
        user.curPetGold = 1234;
        user.curFireGold = 56.5;
        user.curPowerVal = 45;
        // 0.5 unclaimed 兽币 is shown as "0.5枚".
        pet(1, "30", 3, 2).petGoldUnget = 0.5;
        open();
        until(() -> text(home.tv_levelText).length() > 0);
        assertEquals("1234.0", text(home.tv_shoubiText));
        assertEquals("56.5", text(home.tv_huoyuanText));
        assertEquals("¥1000.0", text(home.tv_fenghuangText));
        assertEquals("0.5枚", text(home.tv_shoubiProText));
        // 45 energy fills 75 % of the bar, i.e. a full bar is 60. The same scale gives 30 → 50, 40
        // → 66 (rounded down) and 60 → 100 further on.
        assertEquals(75, home.home_ProgressBar.getProgress());
        assertTrue(text(home.tv_timeText), text(home.tv_timeText).matches("00:4[45]:\\d\\d"));
        assertEquals(1, home.recyclerCenter.getAdapter().getItemCount());
        assertEquals("LV：3", text(home.tv_levelText));
    }

    @Test
    public void accountTypeZeroOpensWechatBindingAndOneBindsAPhone() {
        // Without a WeChat code, MainActivity finishes and starts WeChat binding. With a code but
        // no phone, it starts phone binding instead.
        user.wxCode = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(main::isFinishing);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BindWechatActivity.class.getName(), next.getComponent().getClassName());

        user.wxCode = "wx";
        user.phone = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(main::isFinishing);
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(AmendPhoneNumActivity.class.getName(), next.getComponent().getClassName());

        // a phone and its SMS code bind the account and go on to the home screen; a wrong code is refused
        AmendPhoneNumActivity phone = Robolectric.buildActivity(AmendPhoneNumActivity.class, next).setup().get();
        phone.et_phone.setText("13800000002");
        TestServer.click(phone.btn_get_code);
        until(() -> server.loginCode("13800000002") != null);
        // 12345 is a wrong code here; the real one is read from the server below.
        phone.et_code.setText("12345");
        TestServer.click(phone.findViewById(R.id.tv_SaveBtn));
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isFinishing());
        phone.et_code.setText(server.loginCode("13800000002"));
        TestServer.click(phone.findViewById(R.id.tv_SaveBtn));
        until(phone::isFinishing);
        assertEquals("13800000002", user.phone);
        assertEquals(MainActivity.class.getName(), shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
    }

    /** The tab with one nine-grid pet holding 2.5 兽币 and 0.5 火源 unclaimed, its bubbles shown. */
    private GameServer.Pet openWithOutput() {
        GameServer.Pet pet = pet(1, "30", 3, 2);
        pet.petGoldUnget = 2.5;
        pet.fireGoldUnget = 0.5;
        open();
        until(() -> home.rl_shoubilayout.getVisibility() == View.VISIBLE);
        return pet;
    }

    @Test
    public void outputBubblesFollowTheServerEveryFiftySeconds() {
        GameServer.Pet pet = openWithOutput();
        assertEquals(View.VISIBLE, home.rl_huoyuanlayout.getVisibility());
        assertEquals("2.5", text(home.tv_NowShouBiText));
        // the amount fades out; the bubble keeps its 兽币 shape to tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0f, home.ll_NowShouBiLayout.getAlpha(), 0);
        // The first child is the bubble's shape, a different view from the fading amount layout.
        View shape = home.rl_shoubilayout.getChildAt(0);
        assertNotSame(home.ll_NowShouBiLayout, shape);
        assertEquals(1f, shape.getAlpha(), 0);

        // the output emptied once every earlier answer is in; the loop started with the tab asks at 50 s, not before
        settled(() -> server.count(BaseNetWorkAllApi.APP_user_petGold) == server.count(BaseNetWorkAllApi.APP_user_indexInfo));
        pet.petGoldUnget = 0;
        pet.fireGoldUnget = 0;
        // Idles to 48 s after opened, 2 s before the loop's first request. For example, if 3 s
        // have passed, this idles 45 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(opened + 48_000 - SystemClock.uptimeMillis()));
        assertFalse(looped());
        // 50 more seconds carries the looper past the first tick, and the empty output then hides
        // both bubbles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        settled(this::looped);
        assertEquals(View.GONE, home.rl_shoubilayout.getVisibility());
        assertEquals(View.GONE, home.rl_huoyuanlayout.getVisibility());
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_user_petGold).param("packsackId"));
    }

    @Test
    public void arrowsBrowseThePetsAndTheHomeFollowsTheSelectedOne() {
        pet(1, "30", 3, 2);
        pet(2, "31", 7, 2);
        open();
        TestServer.waitFor(() -> "LV：3".equals(text(home.tv_levelText)));
        // Left on the first pet leaves the index at 0, as the assertion below checks.
        home.getView().findViewById(R.id.iv_Left).performClick();
        TestServer.waitFor(() -> true);
        assertEquals(0, home.selectedPetIndex);
        home.getView().findViewById(R.id.iv_Right).performClick();
        // Polls up to 100 × 20 ms of looper time for the selection to reach the second pet.
        for (int i = 0; i < 100 && home.selectedPetIndex != 1; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        until(() -> "LV：7".equals(text(home.tv_levelText)));
        assertEquals(1, home.selectedPetIndex);
        // once every earlier answer is in, the loop's next request names the selected pet
        settled(() -> server.count(BaseNetWorkAllApi.APP_user_petGold) == server.count(BaseNetWorkAllApi.APP_user_indexInfo));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        settled(this::looped);
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_user_petGold).param("packsackId"));
    }

    @Test
    public void aPetLeavingTheNineGridElsewhereKeepsTheHomeAndItsLoopGoing() {
        pet(1, "30", 3, 2);
        pet(2, "31", 7, 2);
        open();
        home.getView().findViewById(R.id.iv_Right).performClick();
        for (int i = 0; i < 100 && home.selectedPetIndex != 1; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // the second pet goes to the packsack on another device; a home refresh follows the use of an energy item
        user.pet(2).location = 1;
        user.curPetGold = 777;
        home.iv_BuchongNLBtn.performClick();
        // Submitting the quantity popup with its default count uses an item, which triggers the
        // home refresh.
        in(home.quantityPopup, R.id.tv_submit).performClick();
        until(() -> "777.0".equals(text(home.tv_shoubiText)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        settled(this::looped);
        // The loop falls back to pet 1 once pet 2 has left the nine-grid, rather than stopping.
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_user_petGold).param("packsackId"));
    }

    @Test
    public void collectingAllShoubiOrHuoyuanShowsTheRewardPopup() {
        GameServer.Pet pet = openWithOutput();
        home.rl_shoubilayout.performClick();
        until(() -> home.rewardPopup != null && home.rewardPopup.isShowing());
        assertEquals("+2.5兽币", text(in(home.rewardPopup, R.id.tv_shoubiText)));
        assertEquals(View.VISIBLE, in(home.rewardPopup, R.id.ll_shoubicount).getVisibility());
        assertEquals(View.GONE, in(home.rewardPopup, R.id.ll_huoyuancount).getVisibility());
        assertEquals("当日剩余补充次数：广告:15次,道具:15次", text(in(home.rewardPopup, R.id.tv_fill_count)));
        // Tapping only the 兽币 bubble takes 500 to 502.5 and leaves the 0.5 火源 unclaimed.
        assertEquals(502.5, user.curPetGold, 0.001);
        assertEquals(0.5, pet.fireGoldUnget, 0.001);
        in(home.rewardPopup, R.id.iv_close).performClick();

        home.rl_huoyuanlayout.performClick();
        until(() -> home.rewardPopup.isShowing());
        assertEquals("+0.5火源", text(in(home.rewardPopup, R.id.tv_huoyuanText)));
        assertEquals(View.GONE, in(home.rewardPopup, R.id.ll_shoubicount).getVisibility());
        // The 火源 bubble then adds its 0.5: 20 becomes 20.5.
        assertEquals(20.5, user.curFireGold, 0.001);
        in(home.rewardPopup, R.id.iv_close).performClick();

        pet.petGoldUnget = 1;
        pet.fireGoldUnget = 1;
        // The collect button takes both kinds at once, so the popup shows two lines.
        home.tv_lingQuBtn.performClick();
        until(() -> home.rewardPopup.isShowing());
        assertEquals("+1.0兽币", text(in(home.rewardPopup, R.id.tv_shoubiText)));
        assertEquals("+1.0火源", text(in(home.rewardPopup, R.id.tv_huoyuanText)));
        in(home.rewardPopup, R.id.iv_close).performClick();
        TestServer.waitFor(() -> true);

        home.tv_lingQuBtn.performClick();
        // With nothing left, only a toast appears and the reward popup stays closed.
        waitToast("没有可以领取的兽币和火源");
        assertFalse(home.rewardPopup.isShowing());
    }

    @Test
    public void aSkippedVideoRefillsNoEnergy() {
        pet(1, "30", 3, 2).petGoldUnget = 1;
        open();
        home.tv_lingQuBtn.performClick();
        until(() -> home.rewardPopup != null && home.rewardPopup.isShowing() && home.rewardVideoAd != null);
        // The skipped video must not refill; the tap below then refills once, so 15 remaining
        // becomes 14.
        TestServer.skipVideo(home.rewardVideoAd);
        // a watched video afterwards refills once
        in(home.rewardPopup, R.id.tv_gotowatch).performClick();
        waitToast("能量已补满");
        TestServer.settled(() -> true);
        assertEquals(14, user.advSurplusPowerCount);
    }

    @Test
    public void anEmptiedQuantityCountsAsZero() {
        open();
        home.iv_BuchongNLBtn.performClick();
        EditText count = (EditText) in(home.quantityPopup, R.id.et_count);
        // An emptied field counts as 0, so submit is refused and add goes to 1.
        count.setText("");
        in(home.quantityPopup, R.id.tv_submit).performClick();
        waitToast("数量不能少于1");
        in(home.quantityPopup, R.id.tv_add).performClick();
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void aRewardVideoAfterCollectingRefillsTheEnergy() {
        user.curPowerVal = 30;
        pet(1, "30", 3, 2).petGoldUnget = 1;
        open();
        assertEquals(50, home.home_ProgressBar.getProgress());
        home.tv_lingQuBtn.performClick();
        until(() -> home.rewardPopup != null && home.rewardPopup.isShowing() && home.rewardVideoAd != null);
        in(home.rewardPopup, R.id.tv_gotowatch).performClick();
        assertFalse(home.rewardPopup.isShowing());
        waitToast("能量已补满");
        // The video refills 30 to the full 60 and uses one of the 15 ad refills.
        assertEquals(60, user.curPowerVal);
        assertEquals(14, user.advSurplusPowerCount);
        until(() -> home.home_ProgressBar.getProgress() == 100);
    }

    @Test
    public void energyItemsAreUsedByTheQuantityPopup() {
        user.curPowerVal = 20;
        open();
        home.iv_BuchongNLBtn.performClick();
        until(() -> "x10".equals(text(in(home.quantityPopup, R.id.tv_remain))));
        EditText count = (EditText) in(home.quantityPopup, R.id.et_count);
        in(home.quantityPopup, R.id.tv_minus).performClick();
        // The count starts at 1, so minus is refused and add gives 2.
        waitToast("数量不能少于1");
        in(home.quantityPopup, R.id.tv_add).performClick();
        assertEquals("2", count.getText().toString());
        in(home.quantityPopup, R.id.tv_submit).performClick();
        assertFalse(home.quantityPopup.isShowing());
        waitToast("使用成功");
        assertEquals(8, user.energyProps);
        // Two items of 10 energy each take 20 to 40, shown as 66 on the bar; the 10 items left
        // drop to 8.
        assertEquals(40, user.curPowerVal);
        until(() -> home.home_ProgressBar.getProgress() == 66);

        // more items than the backpack holds: the server refuses and says why
        TestServer.waitFor(() -> true);
        home.iv_BuchongNLBtn.performClick();
        ((EditText) in(home.quantityPopup, R.id.et_count)).setText("99");
        // 99 exceeds the 8 items held, so the server refuses and nothing is used.
        in(home.quantityPopup, R.id.tv_submit).performClick();
        waitToast("能量道具不足");
        assertEquals(8, user.energyProps);
    }

    private PopupWindow openEnergyShop() {
        open();
        // Left column cells: 0 opens the energy shop, 1 the backpack, 2 the steal tasks and 3 the
        // packsack.
        cell(home.recy_LeftImage, 0, R.id.iv_item_left).performClick();
        PopupWindow shop = home.energyShopPopup;
        until(() -> text(in(shop, R.id.tv_my_huoyuan)).length() > 0);
        return shop;
    }

    @Test
    public void theEnergyShopListsItsToolsAndSellsThemForHuoyuan() {
        PopupWindow shop = openEnergyShop();
        assertEquals("x20.0", text(in(shop, R.id.tv_my_huoyuan)));
        assertEquals("x10.00", text(in(shop, R.id.tv_fengyin_num)));
        assertEquals("x10.00", text(in(shop, R.id.tv_cuixiao_num)));
        assertEquals("x75.00", text(in(shop, R.id.tv_spike_num)));
        assertEquals("¥10 立即购买", text(in(shop, R.id.tv_offerPrice)));
        assertTrue(in(shop, R.id.tv_offerPrice).isEnabled());
        View list = in(shop, R.id.rcy_energy_tools);
        assertEquals(3, ((RecyclerView) list).getAdapter().getItemCount());
        assertEquals("能量", text(cell(list, 0, R.id.tv_tool_name)));
        assertEquals("x10", text(cell(list, 0, R.id.tv_tool_count)));
        assertEquals("x11.86", text(cell(list, 0, R.id.tv_tool_price)));
        assertEquals("碎片", text(cell(list, 1, R.id.tv_tool_name)));

        cell(list, 0, R.id.tv_tool_buy).performClick();
        confirm("能量x10,需花费11.86火源");
        waitToast("购买成功");
        assertEquals(20, user.energyProps);
        // 20 − 11.86 leaves 8.14 火源, and the 10 items bought take the stock from 10 to 20.
        until(() -> "x8.14".equals(text(in(shop, R.id.tv_my_huoyuan))));

        // 8.14 火源 is too little for another
        cell(list, 0, R.id.tv_tool_buy).performClick();
        confirm("能量x10,需花费11.86火源");
        waitToast("火源不足");
        assertEquals(20, user.energyProps);
    }

    @Test
    public void theAlipayBundleOrderIsMadeAndTheUnpaidAnswerFails() {
        PopupWindow shop = openEnergyShop();
        in(shop, R.id.tv_offerPrice).performClick();
        waitToast("支付失败");
        GameServer.RecordedRequest order = server.lastRequest(BaseNetWorkAllApi.APP_user_pay_aliy);
        assertEquals("10", order.param("payMoney"));
        // The energy bundle is ordered with pay type 1; the VIP centre uses 2.
        assertEquals("1", order.param("payType"));
        assertTrue(shop.isShowing());
    }

    @Test
    public void theBackpackSplitsItemsIntoCellsAndUsesEnergyCells() {
        user.energyProps = 23;
        user.debris = 250;
        open();
        cell(home.recy_LeftImage, 1, R.id.iv_item_left).performClick();
        RecyclerView list = (RecyclerView) in(home.backpackPopup, R.id.rcy_backpack);
        until(() -> list.getAdapter().getItemCount() == 6);
        // 23 energy items split into cells of 10, 10 and 3, and 250 fragments into 100, 100 and
        // 50.
        String[] counts = {"10", "10", "3", "100", "100", "50"};
        for (int i = 0; i < counts.length; i++) {
            assertEquals(counts[i], text(cell(list, i, R.id.tv_prop_count)));
        }
        cell(list, 3, R.id.rl_prop_item).performClick();
        waitToast("碎片无法使用！");

        cell(list, 0, R.id.rl_prop_item).performClick();
        confirm("确认使用道具？");
        waitToast("使用成功");
        // Using the first cell spends 10: 23 − 10 = 13 leaves energy cells 10 and 3, so five cells
        // remain.
        assertEquals(13, user.energyProps);
        until(() -> list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void stealTasksListTheOfferWallAndOpenAGame() {
        user.curStealCount = 2;
        open();
        // the account answer has filled the stored row
        settled(() -> server.count(BaseNetWorkAllApi.APP_user_account) >= 1);
        cell(home.recy_LeftImage, 2, R.id.iv_item_left).performClick();
        assertEquals("剩余次数2次，完成任务增加次数", text(in(home.stealTaskPopup, R.id.tv_steal_count)));
        RecyclerView list = (RecyclerView) in(home.stealTaskPopup, R.id.rcy_steal_tasks);
        until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("任 务 2", text(cell(list, 1, R.id.tv_itemTitle)));
        assertEquals("消消乐园", text(cell(list, 1, R.id.tv_itemName)));

        // Cleared first, so the values read below must come from this tap.
        XWADPage.lastJump = null;
        cell(list, 1, R.id.tv_go_task).performClick();
        // The go button of the second task opens offer 102 on the offer wall. Tapping the first
        // row instead opens game details for offer 101.
        assertEquals("102", XWADPage.lastJump.advertID);
        assertEquals("" + user.userId, XWADPage.lastJump.userId);
        assertEquals(1, XWADPage.lastJump.pageType);

        cell(list, 0, R.id.rl_task_item).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("adid"));
    }

    /** Searches; the looper stands still until the steals-th steal is answered, so its 3-5 s timer judges that answer. */
    private void search(int steals) {
        cell(home.recy_LeftImage, 2, R.id.iv_item_left).performClick();
        PopupWindow tasks = home.stealTaskPopup;
        in(tasks, R.id.tv_search_steal).performClick();
        assertFalse(tasks.isShowing());
        assertTrue(home.searchPopup.isShowing());
        TestServer.answered(() -> server.count(BaseNetWorkAllApi.APP_user_steal) == steals);
        // 5 s covers the longest search timer, so the search popup is closed afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(home.searchPopup.isShowing());
    }

    @Test
    public void searchingFindsTheRichestPlayerAndSteals() {
        open();
        search(1);
        // No other player exists yet, so the search finds nobody and no detail popup is made.
        waitToast("没有搜寻到可以偷取的玩家");
        assertNull(home.stealDetailPopup);

        GameServer.User victim = server.login("13800000002");
        victim.curPetGold = 1000;
        victim.curFireGold = 20;
        search(2);
        assertTrue(home.stealDetailPopup.isShowing());
        PopupWindow detail = home.stealDetailPopup;
        assertEquals(victim.nikeName, text(in(detail, R.id.tv_steal_name)));
        assertEquals("1000.0", text(in(detail, R.id.tv_steal_shoubi)));
        // 5 % of the victim's 1000 兽币 is 50 and of 20 火源 is 1.0; the fees are 5.0 and 0.1.
        assertEquals("+50.0兽币", text(in(detail, R.id.tv_shoubi1)));
        assertEquals("+1.0火源", text(in(detail, R.id.tv_huoyuan1)));
        assertEquals("剩余偷取次数:2 兽币抽成:5.0 火源抽成:0.1", text(in(detail, R.id.tv_steal_info)));
        // 500 + 50 − 5 = 545 for the thief, while the victim drops from 1000 to 950.
        assertEquals(545, user.curPetGold, 0.001);
        assertEquals(950, victim.curPetGold, 0.001);

        // a refused search does not show the last victim again
        home.stealDetailPopup.dismiss();
        // With no steals left, the search is refused, and the earlier detail popup is not shown
        // again.
        user.curStealCount = 0;
        search(3);
        waitToast("没有搜寻到可以偷取的玩家");
        assertFalse(home.stealDetailPopup.isShowing());
    }

    @Test
    public void aSearchClosedEarlyShowsNoResult() {
        server.login("13800000002").curPetGold = 1000;
        open();
        cell(home.recy_LeftImage, 2, R.id.iv_item_left).performClick();
        in(home.stealTaskPopup, R.id.tv_search_steal).performClick();
        TestServer.answered(() -> server.count(BaseNetWorkAllApi.APP_user_steal) == 1);
        // Closing before the timer fires means the answered steal never opens a detail popup.
        in(home.searchPopup, R.id.iv_close_search).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(home.searchPopup.isShowing());
        assertNull(home.stealDetailPopup);
    }

    @Test
    public void openButtonsWaitForTheGrid() {
        open();
        // These taps come before the grids' data is answered, so the open buttons must do nothing
        // and no purchase dialog is created.
        home.getView().findViewById(R.id.iv_petIDLtems).performClick();
        in(home.sudokuPopup, R.id.tv_open_sudoku).performClick();
        in(home.sudokuPopup, R.id.iv_close).performClick();
        cell(home.recy_LeftImage, 3, R.id.iv_item_left).performClick();
        cell(in(home.packsackPopup, R.id.rcy_packsack), 6, R.id.item_pack_des).performClick();
        assertNull(home.purchaseDialog);
    }

    @Test
    public void thePacksackMovesAPetToTheNineGridAndOpensASlot() {
        user.curFireGold = 100;
        pet(1, "30", 3, 1);
        open();
        cell(home.recy_LeftImage, 3, R.id.iv_item_left).performClick();
        RecyclerView grid = (RecyclerView) in(home.packsackPopup, R.id.rcy_packsack);
        PacksackAdapter adapter = (PacksackAdapter) grid.getAdapter();
        until(() -> adapter.pets.size() == 1);
        // 25 packsack cells, of which 0 to 4 are open and 5 onward covered.
        assertEquals(25, adapter.getItemCount());
        assertEquals(View.GONE, cell(grid, 4, R.id.item_pack_back).getVisibility());
        assertEquals(View.VISIBLE, cell(grid, 5, R.id.item_pack_back).getVisibility());

        // the nine-grid popup was never opened
        moveOut(grid, adapter.pets, R.id.item_pack_pet, "是否将当前宠物移入九宫格", 2);

        cell(grid, 6, R.id.item_pack_des).performClick();
        openCell("背包开启所需50.0兽币", grid, 5, R.id.item_pack_back);
        // Opening takes the open count from 5 to 6 and the 火源 balance from 100 to 50.
        assertEquals(6, user.packsackOpenCount);
        assertEquals(50, user.curFireGold, 0.001);
    }

    @Test
    public void theNineGridMovesAPetToThePacksackAndOpensACell() {
        pet(1, "30", 3, 2);
        open();
        home.getView().findViewById(R.id.iv_petIDLtems).performClick();
        RecyclerView grid = (RecyclerView) in(home.sudokuPopup, R.id.rcy_sudoku);
        SudokuPetAdapter adapter = (SudokuPetAdapter) grid.getAdapter();
        until(() -> adapter.pets.size() == 1);
        // Nine grid cells, of which 0 to 2 are open and 3 onward covered.
        assertEquals(9, adapter.getItemCount());
        assertEquals(View.GONE, cell(grid, 2, R.id.itemKaption_view).getVisibility());
        assertEquals(View.VISIBLE, cell(grid, 3, R.id.itemKaption_view).getVisibility());
        assertEquals(View.GONE, cell(grid, 2, R.id.item_home_back).getVisibility());
        assertEquals(View.VISIBLE, cell(grid, 3, R.id.item_home_back).getVisibility());

        // the packsack popup was never opened
        moveOut(grid, adapter.pets, R.id.item_home_pet, "是否将当前宠物移入背包", 1);

        in(home.sudokuPopup, R.id.tv_open_sudoku).performClick();
        openCell("九宫格开通所需100.0兽币", grid, 3, R.id.item_home_back);
        // Opening takes the open count from 3 to 4 and the 兽币 balance from 500 to 400.
        assertEquals(4, user.sudokuOpenCount);
        assertEquals(400, user.curPetGold, 0.001);
    }
}
