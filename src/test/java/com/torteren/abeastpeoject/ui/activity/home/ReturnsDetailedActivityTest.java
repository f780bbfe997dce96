/*
 * Exercises the earnings-detail screen, whose two ReturasDetailedFragment pages serve the 兽币 and
 * 火源 tabs, against a GameServer seeded by open. Paging is checked through the fragment's earnings
 * list and adapter count while its SmartRefreshLayout is dragged up to load more or down to
 * refresh; with 10 rows a page, 12 rows take two pages and a third, empty request sets the
 * footer's no-more-data state. That flag is private to the refresh library, so noMoreData reads it
 * by reflection. A row click is checked through the Intent it starts.
 */
package com.torteren.abeastpeoject.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.RetrofitHttp;
import com.torteren.abeastpeoject.TestServer;
import com.torteren.abeastpeoject.ui.activity.earnings.MyEarningsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import gameserver.GameServer;

/** R1 the 兽币 / 火源 tabs; R2 the paged daily earnings; R3 a row opens that day's detail, each tab its own rows. */
@RunWith(RobolectricTestRunner.class)
public class ReturnsDetailedActivityTest {

    private GameServer server;

    /** Runs what the last click left queued (ButterKnife's click guard re-arms itself there). */
    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    private ReturnsDetailedActivity open(int rows) {
        server = TestServer.start();
        GameServer.User user = TestServer.loggedIn(server, "13800000083");
        // rows 兽币 earnings (type "1"), then one 火源 row (type "0") of 3
        for (int i = 0; i <= rows; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("earningType", i < rows ? "1" : "0");
            row.put("curTime", "2021-03-" + (10 + i) + " 00:00:00");
            row.put("sumGold", "10");
            row.put("levelEarnings", "2");
            row.put("twoLevelEarnings", "1");
            // Distinct values, 7 against 3, let a test tell which tab's row it is reading.
            row.put("myLevelEarnings", i < rows ? "7" : "3");
            user.earnings.add(row);
        }
        // Returns without waiting; each test waits for the list it needs.
        return Robolectric.buildActivity(ReturnsDetailedActivity.class).setup().get();
    }

    private static boolean noMoreData(SmartRefreshLayout layout) throws Exception {
        // getDeclaredField throws if the library has no field by this name, failing the wait that
        // calls it.
        Field f = SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
        f.setAccessible(true);
        return f.getBoolean(layout);
    }

    @Test
    public void theTabButtonsSwitchPagesAndMarkTheSelectedTab() {
        ReturnsDetailedActivity a = open(0);
        int selected = a.getResources().getColor(R.color.itemTitleColor);
        int other = a.getResources().getColor(R.color.colorAccent);
        a.tv_huoyuanBtn.performClick();
        assertEquals(1, a.mViewPager.getCurrentItem());
        assertEquals(selected, a.tv_huoyuanBtn.getCurrentTextColor());
        assertEquals(other, a.tv_shoubiBtn.getCurrentTextColor());
        // The unselected tab also loses its background drawable.
        assertEquals(null, a.tv_shoubiBtn.getBackground());
        // Lets queued work run between the two clicks.
        TestServer.waitFor(() -> true);
        a.tv_shoubiBtn.performClick();
        assertEquals(0, a.mViewPager.getCurrentItem());
        assertEquals(selected, a.tv_shoubiBtn.getCurrentTextColor());
        assertEquals(null, a.tv_huoyuanBtn.getBackground());
    }

    @Test
    public void pagesLoadMoreUntilAnEmptyPageAndRefreshStartsOver() throws Exception {
        ReturnsDetailedActivity a = open(12);
        ReturasDetailedFragment f = (ReturasDetailedFragment) a.fragments.get(0);
        // The first page holds 10 of the 12 兽币 rows.
        TestServer.waitFor(() -> f.earnings.size() == 10);
        assertEquals(10, f.recy_View.getAdapter().getItemCount());

        // A negative drag pulls upward and triggers load more.
        TestServer.drag(f.smartrefreshlayout, -2000);
        TestServer.waitFor(() -> f.earnings.size() == 12);
        assertEquals("2", server.lastRequest(com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi.APP_earnings_details).param("pageNum"));
        assertEquals(12, f.recy_View.getAdapter().getItemCount());

        // The third page is empty, which must set the no-more-data footer and leave the list at
        // 12.
        TestServer.drag(f.smartrefreshlayout, -2000);
        TestServer.waitFor(() -> {
            try {
                return noMoreData(f.smartrefreshlayout);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertTrue(noMoreData(f.smartrefreshlayout));
        assertEquals(12, f.earnings.size());

        // A downward drag refreshes, replacing the list with page 1 rather than appending to it.
        TestServer.drag(f.smartrefreshlayout, 2000);
        TestServer.waitFor(() -> f.earnings.size() == 10);
        assertEquals(10, f.recy_View.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadMoreAsksForItsPageAgain() {
        ReturnsDetailedActivity a = open(12);
        ReturasDetailedFragment f = (ReturasDetailedFragment) a.fragments.get(0);
        TestServer.waitFor(() -> f.earnings.size() == 10);
        // Started then stopped, this server leaves a URL where connections fail, giving a real
        // network error.
        GameServer down = GameServer.start();
        down.stop();
        RetrofitHttp.getInstance().setBaseUrl(down.url());
        TestServer.drag(f.smartrefreshlayout, -2000);
        // The failed load surfaces as a toast.
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        RetrofitHttp.getInstance().setBaseUrl(server.url());
        // Reaching 12 again shows the failed attempt did not move past page 2.
        TestServer.drag(f.smartrefreshlayout, -2000);
        TestServer.waitFor(() -> f.earnings.size() == 12);
        assertEquals(12, f.earnings.size());
    }

    @Test
    public void aRowShowsItsDayAndOpensThatDaysDetail() {
        ReturnsDetailedActivity a = open(1);
        ReturasDetailedFragment f = (ReturasDetailedFragment) a.fragments.get(0);
        TestServer.waitFor(() -> f.recy_View.getChildCount() == 1);
        android.view.View row = f.recy_View.getChildAt(0);
        // Month and day with a trailing space, cut from the curTime 2021-03-10 00:00:00.
        assertEquals("03-10 ", ((TextView) row.findViewById(R.id.tv_Time)).getText().toString());
        assertEquals("7", ((TextView) row.findViewById(R.id.tv_MyEarnings)).getText().toString());
        row.findViewById(R.id.rl_item).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyEarningsActivity.class.getName(), next.getComponent().getClassName());
        // The tab's earningType and the date part of curTime go to MyEarningsActivity.
        assertEquals("1", next.getStringExtra("earningType"));
        assertEquals("2021-03-10", next.getStringExtra("dateFilter"));

        // The second page is the 火源 tab, whose only row is the type "0" entry with 3.
        ReturasDetailedFragment fire = (ReturasDetailedFragment) a.fragments.get(1);
        TestServer.waitFor(() -> fire.recy_View.getChildCount() == 1);
        assertEquals("3", ((TextView) fire.recy_View.getChildAt(0).findViewById(R.id.tv_MyEarnings)).getText().toString());
    }
}
