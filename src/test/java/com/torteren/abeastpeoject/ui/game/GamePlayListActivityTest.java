/*
 * Runs GamePlayListActivity and then GameDetailsActivity against a local GameServer that serves
 * three trial games. It checks that both lists fill, that pulling up asks for page 2 and ends with
 * the no-more footer, and that each pull down asks for page 1 again. It also checks that item and
 * button clicks hand an offer-wall jump to XWADPage and that the details screen shows a game's
 * reward step. The h1600dp qualifier gives a screen tall enough for the test to expect three
 * laid-out rows in each list.
 */
package com.torteren.abeastpeoject.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.abeastpeoject.TestServer;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gameserver.GameServer;

/** Trial games: the hot and all lists, refresh and load more, a game's reward steps, the offer-wall jumps, back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class GamePlayListActivityTest {

    private GameServer server;
    /**
     * The logged-in account; its userId is what every offer-wall jump must carry.
     */
    private GameServer.User user;

    @Before
    public void startServer() {
        server = TestServer.start();
        user = TestServer.loggedIn(server, "13800000014");
    }

    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    private static String text(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out, so
        // callers wait for the rows first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private void assertJump(int pageType, String adid) {
        // lastJump is read as the config of the most recent jump, so each call checks only the
        // click made just before it.
        XWADPageConfig jump = XWADPage.lastJump;
        assertEquals("" + user.userId, jump.userId);
        assertEquals(pageType, jump.pageType);
        assertEquals("", jump.msaOAID);
        // A game's jump uses pageType 1 with its id, and the whole-wall jump from tv_allStar uses
        // pageType 0 with a null id.
        assertEquals(adid, jump.advertID);
    }

    @Test
    public void listsLoadRefreshPageAndReachTheOfferWall() {
        GamePlayListActivity activity = Robolectric.buildActivity(GamePlayListActivity.class).setup().get();
        RecyclerView hot = activity.findViewById(R.id.recy_hotGame);
        RecyclerView all = activity.findViewById(R.id.recy_AllListView);
        // Waits for both lists together: the adapter count of the all list and the laid-out
        // children of the hot list, 3 each for the served games.
        TestServer.waitFor(() -> all.getAdapter().getItemCount() == 3 && hot.getChildCount() == 3);
        assertEquals("星际矿工", text(hot, 0, R.id.tv_NameTextNew));
        assertEquals("消消乐园", text(all, 1, R.id.tv_itemTitleNew));
        assertEquals("消消乐园试玩", text(all, 1, R.id.tv_game_artoceof));

        SmartRefreshLayout refresh = activity.findViewById(R.id.smartrefreshlayout);
        TextView footer = refresh.getRefreshFooter().getView().findViewById(R.id.srl_classics_title);
        // A negative drag pulls up to load more; page 2 adds no rows, so the footer turns to the
        // nothing-more text and the count stays 3.
        TestServer.drag(refresh, -600);
        TestServer.waitFor(() -> activity.getString(R.string.srl_footer_nothing).equals(footer.getText().toString()));
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_try_api_list).param("page"));
        assertEquals(3, all.getAdapter().getItemCount());
        // Counts the list requests answered so far, so each pull down must add exactly one
        // request; if 4 had been made, expected becomes 5 and then 6.
        int answered = server.count(BaseNetWorkAllApi.APP_try_api_list);
        for (int pull = 1; pull <= 2; pull++) {
            int expected = answered + pull;
            TestServer.drag(refresh, 600);
            TestServer.settled(() -> server.count(BaseNetWorkAllApi.APP_try_api_list) == expected);
            assertEquals(expected, server.count(BaseNetWorkAllApi.APP_try_api_list));
            assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_try_api_list).param("page"));
        }
        TestServer.waitFor(() -> true);
        // The count is read again after one more wait, so a late refresh answer would still show
        // up as a changed list.
        assertEquals(3, all.getAdapter().getItemCount());

        // A hot row's whole item view is its click target, while an all-list row uses its
        // tv_playTheGame button.
        hot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_view).performClick();
        assertJump(1, "101");
        all.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_playTheGame).performClick();
        assertJump(1, "103");
        activity.findViewById(R.id.tv_allStar).performClick();
        assertJump(0, null);

        // The ll_xiangqing area of a row starts GameDetailsActivity instead of making an
        // offer-wall jump.
        all.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_xiangqing).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        // Other intents may sit ahead of it in the queue, so the queue is read until the details
        // intent is reached.
        while (!GameDetailsActivity.class.getName().equals(details.getComponent().getClassName())) {
            details = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("102", details.getStringExtra("adid"));
        TestServer.waitFor(() -> true);
        activity.findViewById(R.id.rl_back).performClick();
        assertTrue(activity.isFinishing());

        // Robolectric does not launch started activities itself, so the captured intent, with its
        // adid extra, builds the details screen directly.
        GameDetailsActivity detail = Robolectric.buildActivity(GameDetailsActivity.class, details).setup().get();
        RecyclerView steps = detail.findViewById(R.id.recy_ListView);
        TestServer.waitFor(() -> steps.getChildCount() == 1);
        assertEquals("消消乐园", ((TextView) detail.findViewById(R.id.tv_itemName)).getText().toString());
        assertEquals("注册并试玩", text(steps, 0, R.id.tv_levelName));
        // The step's name, reward and progress come from the adInfo answer for adid 102, which the
        // request check below confirms was asked for.
        assertEquals("奖励2.0元", text(steps, 0, R.id.tv_levelNum));
        assertEquals("未完成", text(steps, 0, R.id.tv_levelProgress));
        assertEquals("102", server.lastRequest(BaseNetWorkAllApi.APP_try_api_adInfo).param("adid"));
        detail.findViewById(R.id.rl_back).performClick();
        assertTrue(detail.isFinishing());
    }
}
