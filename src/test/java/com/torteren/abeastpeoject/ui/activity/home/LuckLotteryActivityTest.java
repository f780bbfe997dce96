/*
 * Checks the lottery screen against a local GameServer whose jackpot and the user's fragment count
 * are set before the activity is built. The card flips run as animations on the main looper, so
 * the until helper advances the looper's clock in 100 ms steps inside each wait; a plain wait
 * would not see them end. The draw test makes five clicks in order and relies on the server
 * answering prizes in a fixed sequence, so adding or reordering clicks shifts every later
 * expectation.
 */
package com.torteren.abeastpeoject.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/** L1 fragments and jackpot; L2 each card and the one-key draw turn and show the prize by gambleType. */
@RunWith(RobolectricTestRunner.class)
public class LuckLotteryActivityTest {

    private GameServer server;

    /** Runs what the last click left queued (ButterKnife's click guard re-arms itself there). */
    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    /** Runs the main looper with its clock moving on, so the card animations reach their end. */
    private static void until(BooleanSupplier done) {
        TestServer.waitFor(() -> {
            // Advancing the looper's clock is what moves the animations forward; each poll moves
            // it 100 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    private LuckLotteryActivity open(int debris) {
        server = TestServer.start();
        // Shown in the header as 奖池金额：888.0.
        server.jackpot = 888;
        TestServer.loggedIn(server, "13800000081").debris = debris;
        LuckLotteryActivity a = Robolectric.buildActivity(LuckLotteryActivity.class).setup().get();
        // The fragment label filling marks the first load as done.
        TestServer.waitFor(() -> a.tv_suipian.getText().length() > 0);
        return a;
    }

    @Test
    public void showsFragmentsAndJackpot() {
        LuckLotteryActivity a = open(50);
        assertEquals("50.0", a.tv_suipian.getText().toString());
        assertEquals("奖池金额：888.0", a.tv_jiangciJE.getText().toString());
    }

    /** The server gives in turn 20 兽币, 2 火源, 15 碎片, 5 能量, then nothing; each draw costs 10 fragments. */
    @Test
    public void eachCardAndTheOneKeyDrawShowThePrizeThenTheNumbersReload() {
        LuckLotteryActivity a = open(50);
        View[] boxes = {a.ll_zhengMOne, a.ll_zhengMTwo, a.ll_zhengMThree};
        TextView[] names = {a.tv_EndName_one, a.tv_EndName_two, a.tv_EndName_three};
        TextView[] counts = {a.tv_ShouBi_One, a.tv_ShouBi_Two, a.tv_ShouBi_Three};
        View[] icons = {a.iv_IconOne, a.iv_IconTwo, a.iv_IconThree};
        // Five draws: each card once, the one-key draw, then the first card again; this order
        // pairs one-to-one with the rows of shown.
        int[] buttons = {R.id.rl_lotter_one, R.id.rl_lotter_two, R.id.rl_lotter_three, R.id.tv_one_key, R.id.rl_lotter_one};
        // Each row is prize name, count text (null when nothing was won) and the fragment total
        // after the draw, e.g. the third draw costs 10 and wins 15 fragments: 30 - 10 + 15 = 35.
        String[][] shown = {{"兽币", "x20.0", "40.0"}, {"火源", "x2.0", "30.0"}, {"碎片", "x15.0", "35.0"},
                {"能量", "x5.0", "25.0"}, {"未抽到", null, "15.0"}};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            // SelectedIndex is 1-based, hence the minus one; it is read after the click so the
            // one-key draw, which names no card, is covered too.
            int card = a.SelectedIndex - 1;
            // Right after the click every result box is hidden; the chosen one appears only once
            // its animation ends.
            for (View box : boxes) {
                assertEquals(View.GONE, box.getVisibility());
            }
            until(() -> boxes[card].getVisibility() == View.VISIBLE);
            assertEquals(shown[i][0], names[card].getText().toString());
            if (shown[i][1] != null) {
                assertEquals(shown[i][1], counts[card].getText().toString());
                assertEquals(View.VISIBLE, icons[card].getVisibility());
            } else {
                assertEquals(View.GONE, counts[card].getVisibility());
                assertEquals(View.GONE, icons[card].getVisibility());
            }
            String debris = shown[i][2];
            // The numbers reload after each draw, so wait for the new fragment total.
            until(() -> a.tv_suipian.getText().toString().equals(debris));
            assertEquals(debris, a.tv_suipian.getText().toString());
        }
        GameServer.User user = server.userByPhone("13800000081");
        // The 20 兽币 from the first draw shows up in the server's total.
        assertEquals(520, user.curPetGold, 0.001);
        // Below the 10-fragment cost, so the next draw must be refused.
        user.debris = 5;

        a.findViewById(R.id.rl_lotter_two).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("碎片不足，每次抽奖需要10碎片", ShadowToast.getTextOfLatestToast());
        // The refused draw never reveals the second card's result.
        assertEquals(View.GONE, a.ll_zhengMTwo.getVisibility());
    }
}
