/*
 * Drives the expedition screen under Robolectric against a local GameServer, whose user state
 * (fragments, expedition end time) each test sets before building the activity. Status data
 * arrives asynchronously, so open waits for the first coin label to fill before any view is read.
 * Clicks go through clickAndToast, which waits for and compares the toast each click produces. The
 * countdown is read back as whole minutes through minutesLeft, so a running timer can be compared
 * without racing its seconds, and the server's recorded requests are checked afterwards.
 */
package com.torteren.abeastpeoject.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.SaveShopDataBean;
import com.torteren.abeastpeoject.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import gameserver.GameServer;
import unnamed.ShopDataStore;

/** E1 the expedition status; E2 starting; E3 claiming; E4 speeding up by a reward video. */
@RunWith(RobolectricTestRunner.class)
public class ExpeditionTXActivityTest {

    /**
     * Assigned in login, so it stays null until a test calls login.
     */
    private GameServer server;
    private GameServer.User user;

    /** Runs what the last click left queued (ButterKnife's click guard re-arms itself there). */
    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    private ExpeditionTXActivity open() {
        ExpeditionTXActivity a = Robolectric.buildActivity(ExpeditionTXActivity.class).setup().get();
        // The 兽币 label getting text marks the first status response as applied; reading earlier
        // would see the layout's empty state.
        TestServer.waitFor(() -> a.tv_shoubiText.getText().length() > 0);
        return a;
    }

    private void login() {
        server = TestServer.start();
        user = TestServer.loggedIn(server, "13800000082");
    }

    private static void clickAndToast(ExpeditionTXActivity a, int id, String toast) {
        // Clearing first matters: without it the wait on the next line could pass on the toast
        // left by the previous click.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The countdown "HH:mm:ss" in whole minutes, rounded up. */
    private static int minutesLeft(ExpeditionTXActivity a) {
        String[] t = a.tv_tanxianTime.getText().toString().split(":");
        // Adds 59 seconds before integer division so partial minutes round up, e.g. 00:59:30 is
        // 3570 s and (3570 + 59) / 60 = 60; text without two colons yields -1, so the waits keep
        // polling instead of throwing.
        return t.length < 3 ? -1 : (Integer.parseInt(t[0]) * 3600 + Integer.parseInt(t[1]) * 60 + Integer.parseInt(t[2]) + 59) / 60;
    }

    @Test
    public void showsTheExpeditionWithItsCountdownAndThePetsFromTheCatalogue() {
        login();
        // Two fragments of pet "32" for this user; the list is then expected to hold exactly one
        // row.
        user.fragments.put("32", 2);
        SaveShopDataBean pet = new SaveShopDataBean();
        pet.setPetId("32");
        pet.setInitImg(server.url() + "img/32.png");
        // Puts the pet's catalogue row into the local store, with an image URL served by the test
        // server.
        new ShopDataStore(RuntimeEnvironment.getApplication()).insertAll(Collections.singletonList(pet));
        ExpeditionTXActivity a = open();
        assertEquals("500.00", a.tv_shoubiText.getText().toString());
        assertEquals("50.00", a.tv_yuanbiText.getText().toString());
        assertEquals("10.00", a.tv_shoubiText1.getText().toString());
        assertEquals("1.00", a.tv_huoyuanText.getText().toString());
        assertEquals("00:00:00", a.tv_tanxianTime.getText().toString());
        TestServer.waitFor(() -> a.recyclerview.getChildCount() == 1);
        // A Glide target tag on the row shows an image load was started for it.
        assertNotNull(a.recyclerview.getChildAt(0).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void aScreenOpenedWhileTheExpeditionRunsSpeedsItUpByItsAd() {
        login();
        ExpeditionTXActivity a = open();
        clickAndToast(a, R.id.bt_jinruText, "探险开始");
        // Starting charges 10 (500.00 down to 490.00) and runs for a full hour, which minutesLeft
        // reports as 60.
        TestServer.waitFor(() -> minutesLeft(a) == 60);
        assertEquals(60, minutesLeft(a));
        assertEquals("490.00", a.tv_shoubiText.getText().toString());
        clickAndToast(a, R.id.bt_jinruText, "探险进行中");
        a.finish();

        // A fresh instance has to pick up the running expedition from the server.
        ExpeditionTXActivity reopened = open();
        TestServer.waitFor(() -> minutesLeft(reopened) == 60);
        // The ad button halves the remaining hour to 30 minutes, and the speed-up request carries
        // timeAdv=1.
        reopened.findViewById(R.id.bt_tansuoText).performClick();
        TestServer.waitFor(() -> minutesLeft(reopened) == 30);
        assertEquals(30, minutesLeft(reopened));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_expedition_time).param("timeAdv"));
    }

    @Test
    public void aSkippedVideoDoesNotSpeedUpTheExpedition() {
        login();
        ExpeditionTXActivity a = open();
        clickAndToast(a, R.id.bt_jinruText, "探险开始");
        TestServer.waitFor(() -> a.rewardVideoAd != null);
        // Skips the reward video so its reward never fires.
        TestServer.skipVideo(a.rewardVideoAd);
        // a later request is answered after the skip's would be
        clickAndToast(a, R.id.bt_jinruText, "探险进行中");
        // Lets pending work finish so that any late time request would already be counted.
        TestServer.settled(() -> true);
        // No speed-up request reached the server, and the timer still shows the full hour.
        assertEquals(0, server.count(BaseNetWorkAllApi.APP_expedition_time));
        assertEquals(60, minutesLeft(a));
    }

    @Test
    public void claimingAfterTheEndPaysTheRewardAndAFragment() {
        login();
        // An end time one millisecond in the past makes the expedition claimable as soon as the
        // screen opens.
        user.expeditionEnd = System.currentTimeMillis() - 1;
        ExpeditionTXActivity a = open();
        clickAndToast(a, R.id.bt_lingquText, "领取成功，获得50兽币和1个雷霆鸟碎片");
        TestServer.waitFor(() -> a.tv_shoubiText.getText().toString().equals("550.00"));
        assertEquals("550.00", a.tv_shoubiText.getText().toString());
        // Once claimed, the reward adds 50 to 500 and one entry remains in expeditionList.
        assertEquals(1, a.expeditionList.size());

        // A second claim finds no running expedition.
        clickAndToast(a, R.id.bt_lingquText, "没有进行中的探险");
    }
}
