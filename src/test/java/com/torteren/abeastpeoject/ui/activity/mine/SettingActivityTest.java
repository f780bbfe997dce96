/*
 * Checks SettingActivity as a logged-in user against a fresh GameServer. One test fills the app
 * cache with a 3 MiB file, reads the size label, clears the cache and reads "0.00B". Another test
 * follows each row to the screen it starts: the device list is built from a device added to the
 * server user, the about screen shows the app name and version, and logging out empties the
 * database, the "Token" preference and BaseAppLication.sessionToken. The last test opens the three
 * plain screens on their own and checks their titles and back clicks.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import static com.torteren.abeastpeoject.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.TestServer;
import com.torteren.abeastpeoject.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.abeastpeoject.base.BaseAppLication;
import com.torteren.abeastpeoject.ui.activity.login.AmendPassWordActivity;
import com.torteren.abeastpeoject.ui.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import gameserver.GameServer;

/** Settings: the cache size and clearing it, its rows (the login devices, the app's version), logging out; the screens it opens go back. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private GameServer server;

    @Before
    public void logIn() {
        server = TestServer.start();
        TestServer.loggedIn(server, "13800000020");
    }

    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    /**
     * Reads the text of the TextView with the given id under the given view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next activity the screen started; it fails with a NullPointerException if none was
     * started.
     */
    private static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void cacheIsShownAndCleared() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "big.tmp"))) {
            // Writes 3 × 1024 × 1024 zero bytes, so the label must start with "3.0" as long as the
            // cache held little else.
            out.write(new byte[3 * 1024 * 1024]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = setting.findViewById(R.id.tv_clearHC);
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("3.0"));

        click(setting.findViewById(R.id.rl_clearHCBtn));
        // Idles the main looper for a simulated second, so delayed work from the clear button has
        // run before the label is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0.00B", size.getText().toString());
    }

    @Test
    public void rowsOpenTheirScreensAndLogOutClearsTheStore() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", ((TextView) setting.findViewById(R.id.commonTitlebarTitle)).getText().toString());
        click(setting.findViewById(R.id.tv_xgpwd));
        assertEquals(AmendPassWordActivity.class.getName(), opened(setting));
        // The device is added to the server user before the security screen opens, so its list
        // shows exactly one row.
        Map<String, Object> device = new HashMap<>();
        device.put("equipmentName", "Pixel 7");
        device.put("loginAddr", "127.0.0.1");
        device.put("lastTime", "2024-05-01 08:00:00");
        server.userByPhone("13800000020").devices.add(device);
        click(setting.findViewById(R.id.tv_zhaq));
        Intent security = shadowOf(setting).getNextStartedActivity();
        assertEquals(AccountSecurityActivity.class.getName(), security.getComponent().getClassName());
        RecyclerView devices = Robolectric.buildActivity(AccountSecurityActivity.class, security).setup().get().findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> devices.getChildCount() == 1);
        assertEquals("Pixel 7", text(devices.getChildAt(0), R.id.tv_equipmentName));
        // The address and time rows get fixed label prefixes before the server's values.
        assertEquals("登录位置：127.0.0.1", text(devices.getChildAt(0), R.id.tv_loginAddr));
        assertEquals("最后登录：2024-05-01 08:00:00", text(devices.getChildAt(0), R.id.tv_lastTime));

        click(setting.findViewById(R.id.tv_gywm));
        Intent about = shadowOf(setting).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        // The about text is read from the decor view, since that is the view the helper searches.
        assertEquals("萌宠养成记\n版本号：2.0", text(Robolectric.buildActivity(AboutUsActivity.class, about).setup().get().getWindow().getDecorView(), R.id.tv_content));

        // The session token is set first, so the null checked afterwards shows that logout cleared
        // it.
        BaseAppLication.sessionToken = "0";
        click(setting.findViewById(R.id.tv_Logout));
        assertEquals(LoginActivity.class.getName(), opened(setting));
        assertTrue(setting.isFinishing());
        assertTrue(DaoMaster.newDevSession(setting, "USER_DATA_BEAN").getUserDataBeanDao().loadAll().isEmpty());
        // Logout writes an empty string rather than removing the key, since the default null is
        // not returned.
        assertEquals("", SharedPreferencesUtils.getString(setting, "Token", null));
        assertNull(BaseAppLication.sessionToken);
    }

    @Test
    public void plainScreensOpenWithTheirTitleAndGoBack() {
        // Each entry pairs an activity class with the title it must show.
        Object[][] screens = {{AccountSecurityActivity.class, "账号安全"}, {AboutUsActivity.class, "关于我们"},
                {AmendPhoneNumActivity.class, "绑定手机号"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            assertEquals(screen[1], ((TextView) activity.findViewById(R.id.commonTitlebarTitle)).getText().toString());
            // A click on each screen's title bar closes it.
            click(activity.findViewById(R.id.common_titlebar));
            assertTrue(activity.isFinishing());
        }
    }
}
