/*
 * Runs the app's start path under Robolectric with native graphics against the in-process server.
 * A logged-in user is stored, SplashActivity is built, and the Intent it starts builds
 * MainActivity. The first test waits for the server's gold value and pet picture, checks that the
 * tab labels fit at a fixed size and saves a PNG. The second test taps the three tabs in turn.
 */
package com.torteren.abeastpeoject.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.abeastpeoject.R;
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
 * user's numbers and the middle pet's picture from the server; the three tab buttons switch fragments. Also the
 * README's start command: it writes target/start.png of the filled home tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private GameServer server;

    /**
     * setup only records the Intent SplashActivity starts; building MainActivity from that same
     * Intent passes on any extras it carries.
     */
    private MainActivity startFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @After
    public void stopServer() {
        // Null when a test failed before starting the server, for example on the application
        // check.
        if (server != null) {
            TestServer.stop(server);
        }
    }

    @Test
    public void startGoesFromSplashToTheFilledHomeTab() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseAppLication);
        server = TestServer.start();
        // Fields set on the returned user change what the server answers, so they are set before
        // MainActivity sends its requests.
        GameServer.User user = TestServer.loggedIn(server, "13800000001");
        user.curPetGold = 1234;
        GameServer.Pet pet = new GameServer.Pet();
        pet.petId = "30";
        pet.location = 2;
        user.pets.add(pet);
        MainActivity main = startFromSplash();
        TextView shoubi = main.findViewById(R.id.tv_shoubiText);
        // Answers come from HTTP threads and are posted to the main looper, so waitFor keeps
        // running the looper until the gold value 1234 appears.
        TestServer.waitFor(() -> shoubi.getText().toString().startsWith("1234"));
        assertTrue(shoubi.getText().toString().startsWith("1234"));
        // the pet in the middle shows the server's picture
        RecyclerView center = main.findViewById(R.id.recyclerCenter);
        // Waits for the first row of the middle list to exist and for its image to hold a
        // drawable.
        TestServer.waitFor(() -> center.getChildCount() > 0 && ((ImageView) center.getChildAt(0).findViewById(R.id.iv_chongwu)).getDrawable() != null);
        assertNotNull(((ImageView) center.getChildAt(0).findViewById(R.id.iv_chongwu)).getDrawable());

        View root = main.getWindow().getDecorView();
        // Measuring and laying out at exactly 720 by 1280 gives every view a fixed size, matching
        // the bitmap below, before label heights are compared.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // the tab bar is as tall as its tabs: no label is cut short under the home tab's big icon
        for (int id : new int[]{R.id.tv_tab_two, R.id.tv_tab_three}) {
            TextView label = main.findViewById(id);
            // A text layout taller than its view would mean the label is clipped.
            assertTrue(label.getLayout().getHeight() <= label.getHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the test fails if compress returns false.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("start screen: " + png.getAbsolutePath());
    }

    @Test
    public void eachTabButtonShowsItsFragmentAndMarksItsTab() {
        server = TestServer.start();
        TestServer.loggedIn(server, "13800000001");
        MainActivity main = startFromSplash();
        // Each pair is a tab button and its icon; ending on tab1 brings back the home tab for the
        // last check.
        int[][] tabs = {{R.id.ll_tab2, R.id.iv_tab2}, {R.id.ll_tab3, R.id.iv_tab3}, {R.id.ll_tab1, R.id.iv_tab1}};
        for (int[] tab : tabs) {
            main.findViewById(tab[0]).performClick();
            // Runs the main looper so the fragment switch started by the click is done before
            // checking.
            TestServer.waitFor(() -> true);
            assertTrue(main.findViewById(tab[1]).isSelected());
            assertTrue(main.currentFragment.isVisible());
        }
        assertEquals(main.homeFragment, main.currentFragment);
    }
}
