/*
 * Drives MainActivity's mine tab under Robolectric against a local GameServer with one logged-in
 * user. Before each test startMain starts the server and the activity, and after each test
 * stopServer stops the server. Tests call openMineTab before reading any view through text. They
 * check three things: the profile fields follow the server user after a pause and resume and are
 * written to the USER_DATA_BEAN table, each entry starts its own screen, and a stale token clears
 * the stored user and starts LoginActivity.
 */
package com.torteren.abeastpeoject.ui.fragment;

import static com.torteren.abeastpeoject.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.TestServer;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.abeastpeoject.ui.MainActivity;
import com.torteren.abeastpeoject.ui.activity.WebH5Activity;
import com.torteren.abeastpeoject.ui.activity.earnings.InvitationActivity;
import com.torteren.abeastpeoject.ui.activity.login.LoginActivity;
import com.torteren.abeastpeoject.ui.activity.mine.HelpCenterActivity;
import com.torteren.abeastpeoject.ui.activity.mine.PersonalMessageActivity;
import com.torteren.abeastpeoject.ui.activity.mine.RechargeActivity;
import com.torteren.abeastpeoject.ui.activity.mine.SettingActivity;
import com.torteren.abeastpeoject.ui.activity.mine.SignInActivity;
import com.torteren.abeastpeoject.ui.activity.mine.VipCenterActivity;
import com.torteren.abeastpeoject.ui.activity.mine.WithdrawDepositActivity;
import com.torteren.abeastpeoject.ui.game.GamePlayListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import gameserver.GameServer;

/** The mine tab (MainActivity's third tab): profile and balances, its entries, the 源币 mark, 11002. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private GameServer server;
    /**
     * The server's record of the logged-in account; tests change its fields directly to alter what
     * the app's next profile load receives.
     */
    private GameServer.User user;
    /**
     * Kept so a test can drive lifecycle steps such as pause and resume on the same activity
     * instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Root view of the mine fragment; it stays null until openMineTab runs, and text reads every
     * field from it.
     */
    private View mine;

    @Before
    public void startMain() {
        server = TestServer.start();
        user = TestServer.loggedIn(server, "13800000010");
        // setup() takes the activity through create, start and resume, so start-up work has begun
        // before any test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private void openMineTab() {
        click(main.findViewById(R.id.ll_tab3));
        // The view is read after the click, so it belongs to the fragment the tab has just shown.
        mine = main.mineFragment.getView();
    }

    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private static List<UserDataBean> stored() {
        // Opens a new DAO session on the database the app writes, so each call reads the rows as
        // they are now; an empty list means no user is stored.
        return DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getUserDataBeanDao().loadAll();
    }

    @Test
    public void profileAndBalancesAreReloadedOnResumeAndStored() {
        openMineTab();
        // The balances arrive from the server asynchronously, so the test waits for this text
        // before checking the other fields.
        TestServer.waitFor(() -> text(R.id.tv_shoubiText).equals("兽币：500.00"));
        // The name is the prefix plus the server's user id, so user id 7 gives "玩家7".
        assertEquals("玩家" + user.userId, text(R.id.tv_MineName));
        assertEquals("邀请码 I" + user.userId, text(R.id.tv_inviteCode));
        // The value is shown with two decimals, in the same way that 88 becomes "88.00" below.
        assertEquals("20.00", text(R.id.tv_huoyuaText));
        assertEquals("源币：0.00", text(R.id.tv_yuanbiText));
        assertEquals("去签到~", text(R.id.tv_signInText));

        // Changing the server's user and then pausing and resuming checks that the tab reloads on
        // resume rather than keeping its first answer.
        user.curFireGold = 88;
        user.signedToday = true;
        controller.pause().resume();
        TestServer.waitFor(() -> text(R.id.tv_huoyuaText).equals("88.00"));
        assertEquals("已签到~", text(R.id.tv_signInText));
        // The stored row holds the balance as the formatted string, not as the number.
        assertEquals("88.00", stored().get(0).getCurFireGold());
        assertEquals("I" + user.userId, stored().get(0).getInviteCode());
    }

    @Test
    public void eachEntryOpensItsScreenAndYuanbiShowsNotOpenYet() {
        openMineTab();
        // Each pair is a clickable view id and the activity class its click must start, checked in
        // this order.
        Object[][] entries = {{R.id.iv_setting, SettingActivity.class}, {R.id.rl_personal, PersonalMessageActivity.class},
                {R.id.rl_help, HelpCenterActivity.class}, {R.id.tv_tixianBtn, WithdrawDepositActivity.class},
                {R.id.tv_chongzhiBtn, RechargeActivity.class}, {R.id.iv_VipBtn, VipCenterActivity.class},
                {R.id.rl_signIn, SignInActivity.class}, {R.id.rl_yaoqing, InvitationActivity.class},
                {R.id.rl_game, GamePlayListActivity.class}, {R.id.rl_KeFu, WebH5Activity.class}};
        for (Object[] entry : entries) {
            click(mine.findViewById((Integer) entry[0]));
            // getNextStartedActivity removes the intent it returns from Robolectric's queue, so
            // each click is matched against its own start.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            if (entry[1] == WebH5Activity.class) {
                // WebH5Activity is told which page to show through the type extra, and the rl_KeFu
                // row passes "2".
                assertEquals("2", next.getStringExtra("type"));
            }
        }

        assertEquals(View.GONE, mine.findViewById(R.id.iv_zanweikaifang).getVisibility());
        // Emptying the queue here lets the null check below prove that the 源币 click started
        // nothing.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission request MainActivity made at start
        }
        click(mine.findViewById(R.id.tv_yuanbiText));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_zanweikaifang).getVisibility());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anExpiredTokenLogsOutToLogin() {
        // Waits, without opening the tab, until start-up has stored a row with an invite code, so
        // an empty table later can only come from the logout.
        TestServer.waitFor(() -> !stored().isEmpty() && stored().get(0).getInviteCode() != null);
        // The test relies on this second server login for the same phone making the token the app
        // holds stale.
        server.login(user.phone);
        openMineTab();
        // Opening the tab sends the old token; waiting on the table avoids racing the deletion it
        // causes.
        TestServer.waitFor(() -> stored().isEmpty());
        assertTrue(stored().isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
