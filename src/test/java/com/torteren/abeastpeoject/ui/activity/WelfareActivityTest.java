/*
 * Drives WelfareActivity end to end against the in-process server. The campaign numbers load, an
 * avatar tap starts a WeChat share, and joining and moving 火源 each end in a toast and a popup. The
 * rules popup closes and the back button finishes the screen. Popups are read through the
 * application shadow's latest PopupWindow and toasts through ShadowToast.
 */
package com.torteren.abeastpeoject.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.abeastpeoject.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import gameserver.GameServer;

/** The welfare screen: today's campaign, joining, moving 火源 to the wallet, the rules, the WeChat invite, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WelfareActivityTest {

    private GameServer server;

    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Fails unless the newest popup is showing, so each call must follow the click that opens the
     * expected popup.
     */
    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static void clickAndWaitToast(View view, String toast) {
        // Clearing old toasts first stops an earlier toast with the same text from satisfying the
        // wait.
        ShadowToast.reset();
        view.performClick();
        TestServer.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void campaignJoinTransferRulesInviteAndBack() {
        server = TestServer.start();
        GameServer.User user = TestServer.loggedIn(server, "13800000016");
        // The amount the server reports as ready to move; it shows as 12.00 on the screen and
        // again in the transfer popup.
        user.transferUserGold = 12;
        UserDataBeanDao dao = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getUserDataBeanDao();
        // loggedIn stored the user's row, which is read back here; its invite link is pointed at
        // the server so the share Intent below can be compared with it.
        UserDataBean row = dao.loadAll().get(0);
        row.setInviteCodeUrl(server.url() + "invite?code=" + user.inviteCode);
        dao.insertOrReplace(row);
        WelfareActivity activity = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The first campaign field turning non-empty marks that the campaign answer has been
        // handled.
        TestServer.waitFor(() -> text(screen, R.id.tv_jiangchitext).length() > 0);
        assertEquals("1000.00", text(screen, R.id.tv_jiangchitext));
        assertEquals("预计瓜分：1000.00火源", text(screen, R.id.tv_yujiGF));
        assertEquals("0", text(screen, R.id.tv_todayZY));
        assertEquals("+2.00", text(screen, R.id.tv_suijihuode));
        assertEquals("12.00", text(screen, R.id.tv_lijizhuanBTn));

        // No one has joined yet, so every avatar cell invites through WeChat (a share Intent to the WeChat app).
        RecyclerView avatars = activity.findViewById(R.id.recyViewImage);
        avatars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_headImage).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The click may start other activities first, so Intents are taken off the queue until one
        // targets the WeChat package.
        while (!"com.tencent.mm".equals(share.getComponent() == null ? null : share.getComponent().getPackageName())) {
            share = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(row.getInviteCodeUrl(), share.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("萌宠养成记", share.getStringExtra("_wxobject_title"));

        clickAndWaitToast(activity.findViewById(R.id.tv_shareBtn), "参与成功");
        // The participation popup must already be showing once the success toast appears.
        assertEquals("1", text(popup(), R.id.tv_tips));
        popup().findViewById(R.id.tv_okBtn).performClick();
        // joinedToday is the server-side record that the join request arrived.
        assertTrue(user.joinedToday);

        activity.findViewById(R.id.tv_help).performClick();
        View rules = popup();
        rules.findViewById(R.id.tv_close).performClick();
        // The close button must dismiss the rules popup at once, before the looper runs again.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Runs what the close left queued on the main looper before the next tap.
        TestServer.waitFor(() -> true);

        activity.findViewById(R.id.relatvie_caozuo).performClick();
        View transfer = popup();
        assertEquals("12.00", text(transfer, R.id.tv_fireGold));
        assertEquals("已完成100%满10.00火源可转入火源钱包", text(transfer, R.id.tv_firetips));
        clickAndWaitToast(transfer.findViewById(R.id.tv_fasongBtn), "转入成功");
        // This is the server's wallet value after the transfer; the delta of 0 is there because
        // the field is floating-point.
        assertEquals(34, user.curFireGold, 0);

        activity.findViewById(R.id.iv_finish).performClick();
        // isFinishing is true right after the click, without running the looper.
        assertTrue(activity.isFinishing());
    }
}
