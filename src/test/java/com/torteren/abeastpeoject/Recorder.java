package com.torteren.abeastpeoject;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** A callback that records its calls in order and checks they come on the main thread. */
public class Recorder extends SimpleCallBack<String> {
    public final List<String> calls = new ArrayList<>();

    /** Makes the call with a new Recorder and waits for onCompleted. */
    public static Recorder run(Consumer<Recorder> call) {
        Recorder cb = new Recorder();
        call.accept(cb);
        TestServer.waitFor(() -> cb.calls.contains("completed"));
        return cb;
    }

    @Override
    public void onError(ApiException e) {
        assertEquals(Looper.getMainLooper(), Looper.myLooper());
        calls.add("error");
    }

    @Override
    public void onSuccess(String s) {
        assertEquals(Looper.getMainLooper(), Looper.myLooper());
        calls.add("success");
    }

    @Override
    public void onCompleted() {
        calls.add("completed");
    }
}
