/*
 * Checks the dividend screen in one test: with a jackpot of 888 and one logged-in user on a local
 * GameServer, the test waits for the single user row before reading the pool numbers and that row,
 * then presses back.
 */
package com.torteren.abeastpeoject.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gameserver.GameServer;

/** S1 the phoenix dividend pool and its user list; back. */
@RunWith(RobolectricTestRunner.class)
public class ShareOutBonusActivityTest {

    private GameServer server;

    /** Runs what the last click left queued (ButterKnife's click guard re-arms itself there). */
    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    @Test
    public void showsThePoolNumbersAndTheUsersThenGoesBack() {
        server = TestServer.start();
        server.jackpot = 888;
        GameServer.User user = TestServer.loggedIn(server, "13800000084");
        ShareOutBonusActivity a = Robolectric.buildActivity(ShareOutBonusActivity.class).setup().get();
        // One row appearing means the list load is done before the header numbers are read.
        TestServer.waitFor(() -> a.recy_View.getChildCount() == 1);
        // Both the pool total and the jackpot reflect server.jackpot, shown with one decimal.
        assertEquals("888.0", a.tv_fenhongAllJE.getText().toString());
        assertEquals("888.0", a.tv_jiangciE.getText().toString());
        assertEquals("1", a.tv_AllNum.getText().toString());
        assertEquals("3", a.tv_dayChanChu.getText().toString());
        assertEquals("5", a.tv_daiChanChu.getText().toString());
        View row = a.recy_View.getChildAt(0);
        // The row is the logged-in user, compared against the server's nickname rather than a
        // literal.
        assertEquals(user.nikeName, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("凤凰", ((TextView) row.findViewById(R.id.tv_attr)).getText().toString());
        assertEquals("1.5", ((TextView) row.findViewById(R.id.tv_geshu)).getText().toString());

        a.findViewById(R.id.rl_back).performClick();
        assertTrue(a.isFinishing());
    }
}
