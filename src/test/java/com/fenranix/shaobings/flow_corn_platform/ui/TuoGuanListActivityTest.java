/*
 * Drives the consignment list screen against the local database proxy stub. A seller is logged in
 * through PlatformUsers.login and places a sell order through OrderApi. The test then reads the
 * list adapter, the summary text and one row, and clicks that row's cancel control. It checks the
 * toast, the coins the earn menu shows after a pay-success broadcast, the row's new state and the
 * header's tab filter. Every wait polls while idling the main looper.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.login;
import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.showsAfterRefresh;
import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.text;
import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.view;
import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.waitForToast;
import static org.junit.Assert.assertEquals;
import static pribetro.payment.lib.PribeTroTest.waitFor;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_corn_platform.R;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.dbproxy.DbProxyServer;
import stubs.pribetro.PayServer;

/** J7: my consignments, their summary, and cancelling one that is still for sale. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class TuoGuanListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void servers() throws Exception {
        // The proxy stub has to be running before login registers the user through
        // DbProxyApi.regist2.
        DbProxyServer.start();
    }

    @Test
    public void cancellingAConsignmentGivesTheCoinsBack() throws Exception {
        // Passing an Alipay account makes login also call OrderApi.modiAlipay2 and write the
        // account into the saved user.
        UserInfo seller = login(app, 1000, "seller@example.com");
        PayServer.credit(seller.getMobile(), -300); // paid to the vendor first, as TuoguanFragment does
        // Sells 300 coins for 950. The checks below expect the summary to count 300 and the row to
        // show ￥9.5.
        assertEquals(0, OrderApi.sellOrder(app, 300, 950).getError());
        TuoGuanListActivity mine = Robolectric.buildActivity(TuoGuanListActivity.class).setup().get();
        // The list fills asynchronously, so the wait covers both the row count and the summary
        // text before anything is read.
        waitFor(() -> mine.listAdapter.getCount() == 1 && text(mine, R.id.summary_text).startsWith("累计托管 300个"));
        ListView list = ((PullToRefreshListView) view(mine, R.id.list_view)).getRefreshableView();
        // The row is bound from the adapter with no recycled view, so its views reflect the
        // adapter's current data.
        View row = mine.listAdapter.getView(0, null, list);
        assertEquals("待售", ((TextView) row.findViewById(R.id.state)).getText().toString());
        assertEquals("￥9.5", ((TextView) row.findViewById(R.id.price)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.action_item).getVisibility());
        row.findViewById(R.id.canceltuoguan).performClick();
        waitForToast("取消托管成功");
        // Cancelling returns the 300 paid out before the sale, so the refreshed balance is back at
        // 1000.
        showsAfterRefresh(app, 1000);
        // The row is bound again after the refresh so that its state comes from the reloaded list.
        waitFor(() -> "已取消托管".equals(((TextView) mine.listAdapter.getView(0, null, list).findViewById(R.id.state)).getText().toString()));

        // the filter: the "for sale" tab no longer lists it
        view(mine, R.id.header_title).performClick();
        // Clicking the header title opens the tab bar holding the filter list.
        assertEquals(View.VISIBLE, view(mine, R.id.tab_bar).getVisibility());
        ListView tabs = view(mine, R.id.tab_list);
        // Position 2 is the tab titled 待售, as the header then shows. With the only order
        // cancelled, that filter leaves the list empty.
        tabs.performItemClick(null, 2, 2);
        assertEquals("待售", text(mine, R.id.header_title));
        waitFor(() -> mine.listAdapter.getCount() == 0);
    }
}
