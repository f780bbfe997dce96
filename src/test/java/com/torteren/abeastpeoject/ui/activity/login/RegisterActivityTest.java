/*
 * Registers phone numbers through RegisterActivity against a per-instance GameServer and then logs
 * in with one of them. The register helper walks the whole form: it requests a code, which goes to
 * the SMS endpoint rather than the login one, types the code the server issued and an invite code,
 * submits, and waits for the screen to finish. The tests then read the server's user records to
 * see the stored invite, compare the login token with the one held in LoginActivity.userData, and
 * check that registering the same phone again is refused while the screen stays open.
 */
package com.torteren.abeastpeoject.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.abeastpeoject.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import gameserver.GameServer;

/** Registering from RegisterActivity, with and without an invite code, then logging in with that phone. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * A new server for each test instance, stopped in tearDown.
     */
    private final GameServer server = TestServer.start();

    @After
    public void tearDown() {
        TestServer.stop(server);
    }

    /**
     * Returns only once the screen is finishing, which a successful registration causes; the
     * caller then checks the latest toast and the server's record.
     */
    private RegisterActivity register(String phone, String invite) {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        screen.findViewById(R.id.btn_get_code).performClick();
        TestServer.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Requesting a code starts the same countdown text that the login screen uses.
        assertTrue(((TextView) screen.findViewById(R.id.btn_get_code)).getText().toString().endsWith("s后重新获取"));
        // Registration codes go to APP_smsCode, not to the login-code endpoint, and carry the
        // phone as typed.
        assertEquals(phone, server.lastRequest(BaseNetWorkAllApi.APP_smsCode).param("phone"));
        ((EditText) screen.findViewById(R.id.et_code)).setText(server.loginCode(phone));
        ((EditText) screen.findViewById(R.id.et_yaoqingma)).setText(invite);
        screen.findViewById(R.id.btn_reg).performClick();
        TestServer.waitFor(screen::isFinishing);
        return screen;
    }

    @Test
    public void registerWithAndWithoutInviteThenLogIn() {
        register("13800000021", "");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // An empty invite field is stored on the server as an empty string, not as null.
        assertEquals("", server.userByPhone("13800000021").invitedBy);
        register("13800000022", "I1001");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // A typed invite code reaches the server unchanged.
        assertEquals("I1001", server.userByPhone("13800000022").invitedBy);

        // Logs in with a number just registered, which shows the registration created a working
        // account.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000022");
        login.findViewById(R.id.btn_get_code).performClick();
        TestServer.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_code)).setText(server.loginCode("13800000022"));
        login.findViewById(R.id.btn_login).performClick();
        TestServer.waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The token the activity keeps in userData is the one the server holds for this phone.
        assertEquals(server.userByPhone("13800000022").token, login.userData.getToken());
    }

    @Test
    public void aSecondRegistrationOfAPhoneShowsTheServersMessageAndStays() {
        register("13800000023", "");
        // A second screen for an already registered phone; no code is requested, and the typed
        // code is arbitrary.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.et_phone)).setText("13800000023");
        ((EditText) again.findViewById(R.id.et_code)).setText("123456");
        again.findViewById(R.id.btn_reg).performClick();
        // The server's refusal is shown as a toast and the screen stays open.
        TestServer.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        // The go-to-login link closes the register screen.
        again.findViewById(R.id.tv_goLoginBtn).performClick();
        assertTrue(again.isFinishing());
    }
}
