/*
 * Drives the football betting screens against the local dbProxy and pay servers. The tests cover a
 * bet on today's match, the rank tabs with an expert's paid pick, and the paid expert list for one
 * match. Each test logs in a new user with a given wallet, opens FlowCornGameFootBallMainActivity
 * and switches its TabHost tabs through tab(). Rows are read through list and rowText and polled
 * with GamesTest.waitFor, since every screen loads from the servers in the background. next()
 * takes the next activity the application recorded as started, checks its class and builds it from
 * that intent, so screens chain as they do in the app.
 */
package com.fenranix.shaobings.flow_control.ui;

import static com.fenranix.shaobings.flow_control.ui.GamesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetTodayMatchBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import pribetro.payment.lib.WalletUsers;
import stubs.dbproxy.DbProxyServer;
import stubs.pribetro.PayServer;

/** The football bets, reached from the game menu, against the local dbProxy and flow-bank servers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class FootballTest {
    /**
     * Starts from any activity are recorded on this application, which is where next() reads them.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The phone login registered; balance checks look it up with this.
     */
    String mobile;

    @Before
    public void servers() throws Exception {
        // The dbProxy server is started before each test, ahead of any login.
        DbProxyServer.start();
    }

    /** Logs in a new user whose flow-bank wallet holds the given points. */
    void login(int wallet) throws Exception {
        // The pay server holds the given points for the new phone; account[0] is the phone and
        // account[1] its token.
        String[] account = WalletUsers.create(app, wallet);
        UserInfo user = new UserInfo();
        user.setMobile(mobile = account[0]);
        user.setToken_flow_bank(account[1]);
        // Unlike EarnScreensTest.login, the user is registered before being saved, and no coin
        // count is set locally.
        assertEquals(0, DbProxyApi.regist2(user).getError());
        user.saveSelfAsJson(app);
    }

    <T extends Activity> T next(Class<T> type) {
        // Takes the oldest recorded start, so calls must follow the order in which screens were
        // opened.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The football screen on one of its tabs (tab1 today, tab2 ranks, tab3 own record): that tab's view. */
    static View tab(FlowCornGameFootBallMainActivity football, int index) {
        ((TabHost) football.findViewById(android.R.id.tabhost)).setCurrentTab(index);
        // Idling runs the fragment change the tab switch queued. Without it, findFragmentByTag may
        // find nothing yet.
        ShadowLooper.idleMainLooper();
        // Fragment tags count from one: index 0 looks up "tab1".
        return football.getSupportFragmentManager().findFragmentByTag("tab" + (index + 1)).getView();
    }

    static ListView list(View root, int id) {
        View list = root.findViewById(id);
        // Some screens use a plain ListView and others a PullToRefreshListView; any other view
        // type makes the cast throw.
        return list instanceof ListView ? (ListView) list : ((PullToRefreshListView) list).getRefreshableView();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String rowText(ListView list, int position, int id) {
        ListAdapter adapter = list.getAdapter();
        // Returns null while the adapter is missing or too short. Callers compare with
        // "x".equals(...), so polling carries on instead of throwing.
        return adapter == null || adapter.getCount() <= position ? null : text(adapter.getView(position, null, list), id);
    }

    @Test
    public void aBetOnTodaysMatchShowsInTheOwnRecordWhoseHistoryAPaidResetClears() throws Exception {
        login(100);
        Robolectric.buildActivity(FlowCornGameMenuActivity.class).setup().get()
                .findViewById(R.id.imageButton_game_footballgame).performClick();
        FlowCornGameFootBallMainActivity football = next(FlowCornGameFootBallMainActivity.class);
        ListView matches = list(tab(football, 0), R.id.content_list);
        // Today's tab holds two matches; the first lists the home and away teams and its handicap.
        waitFor(() -> "广州恒大".equals(rowText(matches, 0, R.id.mainTeamText)));
        ListAdapter adapter = matches.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("上海上港", rowText(matches, 0, R.id.guestTeamText));
        assertEquals("-0.5球", rowText(matches, 0, R.id.handicap_home));

        // The adapter's own item is kept, so the wait below sees the screen update that same
        // object after the bet.
        GetTodayMatchBean match = (GetTodayMatchBean) adapter.getItem(1);
        adapter.getView(1, null, matches).findViewById(R.id.handicap_home_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        waitFor(() -> match.getBuytype() == 1);

        // The own-record tab shows the new bet, on the second match, as its first row.
        View record = tab(football, 2);
        ListView own = list(record, R.id.lstParent);
        waitFor(() -> "北京国安".equals(rowText(own, 0, R.id.mainTeamText)));
        // Once the server finishes the match, the record's inner tab 1 shows the final score for
        // the bet.
        DbProxyServer.finish(match.getId(), 1, 2, 0);
        ((TabHost) record.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        waitFor(() -> "2  :  0".equals(rowText(own, 0, R.id.score)));

        record.findViewById(R.id.viewTopIntegral).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.viewSure).performClick();
        // The paid reset leaves 50 of the 100 the wallet started with, and the server's bet
        // history is then empty.
        waitFor(() -> PayServer.balance(mobile) == 50);
        waitFor(() -> DbProxyApi.getPlayerHisMatch2(app, mobile, "").getDatas().isEmpty());
    }

    @Test
    public void eachRankTabShowsItsPeriodAndARankOpensTheExpertWhosePickIsPaidToSee() throws Exception {
        login(30);
        FlowCornGameFootBallMainActivity football = Robolectric.buildActivity(FlowCornGameFootBallMainActivity.class).setup().get();
        View ranks = tab(football, 1);
        ListView list = list(ranks, R.id.content_list);
        TabHost periods = (TabHost) ranks.findViewById(android.R.id.tabhost);
        // Each period tab loads its own ranking: tab 0 shows 竞猜2 and tab 1 shows 竞猜3 in the first
        // row, and tab 3 shows a +20 reward.
        waitFor(() -> "竞猜2".equals(rowText(list, 0, R.id.matchCountText)));
        periods.setCurrentTab(1);
        waitFor(() -> "竞猜3".equals(rowText(list, 0, R.id.matchCountText)));
        periods.setCurrentTab(3);
        waitFor(() -> "+20".equals(rowText(list, 0, R.id.reward)));

        list.getAdapter().getView(0, null, list).performClick();
        // The expert opened is the one in the first row of the period last shown.
        FlowCornGameFootballGaoShouActivity expert = next(FlowCornGameFootballGaoShouActivity.class);
        assertEquals("高手2", text(expert.getWindow().getDecorView(), R.id.rankPlayerNameLabel));
        ListView picks = list(expert.getWindow().getDecorView(), R.id.listView);
        waitFor(() -> "查看".equals(rowText(picks, 0, R.id.followButton)));
        picks.getAdapter().getView(0, null, picks).findViewById(R.id.followButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        // Confirming reveals the pick and takes 20 from the wallet's 30, leaving 10.
        waitFor(() -> "客胜2.05".equals(rowText(picks, 0, R.id.buyInfoText)));
        assertEquals(10, PayServer.balance(mobile));
        picks.getAdapter().getView(0, null, picks).findViewById(R.id.followButton).performClick();
        // After paying, another click shows the pick as bought.
        waitFor(() -> "已买".equals(rowText(picks, 0, R.id.followButton)));
    }

    @Test
    public void theExpertsOnAMatchArePaidToSeeOnlyWhenTheWalletCovers() throws Exception {
        login(10);
        FlowCornGameFootBallMainActivity football = Robolectric.buildActivity(FlowCornGameFootBallMainActivity.class).setup().get();
        ListView matches = list(tab(football, 0), R.id.content_list);
        waitFor(() -> "广州恒大".equals(rowText(matches, 0, R.id.mainTeamText)));
        matches.getAdapter().getView(0, null, matches).findViewById(R.id.expertButton).performClick();
        FlowCornGameFootballChakanGaoShouListActivity experts = next(FlowCornGameFootballChakanGaoShouListActivity.class);
        ListView list = (ListView) experts.findViewById(R.id.list);
        // The first expert on the match starts out unpaid, with the follow button reading 查看.
        waitFor(() -> "查看".equals(rowText(list, 0, R.id.follow)));
        assertEquals("高手1", rowText(list, 0, R.id.title));

        // the wallet's 10 points don't cover the 20 it costs: nothing is paid or shown
        list.getAdapter().getView(0, null, list).findViewById(R.id.follow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // The dialog shown after OK is the one that closes when the payment attempt ends; the test
        // waits for that.
        Dialog paying = ShadowDialog.getLatestDialog();
        waitFor(() -> !paying.isShowing());
        assertEquals(10, PayServer.balance(mobile));
        assertEquals("查看", rowText(list, 0, R.id.follow));

        // Topping up to 30 covers the 20, so the same steps now reveal the pick and leave 10.
        PayServer.credit(mobile, 20);
        list.getAdapter().getView(0, null, list).findViewById(R.id.follow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor(() -> "主胜1.85".equals(rowText(list, 0, R.id.status)));
        assertEquals(10, PayServer.balance(mobile));
        list.getAdapter().getView(0, null, list).findViewById(R.id.follow).performClick();
        waitFor(() -> "已买".equals(rowText(list, 0, R.id.follow)));
        // The server's today-match record for this user now has buytype 1.
        assertTrue(DbProxyApi.getPlayerTodayMatch2(app, mobile).getDatas().get(0).getBuytype() == 1);
    }
}
