package com.torteren.abeastpeoject;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.torteren.abeastpeoject.RxRetrofitHttp.RetrofitHttp;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.abeastpeoject.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.UserDataBean;

import com.torteren.abeastpeoject.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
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

    /**
     * Logs a user in on the server and stores it as LoginActivity does (prefs "Token", the user row with states 1).
     * Its WeChat is bound, so the home tab stays instead of opening BindWechatActivity.
     */
    public static GameServer.User loggedIn(GameServer server, String phone) {
        GameServer.User user = server.login(phone);
        user.wxCode = "wx-" + phone;
        UserDataBean row = new UserDataBean();
        row.setToken(user.token);
        row.setStates(1);
        row.setUserId("" + user.userId);
        row.setUserPhone(user.phone);
        DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getUserDataBeanDao().insertOrReplace(row);
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "Token", user.token);
        return user;
    }

    /** Stops the server after running what is due on the main looper (ButterKnife re-enables clicks there; the looper is reset after a test). */
    public static void stop(GameServer server) {
        waitFor(() -> true);
        server.stop();
    }

    /** Runs the main looper until done holds, for at most about half a minute. */
    public static void waitFor(BooleanSupplier done) {
        poll(done, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until done holds and no request is left on the HTTP threads, then runs the answers they posted. */
    public static void settled(BooleanSupplier done) {
        waitFor(() -> done.getAsBoolean() && httpIdle());
    }

    /** As settled, but sleeps meanwhile: the main looper and its clock stand still and the answers stay queued. */
    public static void answered(BooleanSupplier done) {
        poll(() -> done.getAsBoolean() && httpIdle(), false);
    }

    private static boolean httpIdle() {
        return ((ThreadPoolExecutor) RetrofitHttp.EXECUTOR).getActiveCount() == 0;
    }

    /** Checks done every 50 ms of real time, about half a minute at most, running the main looper between checks or not. */
    private static void poll(BooleanSupplier done, boolean runLooper) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            if (runLooper) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Clicks the view and runs the main looper (a ButterKnife listener takes one click per looper turn). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drags a finger dy pixels across the view from its centre (down, a move each frame, up), as a user pulls a list,
     * and runs the main looper for a second of its clock before and after (what the layout animates and sets off); then
     * waits for the requests the pull sent and gives the layout another second to finish with their answers (it shows
     * "finished" or "no more data" only after a delay, which waitFor's still clock would never reach).
     */
    public static void drag(View view, int dy) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofSeconds(1));
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy * Math.min(i, 10) / 10f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
            looper.idleFor(Duration.ofMillis(16));
        }
        looper.idleFor(Duration.ofSeconds(1));
        settled(() -> true);
        looper.idleFor(Duration.ofSeconds(1));
    }

    /** Plays the loaded reward video and closes it before its end, as a user who skips it: no reward is verified. */
    public static void skipVideo(TTRewardVideoAd ad) {
        TTRewardVideoAd.RewardAdInteractionListener l = ReflectionHelpers.getField(ad, "listener");
        l.onAdShow();
        l.onSkippedVideo();
        l.onAdClose();
    }

    /** Opens MainActivity's mine tab, waits for the profile, taps the entry with this id; the intent it starts. */
    public static Intent fromMineTab(int entryId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_tab3));
        View mine = main.mineFragment.getView();
        TextView invite = mine.findViewById(R.id.tv_inviteCode);
        waitFor(() -> invite.getText().toString().startsWith("邀请码 I"));
        click(mine.findViewById(entryId));
        return shadowOf(main).getNextStartedActivity();
    }
}
