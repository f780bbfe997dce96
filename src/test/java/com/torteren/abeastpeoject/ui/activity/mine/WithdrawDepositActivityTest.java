/*
 * Exercises the withdrawal screen, launched with an intent from TestServer.fromMineTab for the
 * mine tab's withdraw button. The account holds 20 火源. One test withdraws 5 by Alipay, which is
 * selected on opening. It then reopens the screen, switches to WeChat, fills the remaining 15.00
 * with "withdraw all" and withdraws that. The server's balance and the recorded withdrawal type
 * are checked after each step. Two smaller tests cover an amount that starts with its decimal
 * point and an empty amount refused before any request.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import static com.torteren.abeastpeoject.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.TestServer;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import gameserver.GameServer;

/** 提现, opened from the mine tab: notes, the method, "withdraw all", withdrawing; an empty amount is refused. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawDepositActivityTest {

    private GameServer server;
    private GameServer.User user;
    private WithdrawDepositActivity withdraw;

    @Before
    public void openFromMineTab() {
        server = TestServer.start();
        user = TestServer.loggedIn(server, "13800000060");
        withdraw = Robolectric.buildActivity(WithdrawDepositActivity.class, TestServer.fromMineTab(R.id.tv_tixianBtn)).setup().get();
    }

    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    private String text(int id) {
        return ((TextView) withdraw.findViewById(id)).getText().toString();
    }

    @Test
    public void partGoesToAlipayThenAllTheRestToWechat() {
        // no real name and no Alipay account: nothing in the app sets them
        TestServer.waitFor(() -> text(R.id.tv_tixianText).contains("类型6"));
        // 20.00 火源 is shown beside about 0.2 yuan.
        assertEquals("可提现火源：20.00\u22480.2¥", text(R.id.tv_ketixian));
        assertTrue(withdraw.findViewById(R.id.tv_zhifubaoIcon).isSelected());
        ((EditText) withdraw.findViewById(R.id.et_tixanMoney)).setText("5");
        click(withdraw.findViewById(R.id.tv_tixianBtn));
        // The screen finishing marks the withdrawal as answered; 20 − 5 leaves 15 on the account.
        TestServer.waitFor(withdraw::isFinishing);
        assertEquals(15, user.curFireGold, 0.001);
        // Type "1" is Alipay; the WeChat withdrawal below sends "0".
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_withdrawal).param("withdrawalType"));

        // A fresh activity is built so the shown balance is reloaded as 15.
        withdraw = Robolectric.buildActivity(WithdrawDepositActivity.class, TestServer.fromMineTab(R.id.tv_tixianBtn)).setup().get();
        click(withdraw.findViewById(R.id.ll_weixin));
        assertTrue(withdraw.findViewById(R.id.iv_weixinicon).isSelected());
        assertFalse(withdraw.findViewById(R.id.tv_zhifubaoIcon).isSelected());
        click(withdraw.findViewById(R.id.tv_allTiXian));
        // "Withdraw all" fills the whole remaining balance with two decimals.
        assertEquals("15.00", text(R.id.et_tixanMoney));

        click(withdraw.findViewById(R.id.tv_tixianBtn));
        TestServer.waitFor(withdraw::isFinishing);
        assertEquals(0, user.curFireGold, 0.001);
        assertEquals("0", server.lastRequest(BaseNetWorkAllApi.APP_withdrawal).param("withdrawalType"));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDecimalAmountMayBeginWithItsPoint() {
        EditText amount = withdraw.findViewById(R.id.et_tixanMoney);
        // The point is typed first and the digit appended, as a user would enter .5.
        amount.setText(".");
        amount.append("5");
        assertEquals(".5", amount.getText().toString());
    }

    @Test
    public void anEmptyAmountIsRefused() {
        click(withdraw.findViewById(R.id.tv_tixianBtn));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // The empty amount is refused on the screen, so no withdrawal request is recorded.
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_withdrawal));
    }
}
