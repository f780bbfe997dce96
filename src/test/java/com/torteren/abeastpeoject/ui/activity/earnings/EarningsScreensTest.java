/*
 * Covers the screens reached from MainActivity's earnings tab, plus MyEarningsActivity, against
 * the in-process server with one logged-in user per test. The invitation tests read its code, link
 * and QR image, copy both to the clipboard and check the WeChat share Intents. The team tests
 * build invite trees on the server. They check tab and pager sync, paging, refresh, the retry of a
 * failed page and empty fields. The earnings tests check the request filters, the sign of each
 * amount, paging and the logout on an unknown token.
 */
package com.torteren.abeastpeoject.ui.activity.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.RetrofitHttp;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.abeastpeoject.RxRetrofitHttp.model.HttpHeaders;
import com.torteren.abeastpeoject.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.abeastpeoject.TestServer;
import com.torteren.abeastpeoject.ui.MainActivity;
import com.torteren.abeastpeoject.ui.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import gameserver.GameServer;

/** The screens the earnings tab opens (invitation, rules, team) and the records of one earnings type and day. */
@RunWith(RobolectricTestRunner.class)
public class EarningsScreensTest {

    private GameServer server;
    /**
     * The logged-in user: member() hangs team trees under its invite code, and earning() adds
     * records to its earnings.
     */
    private GameServer.User user;

