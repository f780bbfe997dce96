/*
 * Tests WeChat login and binding with WeChat not installed, where the buttons only toast. WeChat's
 * answer is simulated by building WXEntryActivity with an intent in the form the OpenSDK accepts.
 * A successful SendAuth answer calls the login endpoint when BaseAppLication.sessionToken is null
 * and the bind endpoint when it is set, then finishes. Cancelled, denied, share and refused
 * answers are expected to close without starting a screen.
 */
package com.torteren.abeastpeoject.wxapi;

import static com.torteren.abeastpeoject.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.abeastpeoject.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.abeastpeoject.TestServer;
import com.torteren.abeastpeoject.base.BaseAppLication;
import com.torteren.abeastpeoject.ui.MainActivity;
import com.torteren.abeastpeoject.ui.activity.login.BindWechatActivity;
import com.torteren.abeastpeoject.ui.activity.login.LoginActivity;
import com.torteren.abeastpeoject.ui.activity.mine.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import gameserver.GameServer;

/** WeChat login and binding: the buttons without WeChat installed, and WeChat's answer as WeChat delivers it. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own server.
     */
    private final GameServer server = TestServer.start();

    @After
    public void tearDown() {
        TestServer.stop(server);
        // sessionToken is static, so it is reset here to keep one test's binding state from
        // leaking into the next.
        BaseAppLication.sessionToken = null;
    }

    /** The intent WeChat sends back: the answer's bundle plus the message fields and checksum IWXAPI.handleIntent checks. */
    private static WXEntryActivity deliver(BaseResp resp) {
        Bundle extras = new Bundle();
        // The answer's fields go in through toBundle, the form the SDK reads them back from.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, a.a(content, Build.SDK_INT, "com.tencent.mm"));
        // Returns the activity after create, start and resume; when a server reply is involved,
        // callers then wait on isFinishing.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    private static SendAuth.Resp auth(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "snsapi_state";
        return resp;
    }

    private static UserDataBean storedUser() {
        // get(0) throws when the table is empty, so callers use this only after a login or bind
        // has stored a user.
        return DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getUserDataBeanDao()
                .queryBuilder().list().get(0);
    }

    @Test
    public void weChatLoginSavesTheUserAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_wchatLogin).performClick();
        // With WeChat absent the button only toasts, so the answer is delivered by hand next.
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());

        WXEntryActivity entry = deliver(auth(BaseResp.ErrCode.ERR_OK, "wx-code-1"));
        // Waits for the activity to finish, which is expected only after the server has answered
        // the login.
        TestServer.waitFor(entry::isFinishing);
        assertEquals("wx-code-1", server.lastRequest(BaseNetWorkAllApi.APP_login_wenxin).param("code"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        // The stored token is used to look up the server's user, which ties the saved row to the
        // account that logged in.
        GameServer.User user = server.user(storedUser().getToken());
        assertEquals("wx-code-1", user.wxCode);
        assertEquals("" + user.userId, storedUser().getUserId());
        assertEquals(user.token, SharedPreferencesUtils.getString(entry, "Token", ""));
        assertTrue(login.isFinishing());
    }

    @Test
    public void cancelledDeniedAndShareAnswersJustClose() {
        BaseResp share = new SendMessageToWX.Resp();
        // Two failed auth answers without a code, and a share answer; none of them may reach the
        // login endpoint.
        BaseResp[] answers = {auth(BaseResp.ErrCode.ERR_USER_CANCEL, null), auth(BaseResp.ErrCode.ERR_AUTH_DENIED, null), share};
        for (BaseResp answer : answers) {
            WXEntryActivity entry = deliver(answer);
            assertTrue(entry.isFinishing());
            assertNull(shadowOf(entry).getNextStartedActivity());
        }
        // The extra wait gives any stray request time to arrive before the check that none did.
        TestServer.waitFor(() -> true);
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_login_wenxin));
    }

    @Test
    public void refusedAndUnansweredRequestsClose() {
        // Another account already holds wx-code-other while 13800000031 has no code, so binding
        // that code to 13800000031 is refused.
        server.login("13800000032").wxCode = "wx-code-other";
        TestServer.loggedIn(server, "13800000031").wxCode = null;
        // A set sessionToken sends the answer down the bind path.
        BaseAppLication.sessionToken = "0";
        WXEntryActivity entry = deliver(auth(BaseResp.ErrCode.ERR_OK, "wx-code-other"));
        TestServer.waitFor(entry::isFinishing);
        assertTrue(entry.isFinishing());
        assertEquals("该微信已绑定其他账号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());
        // the bind screen below stays for another try
        assertEquals("0", BaseAppLication.sessionToken);

        // With the server stopped, the bind path (token "0") and the login path (null) both get no
        // answer, and the activity is expected to finish either way.
        server.stop();
        for (String token : new String[]{"0", null}) {
            BaseAppLication.sessionToken = token;
            WXEntryActivity unanswered = deliver(auth(BaseResp.ErrCode.ERR_OK, "wx-code-3"));
            TestServer.waitFor(unanswered::isFinishing);
            assertTrue(unanswered.isFinishing());
        }
    }

    @Test
    public void bindWeChatToTheAccountOpensMainWithTheGuide() {
        GameServer.User user = TestServer.loggedIn(server, "13800000031");
        user.wxCode = null;
        // The account starts without a WeChat code, and the set token selects the binding flow.
        BaseAppLication.sessionToken = "0";
        BindWechatActivity bind = Robolectric.buildActivity(BindWechatActivity.class).setup().get();
        bind.findViewById(R.id.tv_bindBtn).performClick();
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());

        WXEntryActivity entry = deliver(auth(BaseResp.ErrCode.ERR_OK, "wx-code-2"));
        TestServer.waitFor(entry::isFinishing);
        GameServer.RecordedRequest request = server.lastRequest(BaseNetWorkAllApi.APP_binding_wenxin);
        // The bind request carries the account's own token in Authorization, and the server then
        // records the code on that user.
        assertEquals(user.token, request.header("Authorization"));
        assertEquals("wx-code-2", user.wxCode);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Yes", SharedPreferencesUtils.getString(entry, "isNewJiaoC", ""));
        assertTrue(bind.isFinishing());
        // The token is cleared after binding, so a later answer takes the login path, which the
        // re-login below relies on.
        assertNull(BaseAppLication.sessionToken);

        // logged out in Settings, the bound WeChat logs the account in again
        click(Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.tv_Logout));
        // The same code now logs in rather than binds, and the stored user id must match the bound
        // account.
        WXEntryActivity login = deliver(auth(BaseResp.ErrCode.ERR_OK, "wx-code-2"));
        TestServer.waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("" + user.userId, storedUser().getUserId());
    }
}
