/*
 * Drives RechargeActivity as a logged-in user against a fresh GameServer. Once the server's notes
 * and the default amount arrive, a grid item or typed text fills the amount field, and a label
 * shows the matching fire amount at 100 per unit of money. The WeChat and Alipay buttons each send
 * an order request carrying the amount and payType "0", but no payment completes, so the user's
 * fire balance stays as it was. A second test covers an empty field, one emptied by hand and a
 * zero amount.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.abeastpeoject.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import gameserver.GameServer;

/** Recharge: the notes, the amount grid and field, WeChat and Alipay orders (neither is paid here). */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    private GameServer server;
    private GameServer.User user;

    @Before
    public void startServer() {
        server = TestServer.start();
        // Logs this phone in and keeps its server record for the balance check at the end.
        user = TestServer.loggedIn(server, "13800000011");
    }

    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    @Test
    public void amountIsPickedOrTypedAndPaidWithWeChatOrAlipay() {
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        TextView notes = activity.findViewById(R.id.tv_chongzhiText);
        EditText amount = activity.findViewById(R.id.et_chongzhiMoney);
        TextView fire = activity.findViewById(R.id.tv_huoyuanzdy);
        // Waits for both the server-loaded notes and the default amount, since they may arrive
        // separately.
        TestServer.waitFor(() -> notes.getText().toString().contains("类型9") && amount.length() > 0);
        assertTrue(notes.getText().toString().contains("类型9"));
        assertEquals("6", amount.getText().toString());
        // Fire is the amount times 100: 6 gives 600 here, 20 gives 2000 and 25 gives 2500 below.
        assertEquals("600火源", fire.getText().toString());

        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Position 2 is the third grid item, which sets the amount to 20.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.itemView).performClick();
        TestServer.waitFor(() -> amount.getText().toString().equals("20"));
        assertEquals("2000火源", fire.getText().toString());
        // Typing updates the fire label at once, with no wait.
        amount.setText("25");
        assertEquals("2500火源", fire.getText().toString());

        activity.findViewById(R.id.tv_wechatPay).performClick();
        // The loading helper is cleared when the order request completes, so a null value marks
        // its end.
        TestServer.waitFor(() -> activity.loadingUtils == null);
        GameServer.RecordedRequest order = server.lastRequest(BaseNetWorkAllApi.APP_user_pay_pay);
        // The order carries the typed amount, not the last grid choice.
        assertEquals("25", order.param("payMoney"));
        assertEquals("0", order.param("payType"));
        // WeChat is not installed: the SDK sends the PayReq nowhere and nothing is paid.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertFalse(started.toString().contains("com.tencent.mm"));
        }
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tv_alipayPay).performClick();
        // With no Alipay app to complete the order, the screen reports a failure toast.
        TestServer.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        order = server.lastRequest(BaseNetWorkAllApi.APP_user_pay_aliy);
        assertEquals("25", order.param("payMoney"));
        assertEquals("0", order.param("payType"));
        assertFalse(activity.isFinishing());
        // Neither order credited the user, so the balance is still 20, compared with a delta of 0.
        assertEquals(20, user.curFireGold, 0);
    }

    @Test
    public void anEmptiedAmountIsRefilledAnEmptyOneAndAZeroOneRefused() {
        // Before the grid is first drawn the field is still empty.
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).create().start().resume().get();
        activity.findViewById(R.id.tv_alipayPay).performClick();
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // The empty amount is refused before any Alipay order is sent.
        assertEquals(null, server.lastRequest(BaseNetWorkAllApi.APP_user_pay_aliy));

        EditText amount = activity.findViewById(R.id.et_chongzhiMoney);
        amount.setText("");
        // Emptying the field by hand refills it with "1", and the label then shows 100.
        assertEquals("1", amount.getText().toString());
        assertEquals("100火源", ((TextView) activity.findViewById(R.id.tv_huoyuanzdy)).getText().toString());
        // A zero amount passes the empty check but is refused as an invalid amount.
        amount.setText("0");
        activity.findViewById(R.id.tv_alipayPay).performClick();
        TestServer.waitFor(() -> "金额不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("金额不正确", ShadowToast.getTextOfLatestToast());
    }
}
