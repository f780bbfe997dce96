package com.torteren.abeastpeoject.RxRetrofitHttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.torteren.abeastpeoject.Recorder;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.abeastpeoject.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.model.HttpParams;
import com.torteren.abeastpeoject.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import gameserver.GameServer;

/** The HTTP layer's own rules: retries on network failure, multipart upload with progress. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitHttpTest {

    @Test
    public void anUnreachableServerIsRetriedThenEndsInOnError() {
        GameServer server = TestServer.start();
        server.stop();
        RetrofitHttp.getInstance().setRetryCount(2).setRetryDelay(300).setRetryIncreaseDelay(300);
        long start = System.currentTimeMillis();
        Recorder cb = Recorder.run(c -> RetrofitHttp.get(BaseNetWorkAllApi.APP_user_account).execute(c));
        assertEquals("[error, completed]", cb.calls.toString());
        // two retries: 300 ms, then 600 ms
        assertTrue(System.currentTimeMillis() - start >= 900);
    }

    @Test
    public void aPostWithAFileIsMultipartAndReportsProgressOnTheMainThread() throws Exception {
        GameServer server = TestServer.start();
        File file = File.createTempFile("avatar", ".jpg");
        Files.write(file.toPath(), new byte[20000]);
        final long[] last = {-1, -1};
        HttpParams params = new HttpParams();
        params.put("note", "头像");
        params.put("file", file, "b.jpg", new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                last[0] = bytesRead;
                last[1] = done ? 1 : 0;
            }
        });
        Recorder cb = Recorder.run(c -> RetrofitHttp.post(BaseNetWorkAllApi.APP_updatex_userImg).params(params).execute(c));
        assertEquals("[success, completed]", cb.calls.toString());
        GameServer.RecordedRequest r = server.lastRequest(BaseNetWorkAllApi.APP_updatex_userImg);
        assertTrue(r.header("Content-Type").startsWith("multipart/form-data"));
        assertEquals("b.jpg", r.files.get("file"));
        assertEquals("头像", r.param("note"));
        assertEquals(20000, last[0]);
        assertEquals(1, last[1]);
        server.stop();
    }
}
