package com.torteren.abeastpeoject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.torteren.abeastpeoject.RxRetrofitHttp.RetrofitHttp;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.abeastpeoject.RxRetrofitHttp.model.HttpHeaders;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import gameserver.GameServer;
import unnamed.RequestApi;

/** RequestApi over the HTTP layer against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RequestApiTest {
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        HttpHeaders headers = new HttpHeaders();
        headers.put("Authorization", "tok-1");
        RetrofitHttp.getInstance().addCommonHeaders(headers);
    }

    @After
    public void tearDown() {
        TestServer.stop(server);
    }

    @Test
    public void getAndPostReachTheirEndpointsWithParametersAndTheToken() throws Exception {
        Recorder get = Recorder.run(cb -> RequestApi.getHelpNoticeByType("11", cb));
        assertEquals("[success, completed]", get.calls.toString());
        assertTrue(new JSONObject(get.body).has("code"));
        GameServer.RecordedRequest g = server.lastRequest(BaseNetWorkAllApi.APP_help_notice);
        assertEquals("GET", g.method);
        assertEquals("11", g.param("type"));
        assertEquals("tok-1", g.header("Authorization"));

        Recorder.run(cb -> RequestApi.bindWxAliPay("0", "张三", "110101199001011234", cb));
        GameServer.RecordedRequest p = server.lastRequest(BaseNetWorkAllApi.APP_binding_wxAliPay);
        assertEquals("POST", p.method);
        assertEquals("0", p.param("type"));
        assertEquals("张三", p.param("name"));
        assertEquals("110101199001011234", p.param("idNo"));
        assertEquals("tok-1", p.header("Authorization"));
    }

    @Test
    public void withoutNetworkNothingIsSent() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Recorder cb = new Recorder();
        RequestApi.sendLoginCode("13800000000", cb);
        // checkNetwork answers before anything is sent; the toast is posted to the main looper
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(cb.calls.isEmpty());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_login_code));
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLoginCodeThenLoginAuthGivesAToken() throws Exception {
        RequestApi.getInstance(RuntimeEnvironment.getApplication());
        String phone = "13800000001";
        Recorder.run(cb -> RequestApi.sendLoginCode(phone, cb));
        String code = server.loginCode(phone);
        assertNotNull(code);

        Recorder auth = Recorder.run(cb -> RequestApi.loginAuth(phone, code, cb));
        JSONObject json = new JSONObject(auth.body);
        assertEquals(200, json.getInt("code"));
        String token = json.getJSONObject("data").getString("token");
        assertEquals(phone, server.user(token).phone);
        // the fields travel DES-encrypted; the server decrypted them
        assertNotEquals(phone, server.lastRequest(BaseNetWorkAllApi.APP_login_auth).param("phone"));
    }
}
