/*
 * Opens HelpCenterActivity as a logged-in user and checks the FAQ list that the server returns.
 * The server supplies two questions; the first row starts expanded and the second collapsed.
 * Tapping the second row opens it and closes the first, so only one answer shows at a time.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import static com.torteren.abeastpeoject.TestServer.click;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gameserver.GameServer;

/** 帮助中心: the server's questions, the first answer open, one open at a time. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {

    /**
     * Assigned inside the test and stopped after it.
     */
    private GameServer server;

    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    @Test
    public void faqListOpensOneRowAtATime() {
        server = TestServer.start();
        // Stores a logged-in session for this phone, so the screen's request is made as that user.
        TestServer.loggedIn(server, "13800000030");
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        RecyclerView list = help.findViewById(R.id.recyclerView);
        // Waits until the RecyclerView has laid out both rows from the server's list.
        TestServer.waitFor(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("如何获得兽币？", ((TextView) first.findViewById(R.id.zkTitle)).getText().toString());
        assertEquals("如何提现？", ((TextView) second.findViewById(R.id.zkTitle)).getText().toString());
        // Before any click, only the first row's answer is visible.
        assertEquals(View.VISIBLE, first.findViewById(R.id.content).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.content).getVisibility());

        // After this click, rows are re-read with getChildAt, because the list may rebind its
        // views.
        click(second.findViewById(R.id.itemView));
        TestServer.waitFor(() -> list.getChildAt(1).findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.content).getVisibility());
        // The answer text is trimmed, since the layout may add surrounding whitespace.
        assertEquals("绑定微信并实名后，可在我的页面提现火源。",
                ((TextView) list.getChildAt(1).findViewById(R.id.content)).getText().toString().trim());
    }
}
