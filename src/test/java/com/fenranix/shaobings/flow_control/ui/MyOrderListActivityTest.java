package com.fenranix.shaobings.flow_control.ui;

import static com.fenranix.shaobings.flow_control.ui.EarnScreensTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pribetro.payment.lib.PribeTroTest.waitFor;

import android.content.Intent;
import android.view.View;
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

import stubs.dbproxy.DbProxyServer;

/** My orders: the type filter and the list paged by the last order's id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MyOrderListActivityTest {
    private final App app = App.getInstance();

    @Test
    public void ordersAreLoadedPagedAndFilteredByType() throws Exception {
        DbProxyServer.start();
        UserInfo user = login("13012360001", "wallet-token", 0);
        for (int i = 1; i <= 12; i++) {
            assertEquals(0, DbProxyApi.buyFluxM2(app, i, i * 100, 1).getError());
        }
        assertEquals(0, DbProxyApi.buyFluxProduct2(app, user.getMobile(), "LT10", 2).getError());

        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class,
                new Intent(app, MyOrderListActivity.class).putExtra("choosedTypeIndex", 1)).setup().get();
        ListView list = ((PullToRefreshListView) orders.findViewById(2131362223)).getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(10, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("支付方式:支付宝", ((TextView) newest.findViewById(R.id.tv_pay_method)).getText().toString());
        assertEquals("￥12.0", ((TextView) newest.findViewById(R.id.tv_amount)).getText().toString());

        new OrderRefreshListener(orders).onPullUpToRefresh(orders.refreshList);
        waitFor(() -> list.getAdapter().getCount() > 10);
        assertEquals(12, list.getAdapter().getCount());

        orders.filterText.performClick();
        assertEquals(View.VISIBLE, orders.findViewById(R.id.ico_content_empty_view).getVisibility());
        ListView types = orders.findViewById(R.id.list_content_activity_pullable_list);
        types.performItemClick(types.getAdapter().getView(2, null, types), 2, 2);
        assertEquals(View.GONE, orders.findViewById(R.id.ico_content_empty_view).getVisibility());
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_pay_method)).getText().toString().endsWith("微信"));
    }
}
