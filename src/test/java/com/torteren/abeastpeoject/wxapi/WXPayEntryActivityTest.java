/*
 * Builds a logged-in RechargeActivity against a local GameServer, then starts WXPayEntryActivity
 * once for each answer that payAnswer builds. For -1 and -2 the main looper is idled and both
 * screens are checked at once. For 0 the test waits, because the recharge screen closes later, and
 * then checks the latest toast.
 */
package com.torteren.abeastpeoject.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torteren.abeastpeoject.TestServer;
import com.torteren.abeastpeoject.ui.activity.mine.RechargeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import gameserver.GameServer;

/** WeChat's pay answer reaches WXPayEntryActivity; only errCode 0 closes the recharge screen. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    private GameServer server;

    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    /** The Intent WeChat starts the pay entry with: the answer's bundle plus the keys the SDK's handleIntent checks. */
    private static Intent payAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        return new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                // The SDK's own checksum of content, version and package (what WeChat sends along).
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    @Test
    public void onlyAPaidAnswerClosesTheRechargeScreen() {
        server = TestServer.start();
        TestServer.loggedIn(server, "13800000012");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        for (int errCode : new int[]{-1, -2}) {
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(errCode)).setup().get();
            // Idling runs the work posted to the main thread, so any close the answer triggers has
            // happened before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(entry.isFinishing());
            // A failed or cancelled payment must leave the recharge screen open.
            assertFalse(recharge.isFinishing());
        }
        // No reference to this entry is kept, since only the recharge screen's state is checked.
        Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(0)).setup();
        TestServer.waitFor(recharge::isFinishing);
        assertTrue(recharge.isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
