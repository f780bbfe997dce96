/*
 * Checks RequestApi's offline path under Robolectric: with no active network, sendLoginCode must
 * send nothing to the in-process server, call none of the callbacks and only show a toast.
 */
package com.torteren.abeastpeoject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;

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
    /**
     * A new server is started in setUp and stopped in tearDown for each test, so recorded requests
     * do not carry over between tests.
     */
    private GameServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop(server);
    }

    @Test
    public void withoutNetworkNothingIsSent() {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the active NetworkInfo makes the device look offline to anything that asks the
        // ConnectivityManager.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Recorder cb = new Recorder();
        RequestApi.sendLoginCode("13800000000", cb);
        // checkNetwork answers before anything is sent; the toast is posted to the main looper
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // An empty list means none of onSuccess, onError or onCompleted ran.
        assertTrue(cb.calls.isEmpty());
        // lastRequest gives null when the server received no request on that path.
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_login_code));
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());
    }
}
