/*
 * Drives LoginActivity under Robolectric against a GameServer that each test instance starts in a
 * field initializer and stops in tearDown, so the server is up before setUp builds the activity.
 * Each test clicks a view, waits on TestServer.waitFor until a toast, a finishing state or a store
 * change appears, and then checks three things: the requests the server recorded, the "Token"
 * preference, and the rows with States 1 in the USER_DATA_BEAN database. The last test starts
 * MainActivity instead, with a stale token seeded in both stores, and expects it to empty them and
 * hand over to LoginActivity.
 */
package com.torteren.abeastpeoject.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.abeastpeoject.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.abeastpeoject.TestServer;
import com.torteren.abeastpeoject.ui.MainActivity;
import com.torteren.abeastpeoject.ui.activity.WebH5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import gameserver.GameServer;

/** The login screen: SMS code, phone login, the agreement rows; and leaving for it on a stale token. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * One phone number serves both the code request and the login, so server.loginCode(PHONE)
     * returns the code the server issued for the number typed into the screen.
     */
    private static final String PHONE = "13800000011";
    private final GameServer server = TestServer.start();
    private LoginActivity login;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its click listeners are
        // bound before any test clicks.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stops the server that this instance's field initializer started.
        TestServer.stop(server);
    }

    private List<UserDataBean> storedUsers() {
        // Opens its own session on the same database name the app uses and keeps only rows with
        // States equal to 1; the stale-token test inserts a row with States 1, so that row is
        // visible here until the app removes it.
        return DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getUserDataBeanDao()
                .queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
    }

    private void getCode() {
        // The phone field must already be filled; with it empty the screen shows a different
        // toast, as the first test checks, and this wait would not be met.
        login.findViewById(R.id.btn_get_code).performClick();
        TestServer.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void getCodeStartsTheCountdownAndShowsTheServersMessage() {
        // The phone field is still empty here, so the screen refuses locally.
        login.findViewById(R.id.btn_get_code).performClick();
        TestServer.waitFor(() -> "请输入手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // No code request was recorded, which shows the empty-phone check runs before any network
        // call.
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_login_code));

        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        getCode();
        TextView button = login.findViewById(R.id.btn_get_code);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // While the countdown runs, the button text ends with the seconds suffix and the button is
        // disabled.
        assertTrue(button.getText().toString().endsWith("s后重新获取"));
        assertFalse(button.isEnabled());
        // The code request carries the phone as typed, unlike the login request checked at the end
        // of the test.
        assertEquals(PHONE, server.lastRequest(BaseNetWorkAllApi.APP_login_code).param("phone"));
    }

    @Test
    public void loginWithPhoneAndCodeSavesTheUserAndOpensMain() {
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        getCode();
        login.findViewById(R.id.btn_login).performClick();
        // A code is now sent, but the code field is empty, so the login is refused before any
        // request.
        TestServer.waitFor(() -> "请输入验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_code)).setText("x" + server.loginCode(PHONE));
        login.findViewById(R.id.btn_login).performClick();
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // A fresh code is requested, and loginCode is read only after that, so the typed value
        // matches whatever the server issued last.
        getCode();
        ((EditText) login.findViewById(R.id.et_code)).setText(server.loginCode(PHONE));
        login.findViewById(R.id.btn_login).performClick();
        // A successful login finishes the activity, so finishing is the signal that the whole
        // success path has run.
        TestServer.waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        GameServer.User user = server.userByPhone(PHONE);
        // The token saved under "Token" must equal the token the server assigned to this phone.
        assertEquals(user.token, SharedPreferencesUtils.getString(login, "Token", ""));
        // get(0) expects at least one stored row with States 1 after login.
        UserDataBean row = storedUsers().get(0);
        assertEquals(user.token, row.getToken());
        // The numeric server userId is compared as a string, because the row stores it as text.
        assertEquals("" + user.userId, row.getUserId());
        assertEquals(PHONE, row.getUserPhone());
        // the fields went DES-encrypted
        assertFalse(PHONE.equals(server.lastRequest(BaseNetWorkAllApi.APP_login_auth).param("phone")));
    }

    @Test
    public void agreementRowsOpenThePagesTheirLabelsName() {
        // Each pair holds a view id and a char for the expected "type" extra; the char is stored
        // as its int code and cast back below, so '1' becomes the string "1".
        int[][] rows = {{R.id.rl_userAgreement, '1'}, {R.id.rl_serviceAgreement, '0'}};
        for (int[] row : rows) {
            TextView label = login.findViewById(row[0]);
            label.performClick();
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(WebH5Activity.class.getName(), next.getComponent().getClassName());
            assertEquals("" + (char) row[1], next.getStringExtra("type"));
            // Builds the page from the very intent the row started, so it sees the same "type"
            // extra.
            WebH5Activity page = Robolectric.buildActivity(WebH5Activity.class, next).setup().get();
            // The condition holds at once; the call only lets pending work settle before the title
            // is read.
            TestServer.waitFor(() -> true);
            String title = ((TextView) page.findViewById(R.id.commonTitlebarTitle)).getText().toString();
            // The row's label is the page title in book-title brackets: a title T must appear on
            // the row as 《T》.
            assertEquals("《" + title + "》", label.getText().toString());
        }
    }

    @Test
    public void aStaleTokenClearsTheStoreAndOpensLogin() {
        // Seeds a logged-in row with States 1 whose token the server does not know.
        UserDataBean row = new UserDataBean();
        row.setToken("stale");
        row.setStates(1);
        DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getUserDataBeanDao().insertOrReplace(row);
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "Token", "stale");
        // isNewJiaoC is set so the test can show below that starting with a stale token removes
        // this key as well.
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "isNewJiaoC", "Yes");

        // MainActivity is started with the stale token already in both stores.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the seeded row is gone from the store.
        TestServer.waitFor(() -> storedUsers().isEmpty());
        assertTrue(storedUsers().isEmpty());
        // The default "x" is not returned, so "Token" is still present but now holds an empty
        // string.
        assertEquals("", SharedPreferencesUtils.getString(main, "Token", "x"));
        // The default comes back here, so the isNewJiaoC key was removed outright rather than
        // blanked.
        assertEquals("x", SharedPreferencesUtils.getString(main, "isNewJiaoC", "x"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is launched with FLAG_ACTIVITY_NEW_TASK set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(main.isFinishing());
    }
}
