/*
 * Checks RetrofitHttp's retry rule: a request to a server that no longer listens is retried with
 * the configured delays, then ends in one onError followed by onCompleted.
 */
package com.torteren.abeastpeoject.RxRetrofitHttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.torteren.abeastpeoject.Recorder;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.abeastpeoject.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gameserver.GameServer;

/** The HTTP layer's own rule: retries on network failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitHttpTest {

    /** Puts back the retry settings' defaults for the tests that follow. */
    @After
    public void restoreRetries() {
        // getInstance returns one shared object, so the 2, 300 and 300 settings set in the test
        // would otherwise stay in force for every later test.
        RetrofitHttp.getInstance().setRetryCount(3).setRetryDelay(500).setRetryIncreaseDelay(0);
    }

    @Test
    public void anUnreachableServerIsRetriedThenEndsInOnError() {
        GameServer server = TestServer.start();
        // TestServer.start has already pointed the base URL at this server, so stopping it leaves
        // the URL on a port nothing answers.
        server.stop();
        RetrofitHttp.getInstance().setRetryCount(2).setRetryDelay(300).setRetryIncreaseDelay(300);
        long start = System.currentTimeMillis();
        // Recorder.run returns only after onCompleted, so the measured time spans the first
        // attempt and every retry.
        Recorder cb = Recorder.run(c -> RetrofitHttp.get(BaseNetWorkAllApi.APP_user_account).execute(c));
        assertEquals("[error, completed]", cb.calls.toString());
        // two retries: 300 ms, then 600 ms
        assertTrue(System.currentTimeMillis() - start >= 900);
    }
}
