/*
 * Builds an order history through direct API calls and then checks the order list screen. A seller
 * lists a lot, and a wallet user makes twelve market purchases, pays for one package in WeChat,
 * makes an exchange, buys the seller's lot and sends a gift. The screen opens on type index 1,
 * showing a first page of 10 rows, and a pull-up loads the remaining 2. Each pick in the type list
 * reloads the list with the orders of that type, newest first.
 */
package com.fenranix.shaobings.flow_control.ui;

import static com.fenranix.shaobings.flow_control.ui.EarnScreensTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pribetro.payment.lib.PribeTroTest.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pribetro.payment.lib.WalletUsers;
import stubs.dbproxy.DbProxyServer;

/** My orders: the type filter (by the app's order types) and the list paged by the last order's id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MyOrderListActivityTest {
    /**
     * The application instance, used as the context for the direct API calls.
     */
    private final App app = App.getInstance();

    /** The order number of the list's first row, or "" while it has none. */
    private static String first(ListView list) {
        View row = list.getAdapter().getCount() == 0 ? null : list.getAdapter().getView(0, null, list);
        return row == null ? "" : ((TextView) row.findViewById(R.id.tv_order_number)).getText().toString();
    }

    @Test
    public void ordersAreLoadedPagedAndFilteredByType() throws Exception {
        DbProxyServer.start();
        login("13012360002", "seller-token", 0); // a seller consigns 100 coins for 5 yuan
        // The seller's Alipay account is set before the lot is listed.
        assertEquals(0, OrderApi.modiAlipay2(app, "seller@example.com", "张三").getError());
        // The lot's order id is kept as an int for buyOrder2 later.
        int lot = Integer.parseInt(OrderApi.sellOrder(app, 100, 500).getDatas().getOrderid());
        // A wallet user with 5 coins; its first element is the mobile and the second the token
        // passed to login.
        String[] wallet = WalletUsers.create(app, 5);
        UserInfo user = login(wallet[0], wallet[1], 0);
        for (int i = 1; i <= 12; i++) {
            // Purchase i costs i × 100 in cents, so the newest, i = 12, shows as ￥12.0 below.
            assertEquals(0, DbProxyApi.buyFluxM2(app, i, i * 100, 1).getError());
        }
        String prepayid = DbProxyApi.buyFluxProduct2(app, user.getMobile(), "LT10", 2).getDatas().getPrepayid();
        WXAPIFactory.setAnswer(0); // the package is paid in WeChat
        // The stubbed WeChat answer of 0 lets payWithPrepayId complete the package's payment.
        Robolectric.buildActivity(PayZfbActivity1.class).setup().get().payWithPrepayId(prepayid);

        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class,
                new Intent(app, MyOrderListActivity.class).putExtra("choosedTypeIndex", 1)).setup().get();
        ListView list = ((PullToRefreshListView) orders.findViewById(2131362223)).getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() > 0);
        // The first page holds 10 of the twelve market purchases.
        assertEquals(10, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("支付方式:支付宝", ((TextView) newest.findViewById(R.id.tv_pay_method)).getText().toString());
        assertEquals("￥12.0", ((TextView) newest.findViewById(R.id.tv_amount)).getText().toString());

        // The pull-up listener is called directly instead of by a gesture, loading the page after
        // the last order shown.
        new OrderRefreshListener(orders).onPullUpToRefresh(orders.refreshList);
        waitFor(() -> list.getAdapter().getCount() > 10);
        assertEquals(12, list.getAdapter().getCount());

        orders.filterText.performClick();
        // The overlay is visible while the type list is open and is gone once a type is picked.
        assertEquals(View.VISIBLE, orders.findViewById(R.id.ico_content_empty_view).getVisibility());
        ListView types = orders.findViewById(R.id.list_content_activity_pullable_list);
        // Type position 2 lists only the package paid in WeChat.
        types.performItemClick(types.getAdapter().getView(2, null, types), 2, 2);
        assertEquals(View.GONE, orders.findViewById(R.id.ico_content_empty_view).getVisibility());
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, list.getAdapter().getCount());
        View paid = list.getAdapter().getView(0, null, list);
        assertTrue(((TextView) paid.findViewById(R.id.tv_pay_method)).getText().toString().endsWith("微信"));
        assertEquals("购买成功", ((TextView) paid.findViewById(R.id.tv_pay_state_text)).getText().toString());

        // an exchange is type 7 (in coins), a market purchase type 3 with the seller's lot; a gift is no order of the list
        String exchange = DbProxyApi.fluxExchange2(app, user.getMobile(), "LT10").getDatas().getOrderid();
        assertEquals(0, DbProxyApi.fluxExchangeSucess2(app, exchange).getError());
        String bought = OrderApi.buyOrder2(app, lot).getDatas().getOrderid();
        // The gift of 5 to the seller must not appear under any type checked below.
        assertEquals(0, DbProxyApi.largessFluxMOrder2(app, "13012360002", 5, "送你").getError());
        types.performItemClick(types.getAdapter().getView(4, null, types), 4, 4);
        // Type position 4 lists the exchange first, its amount counted in coins.
        waitFor(() -> exchange.equals(first(list)));
        View exchanged = list.getAdapter().getView(0, null, list);
        assertEquals("10", ((TextView) exchanged.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("兑换成功", ((TextView) exchanged.findViewById(R.id.tv_pay_state_text)).getText().toString());
        types.performItemClick(types.getAdapter().getView(3, null, types), 3, 3);
        waitFor(() -> bought.equals(first(list)));
        View sub = ((LinearLayout) list.getAdapter().getView(0, null, list).findViewById(R.id.ll_sub_orders)).getChildAt(0);
        assertEquals("13012360002", ((TextView) sub.findViewById(R.id.tv_order_seller)).getText().toString());
        // The sub-order names the seller and the lot's price of 500 cents, shown as ￥5.0.
        assertEquals("￥5.0", ((TextView) sub.findViewById(R.id.tv_order_money)).getText().toString());
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        // At position 0 the market purchase is still first, so the gift made after it is not among
        // those rows.
        waitFor(() -> bought.equals(first(list)));
    }
}
