package com.torteren.abeastpeoject.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.abeastpeoject.TestServer;
import com.torteren.abeastpeoject.base.BaseAppLication;
import com.torteren.abeastpeoject.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import gameserver.GameServer;

/**
 * The start: the application is created, SplashActivity goes on to MainActivity, whose home tab shows the
 * user's numbers from the server; the three tab buttons switch fragments. Also the README's start command:
 * it writes target/start.png of the filled home tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private GameServer server;

    /** A logged-in user, stored as LoginActivity stores it; the server knows its WeChat too, so home stays. */
    private GameServer.User loggedIn() {
        server = TestServer.start();
        GameServer.User user = server.login("13800000001");
        user.wxCode = "wx-start";
        UserDataBean row = new UserDataBean();
        row.setToken(user.token);
        row.setStates(1);
        row.setUserId("" + user.userId);
        row.setUserPhone(user.phone);
        DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").getUserDataBeanDao().insertOrReplace(row);
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "Token", user.token);
        return user;
    }

    private MainActivity startFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void startGoesFromSplashToTheFilledHomeTab() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseAppLication);
        GameServer.User user = loggedIn();
        user.curPetGold = 1234;
        MainActivity main = startFromSplash();
        TextView shoubi = main.findViewById(R.id.tv_shoubiText);
        TestServer.waitFor(() -> shoubi.getText().toString().startsWith("1234"));
        assertTrue(shoubi.getText().toString().startsWith("1234"));

        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("start screen: " + png.getAbsolutePath());
    }

    @Test
    public void eachTabButtonShowsItsFragmentAndMarksItsTab() {
        loggedIn();
        MainActivity main = startFromSplash();
        int[][] tabs = {{R.id.ll_tab2, R.id.iv_tab2}, {R.id.ll_tab3, R.id.iv_tab3}, {R.id.ll_tab1, R.id.iv_tab1}};
        for (int[] tab : tabs) {
            main.findViewById(tab[0]).performClick();
            TestServer.waitFor(() -> true);
            assertTrue(main.findViewById(tab[1]).isSelected());
            assertTrue(main.currentFragment.isVisible());
        }
        assertEquals(main.homeFragment, main.currentFragment);
    }
}
