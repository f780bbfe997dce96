/*
 * Tests the aquarium feeding screen against a local GameServer whose user is logged in before
 * every test. open adds the requested number of pets, all catalogue pet "30" with 1 of 2 feedings
 * done, writes the matching name to the local catalogue store, and waits for one list row per pet.
 * Feeding starts from the order button, which loads a reward video and shows a popup; the popup's
 * button leads to a feed request whose outcome is checked through toasts, the popup state and the
 * server user's remaining feed count.
 */
package com.torteren.abeastpeoject.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.SaveShopDataBean;
import com.torteren.abeastpeoject.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import gameserver.GameServer;
import unnamed.ShopDataStore;

/** W1 the pets' feeding progress; W2 feeding by a reward video; W3 back. */
@RunWith(RobolectricTestRunner.class)
public class WenAquariumActivityTest {

    private GameServer server;
    private GameServer.User user;

    /**
     * Runs before each test, so open and the tests can change user directly.
     */
    @Before
    public void login() {
        server = TestServer.start();
        user = TestServer.loggedIn(server, "13800000085");
    }

    /** Runs what the last click left queued (ButterKnife's click guard re-arms itself there). */
    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    private WenAquariumActivity open(int pets) {
        for (int i = 0; i < pets; i++) {
            GameServer.Pet pet = new GameServer.Pet();
            // Gives the pets distinct ids 1 to pets.
            pet.packsackId = 1 + i;
            pet.petId = "30";
            // Two feedings needed and one done today, so the progress bar reads 1 of 2.
            pet.feedCountSum = 2;
            pet.toDayFeedCount = 1;
            user.pets.add(pet);
        }
        SaveShopDataBean row = new SaveShopDataBean();
        row.setPetId("30");
        row.setPetName("火焰狐");
        // The row's name comes from this local catalogue, matched by petId.
        new ShopDataStore(RuntimeEnvironment.getApplication()).insertAll(Collections.singletonList(row));
        WenAquariumActivity a = Robolectric.buildActivity(WenAquariumActivity.class).setup().get();
        // With pets = 0 this holds at once, as backFinishes relies on.
        TestServer.waitFor(() -> a.recyclerview.getChildCount() == pets);
        return a;
    }

    private static View item(WenAquariumActivity a, int i, int id) {
        return a.recyclerview.getChildAt(i).findViewById(id);
    }

    @Test
    public void showsEachPetsFeedingProgressAndTheTappedOneIsSelected() {
        WenAquariumActivity a = open(2);
        ProgressBar pb = (ProgressBar) item(a, 0, R.id.pb);
        assertEquals(2, pb.getMax());
        assertEquals(1, pb.getProgress());
        assertEquals("火焰狐", ((TextView) item(a, 0, R.id.tt_ratingBar_age)).getText().toString());
        // rl1 marks the selected pet; the first one starts selected.
        assertEquals(View.VISIBLE, item(a, 0, R.id.rl1).getVisibility());
        assertEquals(View.GONE, item(a, 1, R.id.rl1).getVisibility());

        item(a, 1, R.id.ll).performClick();
        TestServer.waitFor(() -> item(a, 1, R.id.rl1).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, item(a, 1, R.id.rl1).getVisibility());
        assertEquals(View.GONE, item(a, 0, R.id.rl1).getVisibility());
    }

    @Test
    public void aWatchedVideoFeedsThePetsUntilNoCountIsLeft() {
        // One feeding left: the first video succeeds and the next click is refused.
        user.feedSurplusCount = 1;
        WenAquariumActivity a = open(1);

        a.findViewById(R.id.TxtOrder).performClick();
        // The popup is checked only once the ad object exists.
        TestServer.waitFor(() -> a.rewardVideoAd != null);
        assertTrue(a.popupWindow.isShowing());
        View popup = a.popupWindow.getContentView();
        assertTrue(((TextView) popup.findViewById(R.id.PopupTitleTv)).getText().toString().contains("剩余次数1次"));

        popup.findViewById(R.id.PopupBut).performClick();
        TestServer.waitFor(() -> "喂养成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("喂养成功", ShadowToast.getTextOfLatestToast());
        assertFalse(a.popupWindow.isShowing());
        // The server-side count dropped from 1 to 0.
        assertEquals(0, user.feedSurplusCount);
        // The reloaded bar grows both values by one, from 1 of 2 to 2 of 3.
        TestServer.waitFor(() -> ((ProgressBar) item(a, 0, R.id.pb)).getMax() == 3);
        assertEquals(2, ((ProgressBar) item(a, 0, R.id.pb)).getProgress());

        a.findViewById(R.id.TxtOrder).performClick();
        // With no count left the button only toasts and opens no popup.
        TestServer.waitFor(() -> "今日喂养次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("今日喂养次数已用完", ShadowToast.getTextOfLatestToast());
        assertFalse(a.popupWindow.isShowing());
    }

    @Test
    public void aSkippedVideoFeedsNothing() {
        WenAquariumActivity a = open(1);
        a.findViewById(R.id.TxtOrder).performClick();
        TestServer.waitFor(() -> a.rewardVideoAd != null);
        TestServer.skipVideo(a.rewardVideoAd);
        // a watched video afterwards feeds once
        a.popupWindow.getContentView().findViewById(R.id.PopupBut).performClick();
        TestServer.waitFor(() -> "喂养成功".equals(ShadowToast.getTextOfLatestToast()));
        // Lets any late request arrive before the count is taken.
        TestServer.settled(() -> true);
        // Exactly one feed request, from the watched video; the skipped one sent none.
        assertEquals(1, server.count(BaseNetWorkAllApi.APP_pet_feed));
        // One feed took the count from 1 to 0 in the test above, so 4 here means this user began
        // with 5.
        assertEquals(4, user.feedSurplusCount);
    }

    @Test
    public void feedingWithoutTheIndexDoesNothing() {
        // With the server stopped before the screen opens, the list never loads and no pet index
        // is set.
        server.stop();
        WenAquariumActivity a = Robolectric.buildActivity(WenAquariumActivity.class).setup().get();
        TestServer.settled(() -> true);
        a.findViewById(R.id.TxtOrder).performClick();
        // The popup was never created.
        assertNull(a.popupWindow);
    }

    @Test
    public void backFinishes() {
        // Zero pets keeps open from waiting on rows.
        WenAquariumActivity a = open(0);
        a.findViewById(R.id.ivBack).performClick();
        assertTrue(a.isFinishing());
    }
}
