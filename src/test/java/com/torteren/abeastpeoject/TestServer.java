package com.torteren.abeastpeoject;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torteren.abeastpeoject.RxRetrofitHttp.RetrofitHttp;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/** Starts the stand-in game server in-process and points the app's base URL at it. */
public final class TestServer {

    private TestServer() {
    }

    public static GameServer start() {
        GameServer server = GameServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.url();
        RetrofitHttp.getInstance().setBaseUrl(BaseNetWorkAllApi.baseUrlIP);
        return server;
    }

    /** Runs the main looper until done holds, for at most about ten seconds. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