    @Before
    public void startServer() {
        server = TestServer.start();
        user = TestServer.loggedIn(server, "13800000009");
    }

    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    /** Opens the earnings tab of MainActivity (once the user's account is stored) and taps a button there. */
    private <T extends Activity> T openFromEarningsTab(int button, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A non-null getInviteCode shows that MainActivity has handled the account answer; the tab
        // is switched only after that.
        TestServer.waitFor(() -> main.userData.getInviteCode() != null);
        main.findViewById(R.id.ll_tab2).performClick();
        // Runs the looper once so the tab switch is done and the button on that tab can be tapped.
        TestServer.waitFor(() -> true);
        main.findViewById(button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building the screen from the recorded Intent passes on whatever extras the tab put in
        // it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void invitationShowsCodeLinkQrAndRulesAndCopiesThem() throws Exception {
        InvitationActivity screen = openFromEarningsTab(R.id.invitation_relative, InvitationActivity.class);
        // The link is the server URL followed by invite?code= and the user's code; both the text
        // and the QR image are checked against it.
        String link = server.url() + "invite?code=" + user.inviteCode;
        assertEquals(user.inviteCode, text(screen, R.id.tv_copyText));
        assertEquals(link, text(screen, R.id.tv_copyTextUrl));
        // The QR bitmap is read pixel by pixel and decoded with ZXing, so the test fails unless
        // the picture encodes exactly the link.
        Bitmap qr = ((BitmapDrawable) screen.iv_erweimaImage.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        // The rules text comes from a separate request, so it may arrive after the code and link
        // are shown.
        TestServer.waitFor(() -> text(screen, R.id.tv_guizeContent).length() > 0);
        assertEquals("说明内容（类型12）", text(screen, R.id.tv_guizeContent).trim());
        // The invitation screen asks for help type 12, the regulation screen for type 11.
        assertEquals("12", server.lastRequest(BaseNetWorkAllApi.APP_help_notice).param("type"));

        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        int[] buttons = {R.id.tv_fuzhiBtn, R.id.tv_fuzhiUrlBtn};
        String[] copied = {user.inviteCode, link};
        for (int i = 0; i < buttons.length; i++) {
            // Reset for each button so the second click's toast is checked on its own.
            ShadowToast.reset();
            screen.findViewById(buttons[i]).performClick();
            // Running the looper lets the posted toast show before it is read.
            TestServer.waitFor(() -> true);
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
            assertEquals(copied[i], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }

        screen.findViewById(R.id.iv_back_blackColor).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * No WeChat is installed here: the real SDK skips its signature check (checkSignature false) and sends the
     * request as an explicit intent to WeChat's entry activity, which nothing on this device answers.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void invitationSharesTheLinkToAWeChatChatOrMoments() {
        InvitationActivity screen = openFromEarningsTab(R.id.invitation_relative, InvitationActivity.class);
        String link = server.url() + "invite?code=" + user.inviteCode;
        int[] buttons = {R.id.img_invite_wchatLeft, R.id.img_invite_wchatRight};
        // The loop index is also the expected scene extra: the left button sends scene 0, a chat,
        // and the right button scene 1, Moments.
        for (int scene = 0; scene < buttons.length; scene++) {
            screen.findViewById(buttons[scene]).performClick();
            // The started Intent is taken from the application's shadow rather than the
            // activity's.
            Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
            assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", sent.getComponent().getClassName());
            // Null confirms that no installed activity can receive the request.
            assertNull(screen.getPackageManager().resolveActivity(sent, 0));
            assertEquals(scene, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
            assertEquals(link, sent.getStringExtra("_wxwebpageobject_webpageUrl"));
            // Runs what the share left on the main looper before the next button.
            TestServer.waitFor(() -> true);
        }
    }

    @Test
    public void regulationShowsTheRulesAndGoesBack() {
        RegulationActivity screen = openFromEarningsTab(R.id.regulation_relative, RegulationActivity.class);
        TestServer.waitFor(() -> text(screen, R.id.tv_contentText).length() > 0);
        assertEquals("说明11", text(screen, R.id.tv_biaotiText).trim());
        assertEquals("说明内容（类型11）", text(screen, R.id.tv_contentText).trim());
        // lastRequest holds the newest help request, so this checks the regulation screen's own
        // type.
        assertEquals("11", server.lastRequest(BaseNetWorkAllApi.APP_help_notice).param("type"));
        screen.findViewById(R.id.iv_back_blackColor).performClick();
        assertTrue(screen.isFinishing());
    }

    /** A new user whose invite code points at inviter. */
    private GameServer.User member(GameServer.User inviter, String phone) {
        GameServer.User u = server.login(phone);
        // invitedBy holding the inviter's code is what puts the new user in the inviter's team.
        u.invitedBy = inviter.inviteCode;
        return u;
    }

    /** What SmartRefreshLayout keeps in a protected field (its no-more-data state). */
    @SuppressWarnings("unchecked")
    private static <T> T field(SmartRefreshLayout layout, String name) {
        try {
            // Looks up the field on SmartRefreshLayout itself, so it must be declared in that
            // class; a missing field ends in an AssertionError.
            Field f = SmartRefreshLayout.class.getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void teamTabsAndPagerMoveTogether() {
        TeamActivity screen = openFromEarningsTab(R.id.team_relative, TeamActivity.class);
        // Two children means both tab labels, one per team level, are bound.
        TestServer.waitFor(() -> screen.recyclerviewGZ.getChildCount() == 2);
        int selected = screen.getColor(R.color.team_tab_text_select);
        int normal = screen.getColor(R.color.team_tab_text_normal);
        screen.recyclerviewGZ.getChildAt(1).performClick();
        // The pager moves at once on the click; the label colours change only after the looper
        // runs.
        assertEquals(1, screen.mViewPager.getCurrentItem());
        TestServer.waitFor(() -> true);
        assertEquals(selected, ((TextView) screen.recyclerviewGZ.getChildAt(1)).getCurrentTextColor());
        assertEquals(normal, ((TextView) screen.recyclerviewGZ.getChildAt(0)).getCurrentTextColor());

        // Moving the pager directly must update selectedIndex and the label colours the other way
        // round.
        screen.mViewPager.setCurrentItem(0);
        TestServer.waitFor(() -> true);
        assertEquals(0, screen.selectedIndex);
        assertEquals(selected, ((TextView) screen.recyclerviewGZ.getChildAt(0)).getCurrentTextColor());
        assertEquals(normal, ((TextView) screen.recyclerviewGZ.getChildAt(1)).getCurrentTextColor());

        screen.findViewById(R.id.TitleRLBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachTeamListLoadsRefreshesLoadsMoreAndEndsWithNoMoreData() {
        // Each level gets 11 members: level 1 is first plus ten more, and level 2 is first's ten
        // plus one. With 10 rows a page, page 1 holds 10, page 2 holds 1 and page 3 is empty.
        GameServer.User first = member(user, "13900000000");
        for (int i = 0; i < 10; i++) {
            member(user, "1390000001" + i);
            member(first, "1390000002" + i);
        }
        member(first, "13900000030");
        TeamActivity screen = openFromEarningsTab(R.id.team_relative, TeamActivity.class);
        // Phones are shown with the middle four digits masked: 13900000000 becomes 139****0000,
        // and 13900000020, under first, becomes 139****0020.
        String[] firstPhones = {"139****0000", "139****0020"};
        for (int level = 0; level < 2; level++) {
            View page = screen.fragments.get(level).getView();
            RecyclerView list = page.findViewById(R.id.recy_View);
            SmartRefreshLayout layout = page.findViewById(R.id.smartrefreshlayout);
            TestServer.waitFor(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
            View row = list.getChildAt(0);
            assertEquals(firstPhones[level], ((TextView) row.findViewById(R.id.itemStairTeam_phone)).getText().toString());
            assertEquals("当月贡献：0.00 累计贡献：0.00", ((TextView) row.findViewById(R.id.itemStairTeam_zx_tv)).getText().toString());

            // A dy of -2000 pulls the list past its end and loads the next page; the positive dy
            // further down pulls the list down and refreshes it.
            TestServer.drag(layout, -2000);
            TestServer.waitFor(() -> list.getAdapter().getItemCount() == 11);
            assertEquals(11, list.getAdapter().getItemCount());
            TestServer.drag(layout, -2000);
            TestServer.waitFor(() -> field(layout, "mFooterNoMoreData"));
            // The third page is the empty one that sets no-more-data; type is 1 for the first
            // level and 2 for the second.
            assertEquals("3", server.lastRequest(BaseNetWorkAllApi.APP_team_index).param("pageNum"));
            assertEquals("" + (level + 1), server.lastRequest(BaseNetWorkAllApi.APP_team_index).param("type"));
            assertTrue(field(layout, "mFooterNoMoreData"));
            assertEquals(11, list.getAdapter().getItemCount());

            TestServer.drag(layout, 2000);
            // Refresh loads page 1 again and replaces the 11 rows with its 10.
            TestServer.waitFor(() -> list.getAdapter().getItemCount() == 10);
            assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_team_index).param("pageNum"));
        }
    }

    @Test
    public void aFailedTeamLoadMoreAsksForTheSamePageAgain() {
        // Eleven direct members, phones 13900000110 to 13900000120, so page 2 exists and holds one
        // row.
        for (int i = 10; i <= 20; i++) {
            member(user, "139000001" + i);
        }
        TeamActivity screen = openFromEarningsTab(R.id.team_relative, TeamActivity.class);
        View page = screen.fragments.get(0).getView();
        RecyclerView list = page.findViewById(R.id.recy_View);
        SmartRefreshLayout layout = page.findViewById(R.id.smartrefreshlayout);
        // settled also waits until no HTTP request is running, so the first page's answer cannot
        // land after the drag.
        TestServer.settled(() -> list.getAdapter().getItemCount() == 10);
        server.login(user.phone); // the screen's token is no longer known: page 2 is answered 11002
        TestServer.drag(layout, -2000);
        // The failed request still went out for page 2.
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_team_index).param("pageNum"));
        HttpHeaders headers = new HttpHeaders();
        headers.put("Authorization", user.token);
        // Adding the new token as a common header lets the next request through with a valid
        // login.
        RetrofitHttp.getInstance().addCommonHeaders(headers);
        TestServer.drag(layout, -2000);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 11);
        // The retry asks for page 2 again, not page 3, so the failed page was not counted as
        // loaded.
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_team_index).param("pageNum"));
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void membersWithoutAResetTimeAreListedWithoutOne() {
        GameServer.User first = member(user, "13900000000");
        // registerTime is null for a level 1 member and for its level 2 member, so each list must
        // show an empty time.
        first.registerTime = null;
        member(first, "13900000001").registerTime = null;
        TeamActivity screen = openFromEarningsTab(R.id.team_relative, TeamActivity.class);
        for (int level = 0; level < 2; level++) {
            RecyclerView list = screen.fragments.get(level).getView().findViewById(R.id.recy_View);
            // One row per level: level 1 holds first only, and level 2 holds its single member.
            TestServer.waitFor(() -> list.getChildCount() == 1);
            assertEquals("", text(list.getChildAt(0), R.id.itemStairTeam_time));
        }
    }

    @Test
    public void anEmptyMonthlyContributionEmptiesTheRecycledLine() {
        // user invites 13900000000, who invites 13900000001, giving one row in the second-level
        // list.
        member(member(user, "13900000000"), "13900000001");
        TeamActivity screen = openFromEarningsTab(R.id.team_relative, TeamActivity.class);
        SecondLevelTeamFragment second = (SecondLevelTeamFragment) screen.fragments.get(1);
        TestServer.waitFor(() -> second.recy_View.getChildCount() == 1);
        assertEquals("当月贡献：0.00 累计贡献：0.00", text(second.recy_View.getChildAt(0), R.id.itemStairTeam_zx_tv));
        // Empties the bound row's monthly value and rebinds it; the recycled row must clear its
        // old line instead of keeping it.
        second.rows.get(0).setMonthFireGold("");
        second.adapter.notifyDataSetChanged();
        TestServer.waitFor(() -> true);
        assertEquals("", text(second.recy_View.getChildAt(0), R.id.itemStairTeam_zx_tv));
    }

    /**
     * Adds one earnings record to the logged-in user, each with amount 5.00; goldType decides the
     * sign shown.
     */
    private void earning(String type, String time, int goldType, String detail) {
        Map<String, Object> row = new HashMap<>();
        row.put("earningType", type);
        row.put("curTime", time);
        row.put("goldType", goldType);
        row.put("goldMoney", "5.00");
        row.put("detail", detail);
        user.earnings.add(row);
    }

    private MyEarningsActivity open() {
        // Opens the screen filtered to earnings type 0 and a single day, given as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyEarningsActivity.class)
                .putExtra("earningType", "0").putExtra("dateFilter", "2021-03-04");
        return Robolectric.buildActivity(MyEarningsActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myEarningsListsOneTypeAndDayRefreshesLoadsMoreAndEnds() {
        for (int i = 0; i < 11; i++) {
            // Eleven matching rows: goldType alternates 0 and 1, and the seconds run 0 to 9 and
            // then 0 again.
            earning("0", "2021-03-04 10:15:0" + (i % 10), i % 2, "喂养收益" + i);
        }
        // These two rows differ in type or in day and must be left out by the filter, so the full
        // result stays at 11 rows.
        earning("1", "2021-03-04 11:00:00", 0, "兽币");
        earning("0", "2021-03-05 11:00:00", 0, "次日");
        MyEarningsActivity screen = open();
        // Waits for the first page of 10 rows and for at least two of them on screen, since the
        // second row's sign is checked too.
        TestServer.waitFor(() -> screen.detailRows.size() == 10 && screen.recy_View.getChildCount() > 1);
        GameServer.RecordedRequest request = server.lastRequest(BaseNetWorkAllApi.APP_earnings_details);
        assertEquals("0", request.param("earningType"));
        assertEquals("2021-03-04", request.param("dateFilter"));
        assertEquals("2", request.param("selectType"));
        View income = screen.recy_View.getChildAt(0);
        assertEquals("喂养收益0", text(income, R.id.typeText));
        // The time is shown to the minute, so the record's seconds are cut off.
        assertEquals("2021-03-04 10:15", text(income, R.id.tv_time));
        assertEquals("+5.00", text(income, R.id.tv_moneyNum));
        // goldType 0 shows as +5.00 and goldType 1 as -5.00.
        assertEquals("-5.00", text(screen.recy_View.getChildAt(1), R.id.tv_moneyNum));

        TestServer.drag(screen.smartrefreshlayout, -2000);
        TestServer.waitFor(() -> screen.detailRows.size() == 11);
        assertEquals(11, screen.detailRows.size());
        // Page 3 is empty, so this pull ends the list with no-more-data and keeps the 11 rows.
        TestServer.drag(screen.smartrefreshlayout, -2000);
        TestServer.waitFor(() -> field(screen.smartrefreshlayout, "mFooterNoMoreData"));
        assertTrue(field(screen.smartrefreshlayout, "mFooterNoMoreData"));
        assertEquals(11, screen.detailRows.size());

        TestServer.drag(screen.smartrefreshlayout, 2000);
        TestServer.waitFor(() -> screen.detailRows.size() == 10);
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_earnings_details).param("pageNum"));
    }

    @Test
    public void myEarningsLogsOutOnAnUnknownToken() {
        // Logging in again gives the user a new token, so the token the app stored is no longer
        // known to the server.
        server.login(user.phone);
        MyEarningsActivity screen = open();
        TestServer.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // With null passed as the default, reading an empty string shows what the logout left
        // under Token.
        assertEquals("", SharedPreferencesUtils.getString(screen, "Token", null));
    }
}
