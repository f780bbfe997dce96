/*
 * Checks the daily sign-in screen against the local game server. The account starts with two
 * signed days and one signed week. The activity is built, and the test waits until its data and
 * four day cells are bound, then reads the week and day cells. A first tap on sign-in must raise
 * the day count and recolour the next day. A second tap must be refused without changing the
 * count.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import static com.torteren.abeastpeoject.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import gameserver.GameServer;

/** 签到: the calendar by the server's counts; signing in once a day. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private GameServer server;

    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    /**
     * Finds the cell by child index, so the position counts only the cells the grid has laid out.
     * The wait at the start of the test guarantees four in the day grid.
     */
    private static TextView cell(RecyclerView grid, int position, int id) {
        return grid.getChildAt(position).findViewById(id);
    }

    @Test
    public void calendarFollowsTheCountsAndTodayIsSignedOnce() {
        server = TestServer.start();
        GameServer.User user = TestServer.loggedIn(server, "13800000040");
        // With two days signed, day cells 0 and 1 are drawn in white and cell 2 is not, until
        // today's sign-in raises the count to 3.
        user.signInDayCount = 2;
        user.signInWeekCount = 1;
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        RecyclerView week = signIn.findViewById(R.id.recyclerWeek);
        RecyclerView days = signIn.findViewById(R.id.recyclerDay);
        RecyclerView daysTwo = signIn.findViewById(R.id.recyclerDayTwo);
        TestServer.waitFor(() -> signIn.signInData != null && days.getChildCount() == 4);

        assertEquals("碎片x20", cell(week, 1, R.id.tv_week_reward).getText().toString());
        // With one week signed, only week cell 0 shows its mark.
        assertEquals(View.VISIBLE, week.getChildAt(0).findViewById(R.id.gdImg).getVisibility());
        assertEquals(View.GONE, week.getChildAt(1).findViewById(R.id.gdImg).getVisibility());
        assertEquals("第1天", cell(days, 0, R.id.tv_state).getText().toString());
        assertEquals("碎片X5", cell(days, 0, R.id.tv).getText().toString());
        assertEquals("兽币X10", cell(days, 3, R.id.tv).getText().toString());
        assertEquals("能量X100", cell(daysTwo, 2, R.id.tv).getText().toString());
        int signed = signIn.getResources().getColor(R.color.white);
        assertEquals(signed, cell(days, 1, R.id.tv_state).getCurrentTextColor());
        // Cell 2 must differ from the white colour before signing, so the later check on it proves
        // a change.
        assertTrue(signed != cell(days, 2, R.id.tv_state).getCurrentTextColor());

        click(signIn.findViewById(R.id.signInTv));
        // The count going from 2 to 3 marks the server's answer as handled, so the checks below it
        // read the updated state.
        TestServer.waitFor(() -> signIn.dayCount == 3);
        assertTrue(user.signedToday);
        assertEquals("签到成功，获得5兽币", ShadowToast.getTextOfLatestToast());
        assertEquals(signed, cell(days, 2, R.id.tv_state).getCurrentTextColor());

        click(signIn.findViewById(R.id.signInTv));
        // The refusal is checked without waiting, and the stored count stays 3, so this tap does
        // not sign again.
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(3, user.signInDayCount);
    }
}
