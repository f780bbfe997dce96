/*
 * Drives the VIP centre screen for a non-VIP account and a VIP account, each against the local
 * game server. Before each launch, open rewrites the first stored user row with a VIP flag and an
 * end time. The button label and the end time checked later follow this row. Buying or renewing
 * sends an Alipay order whose answer fails. The tests therefore check the recorded order's
 * parameters and that the account stays non-VIP. The gift bag is refused on the screen for a
 * non-VIP, with no request made, and granted by the server for a VIP.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.abeastpeoject.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import gameserver.GameServer;

/** The VIP centre: status and benefits, buying or renewing with Alipay (unpaid here), the gift bag, back. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {

    private GameServer server;
    private GameServer.User user;

    @Before
    public void startServer() {
        server = TestServer.start();
        user = TestServer.loggedIn(server, "13800000013");
    }

    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    /** Stores the VIP flag as MineFragment stores the account it reads. */
    private VipCenterActivity open(String isVip) {
        UserDataBeanDao dao = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getUserDataBeanDao();
        // Throws IndexOutOfBoundsException if no user row is stored yet.
        UserDataBean row = dao.loadAll().get(0);
        row.setIsVip(isVip);
        row.setVipOverTime("2099-12-31 23:59:59");
        // insertOrReplace writes over the same row rather than adding a second, so get(0) stays
        // the account just edited.
        dao.insertOrReplace(row);
        return Robolectric.buildActivity(VipCenterActivity.class).setup().get();
    }

    private static void clickAndWaitToast(VipCenterActivity activity, int id, String toast) {
        // Clearing the last toast first means an identical toast left from an earlier step cannot
        // end the wait at once.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        TestServer.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // Repeats the condition as an assertion, so a wait that returns without the toast fails
        // here.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notVipSeesBenefitsOpensWithAlipayAndGetsNoGiftBag() {
        VipCenterActivity activity = open("0");
        TextView power = activity.findViewById(R.id.tv_huoyuanText);
        TestServer.waitFor(() -> power.length() > 0);
        assertEquals("火源 X5", power.getText().toString());
        assertEquals("能量 X10", ((TextView) activity.findViewById(R.id.tv_nengliangText)).getText().toString());
        assertEquals("兽币 X50", ((TextView) activity.findViewById(R.id.tv_shoubiText)).getText().toString());
        // The description arrives from the server after the benefit figures, so it gets its own
        // wait.
        TestServer.waitFor(() -> ((TextView) activity.findViewById(R.id.tv_VIPShuoming)).getText().toString().contains("类型8"));
        assertEquals("立即开通", ((TextView) activity.findViewById(R.id.tv_vipXFBtn)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_ViPTimeText).getVisibility());

        clickAndWaitToast(activity, R.id.tv_lingquLiBao, "请您先开通VIP");
        // The refusal happens before any request, so the server records no gift-bag call.
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_getBag_vip));

        clickAndWaitToast(activity, R.id.tv_vipXFBtn, "支付失败");
        GameServer.RecordedRequest order = server.lastRequest(BaseNetWorkAllApi.APP_user_pay_aliy);
        // Opening costs 10 with pay type 2; renewing as a VIP sends 20.
        assertEquals("10", order.param("payMoney"));
        assertEquals("2", order.param("payType"));
        // The order's answer is a failure, so the server-side account is never made VIP.
        assertEquals(false, user.vip);

        activity.findViewById(R.id.rl_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vipRenewsAndCollectsTheGiftBag() {
        // The server flag lets the gift-bag request succeed, while the stored flag "1" sets the
        // renew label and shows the end time.
        user.vip = true;
        VipCenterActivity activity = open("1");
        assertEquals("立即续费", ((TextView) activity.findViewById(R.id.tv_vipXFBtn)).getText().toString());
        TextView time = activity.findViewById(R.id.tv_ViPTimeText);
        assertEquals(View.VISIBLE, time.getVisibility());
        assertEquals("2099-12-31 23:59:59", time.getText().toString());

        clickAndWaitToast(activity, R.id.tv_lingquLiBao, "领取成功");
        clickAndWaitToast(activity, R.id.tv_vipXFBtn, "支付失败");
        assertEquals("20", server.lastRequest(BaseNetWorkAllApi.APP_user_pay_aliy).param("payMoney"));
    }
}
