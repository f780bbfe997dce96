/*
 * Checks the earnings tab as shown inside MainActivity by its second tab button, with earning rows
 * seeded on the server's account. start logs in, adds one earning of 150.00, builds the activity
 * and opens the tab until the total reads 150.0. The first test reads the totals, the stage
 * multiplier, the unlock progress and the next-stage text. It then leaves for the third tab, adds
 * 400 more and returns, expecting a reload to 550.0 and the 1.5× stage. The other tests open the
 * two stage popups, which dim the window while shown, and the four buttons that start other
 * activities.
 */
package com.torteren.abeastpeoject.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.TestServer;
import com.torteren.abeastpeoject.ui.MainActivity;
import com.torteren.abeastpeoject.ui.activity.earnings.InvitationActivity;
import com.torteren.abeastpeoject.ui.activity.earnings.RegulationActivity;
import com.torteren.abeastpeoject.ui.activity.earnings.TeamActivity;
import com.torteren.abeastpeoject.ui.activity.home.ReturnsDetailedActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import gameserver.GameServer;

/** The earnings tab, shown through MainActivity's second tab button. */
@RunWith(RobolectricTestRunner.class)
public class EarningsFragmentTest {

    private GameServer server;
    private GameServer.User user;
    private MainActivity main;

    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    /**
     * Each call appends one row with earning type "0" and gold type 0, so a later call adds to the
     * total rather than replacing it.
     */
    private void earn(String amount) {
        Map<String, Object> row = new HashMap<>();
        row.put("earningType", "0");
        row.put("goldType", 0);
        row.put("goldMoney", amount);
        user.earnings.add(row);
    }

    private TextView text(int id) {
        return main.findViewById(id);
    }

    private void openEarningsTab(String total) {
        main.findViewById(R.id.ll_tab2).performClick();
        // The total view may not exist until the tab is inflated, hence the null check before
        // comparing its text.
        TestServer.waitFor(() -> text(R.id.tv_hejiText) != null && total.equals(text(R.id.tv_hejiText).getText().toString()));
    }

    private void start() {
        server = TestServer.start();
        user = TestServer.loggedIn(server, "13800000009");
        earn("150.00");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The server's "150.00" shows on the tab with one decimal, so the wait looks for "150.0".
        openEarningsTab("150.0");
    }

    @Test
    public void earningsAndStageProgressShowAndReloadOnEachLaterDisplay() {
        start();
        assertEquals("150.0", text(R.id.tv_hejiText).getText().toString());
        assertEquals("0.0", text(R.id.tv_erjiSyText).getText().toString());
        assertEquals("0.0", text(R.id.tv_sanjiSyText).getText().toString());
        assertEquals("1.2倍加速", text(R.id.tv_jiashublText).getText().toString());
        // The label shows 12.5% unlocked while the progress bar holds 12, so the bar keeps only
        // the whole part.
        assertEquals(12, ((ProgressBar) main.findViewById(R.id.progress_jindu)).getProgress());
        assertEquals("已解锁12.5%，解锁后100.0火源将自动存入元宝X1.2倍加速", text(R.id.tv_jiesuoJinduText).getText().toString());
        assertEquals("350.0", text(R.id.tv_NowHuoquanText).getText().toString());
        assertEquals("500.0", text(R.id.tv_TwoHuoquanText).getText().toString());
        assertEquals("下一阶段X1.5倍加速", text(R.id.tv_twoJieduanMS).getText().toString());

        // Leaving for the third tab makes the return below a later display of the earnings tab,
        // which must reload.
        main.findViewById(R.id.ll_tab3).performClick();
        TestServer.waitFor(() -> true);
        earn("400.00");
        // 150 + 400 = 550 moves the account up one stage, from 1.2× to 1.5×, with 2.0× named as
        // the next.
        openEarningsTab("550.0");
        assertEquals("550.0", text(R.id.tv_hejiText).getText().toString());
        assertEquals("1.5倍加速", text(R.id.tv_jiashublText).getText().toString());
        assertEquals("下一阶段X2.0倍加速", text(R.id.tv_twoJieduanMS).getText().toString());
    }

    @Test
    public void stageRowsShowTheCurrentAndNextStageInAPopup() {
        start();
        String[][] stages = {{"2阶", "收益1.2倍"}, {"3阶", "收益1.5倍"}};
        int[] rows = {R.id.stage_one_ll, R.id.stage_two_ll};
        // Each stage row opens a popup naming that stage; the first row shows stage 2 at 1.2× and
        // the second stage 3 at 1.5×.
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            View content = popup.getContentView();
            assertEquals(stages[i][0], ((TextView) content.findViewById(R.id.returns_descriute_title)).getText().toString());
            assertEquals(stages[i][1], ((TextView) content.findViewById(R.id.returns_descriute_text)).getText().toString());
            // The activity window is dimmed to half alpha while the popup shows and returns to 1
            // when it closes.
            assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0f);
            content.findViewById(R.id.stage_popu_close).performClick();
            assertFalse(popup.isShowing());
            assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);
            TestServer.waitFor(() -> true);
        }
    }

    @Test
    public void theFourButtonsOpenTheirScreens() {
        start();
        int[] buttons = {R.id.returns_ll02, R.id.regulation_relative, R.id.team_relative, R.id.invitation_relative};
        Class<?>[] screens = {ReturnsDetailedActivity.class, RegulationActivity.class, TeamActivity.class, InvitationActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // activity started by its own click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            TestServer.waitFor(() -> true);
        }
    }
}
