/*
 * Builds a coin history on the server through DbProxyApi, two task earnings and one paid exchange,
 * then checks what FlowCornDetailActivity shows. It checks the three totals, the rows on each tab,
 * and the detail screen one row of each kind opens. The ledger loads in the background, so every
 * check waits for its rows before reading them. The tab ids don't match what they show:
 * tab_flow_out lists the coins that came in and tab_flow_month those that went out, and the test
 * goes by what is shown.
 */
package com.fenranix.shaobings.flow_control.ui;

import static com.fenranix.shaobings.flow_control.ui.EarnScreensTest.login;
import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pribetro.payment.lib.PribeTroTest;
import pribetro.payment.lib.WalletUsers;
import stubs.dbproxy.DbProxyServer;
import stubs.pribetro.PayServer;

/** The coin ledger: totals and deals as the server holds them, by tab, and a deal's detail by its kind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class FlowCornDetailActivityTest {
    /**
     * The context every DbProxyApi call and the WalletUsers account go through.
     */
    private final Context context = App.getInstance();

    @Test
    public void ledgerShowsTheServersTotalsAndDealsAndOneDealOpens() throws Exception {
        DbProxyServer.start();
        String[] wallet = WalletUsers.create(context, 0);
        UserInfo user = login(wallet[0], wallet[1], 0);
        // Each earning is recorded on the server and must come back without an error before the
        // ledger is opened.
        assertEquals(0, DbProxyApi.earnFluxM2(context, "task", 1, "观看广告").getError());
        assertEquals(0, DbProxyApi.earnFluxM2(context, "task", 2, "邀请好友").getError());
        PayServer.credit(wallet[0], -10); // the exchange's price, paid to the vendor through the SDK first
        // The exchange's order id is kept to match the number the exchange detail shows.
        String order = DbProxyApi.fluxExchange2(context, user.getMobile(), "LT10").getDatas().getOrderid();
        // The exchange is marked as done, so its detail later reads 充值成功.
        assertEquals(0, DbProxyApi.fluxExchangeSucess2(context, order).getError());

        FlowCornDetailActivity ledger = Robolectric.buildActivity(FlowCornDetailActivity.class).setup().get();
        // The rows live in the inner ListView of the PullToRefreshListView.
        ListView list = ((PullToRefreshListView) ledger.findViewById(R.id.siteListView)).getRefreshableView();
        // The list and the totals load separately, so the wait covers both: three rows and a
        // filled month total.
        PribeTroTest.waitFor(() -> list.getAdapter().getCount() == 3 && !text(ledger, R.id.tab_flow_month_total).isEmpty());
        assertEquals("10", text(ledger, R.id.tab_flow_in_total));
        assertEquals("20", text(ledger, R.id.tab_flow_out_total));
        assertEquals("10", text(ledger, R.id.tab_flow_month_total));

        ledger.findViewById(R.id.tab_flow_out).performClick(); // the coins that came in
        PribeTroTest.waitFor(() -> list.getAdapter().getCount() == 2);
        ListAdapter deals = list.getAdapter();
        // A new row is inflated and clicked; its click opens the detail screen for that deal.
        android.view.View row = deals.getView(0, null, list);
        assertEquals("邀请好友", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();

        Intent detail = shadowOf(ledger).getNextStartedActivity();
        FlowCornUseItemDetailActivity item = Robolectric.buildActivity(FlowCornUseItemDetailActivity.class, detail).setup().get();
        LinearLayout rows = item.findViewById(R.id.contentLayout);
        // The detail rows are added in the background, so the test waits for the first child.
        PribeTroTest.waitFor(() -> rows.getChildCount() > 0);
        assertEquals("明细", text(item, R.id.y_auto_key));
        // Label and value rows are read at even child indices (0 and 2); the odd children are not
        // checked.
        assertEquals("币数:10币", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("描述:邀请好友", ((TextView) rows.getChildAt(2)).getText().toString());

        ledger.findViewById(R.id.tab_flow_month).performClick(); // the coins that went out: an exchange shows with its order
        // The other tab holds only the exchange, one row.
        PribeTroTest.waitFor(() -> list.getAdapter().getCount() == 1);
        list.getAdapter().getView(0, null, list).performClick();
        FlowCornUseItemDetailActivity spent = Robolectric.buildActivity(FlowCornUseItemDetailActivity.class,
                shadowOf(ledger).getNextStartedActivity()).setup().get();
        LinearLayout spentRows = spent.findViewById(R.id.contentLayout);
        PribeTroTest.waitFor(() -> spentRows.getChildCount() > 0);
        assertEquals("兑换明细", text(spent, R.id.y_auto_key));
        // An exchange's detail has its own title and rows: order number, product, coins spent and
        // status, read at children 0, 2, 4 and 8.
        assertEquals("订单编号:" + order, ((TextView) spentRows.getChildAt(0)).getText().toString());
        assertEquals("产品名称:联通全国10M", ((TextView) spentRows.getChildAt(2)).getText().toString());
        assertEquals("实际支出:10币", ((TextView) spentRows.getChildAt(4)).getText().toString());
        assertEquals("充值状态:充值成功", ((TextView) spentRows.getChildAt(8)).getText().toString());
    }
}
