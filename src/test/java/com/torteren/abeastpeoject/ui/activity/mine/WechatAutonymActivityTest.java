/*
 * Checks the real-name form used before withdrawing to WeChat. save fills the name and ID fields
 * and taps the save button. A complete entry lands on the server's user, shows a success toast and
 * closes the screen. With the server stopped, the connection error's text is shown as a toast and
 * the screen stays open. An empty name or a 17-character ID is refused on the screen, so no
 * binding request reaches the server.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import static com.torteren.abeastpeoject.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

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

/** 提现微信实名: the real name and ID number go to the server; an empty name or a short ID is refused. */
@RunWith(RobolectricTestRunner.class)
public class WechatAutonymActivityTest {

    private GameServer server;
    private GameServer.User user;
    private WechatAutonymActivity autonym;

    @Before
    public void open() {
        server = TestServer.start();
        user = TestServer.loggedIn(server, "13800000050");
        autonym = Robolectric.buildActivity(WechatAutonymActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    private void save(String name, String idNo) {
        ((EditText) autonym.findViewById(R.id.et_UserName)).setText(name);
        ((EditText) autonym.findViewById(R.id.et_shenfenzhenhao)).setText(idNo);
        // Taps through TestServer.click rather than performClick, as the other form screens here
        // do.
        click(autonym.findViewById(R.id.tv_SaveBtn));
    }

    @Test
    public void realNameAndIdNumberAreSaved() {
        save("张三", "110101199001011234");
        TestServer.waitFor(autonym::isFinishing);
        assertEquals("张三", user.realName);
        assertEquals("110101199001011234", user.idNo);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSaveThatGetsNoAnswerSaysSo() {
        // The server is stopped before the tap, so the request finds no listener.
        server.stop();
        save("张三", "110101199001011234");
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast is passed as the assertion message, so a failure prints the text actually
        // shown.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("java.net.ConnectException"));
        assertTrue(!autonym.isFinishing());
    }

    @Test
    public void anEmptyNameOrAShortIdIsRefused() {
        // These refusals are read without waiting: they appear before any network call.
        save("", "110101199001011234");
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        // This ID has 17 characters against the 18 of the accepted one above.
        save("张三", "11010119900101123");
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_binding_wxAliPay));
        assertTrue(!autonym.isFinishing());
    }
}
