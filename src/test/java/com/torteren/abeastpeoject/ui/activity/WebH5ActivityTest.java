package com.torteren.abeastpeoject.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.torteren.abeastpeoject.R;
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

/** Agreement, privacy and customer-service pages: the URL comes from the server and is loaded in the web view. */
@RunWith(RobolectricTestRunner.class)
public class WebH5ActivityTest {

    private GameServer server;

    @Before
    public void startServer() {
        server = TestServer.start();
        TestServer.loggedIn(server, "13800000015");
    }

    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    /**
     * The type extra is a string, and it selects which page the activity asks the server for.
     */
    private static WebH5Activity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebH5Activity.class).putExtra("type", type);
        return Robolectric.buildActivity(WebH5Activity.class, intent).setup().get();
    }

    private static String title(WebH5Activity activity) {
        return ((TextView) activity.findViewById(R.id.commonTitlebarTitle)).getText().toString();
    }

    @Test
    public void eachPageTypeLoadsItsUrlUnderItsTitle() {
        String[][] pages = {{"0", "用户协议", "agreement.html"}, {"1", "隐私协议", "privacy.html"}, {"2", "联系客服", "service.html"}};
        for (String[] page : pages) {
            WebH5Activity activity = open(page[0]);
            // The WebView is found as the first child of ll_webView's first child, so this lookup
            // depends on that nesting.
            WebView web = (WebView) ((ViewGroup) activity.ll_webView.getChildAt(0)).getChildAt(0);
            String url = server.url() + "h5/" + page[2];
            // The URL arrives with the server's answer, so the looper runs until the shadow
            // WebView records it.
            TestServer.waitFor(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
            assertEquals(page[1], title(activity));
        }
    }

    @Test
    public void anUnknownPageShowsTheServersMessage() {
        WebH5Activity activity = open("3");
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("链接不存在", ShadowToast.getTextOfLatestToast());
        // The title stays empty when the server has no page for the type.
        assertEquals("", title(activity));
    }

    @Test
    public void anUnreachableServerShowsTheError() {
        // Stopped after loggedIn in setup, so the stored login remains but every request fails.
        server.stop();
        open("0");
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
