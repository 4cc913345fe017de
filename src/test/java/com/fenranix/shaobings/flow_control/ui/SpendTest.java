/*
 * Exercises the flow-coin spending screens under Robolectric: FlowCornExchangeActivity trading
 * coins for a package, FlowCornExchangeActivity1 and PayZfbActivity1 buying a package paid through
 * Alipay or WeChat, and the FlowBuyActivity and FragmentTabsPager package lists. Before each test
 * the DbProxyServer is started and the Alipay and WeChat SDK classes are given answers under which
 * a payment is not completed; a test changes them when it needs a paid result. Area and package
 * choices go through pick, which opens a list dialog and clicks a row by its text, and started
 * screens are read back through startedActivity or the application's shadow. Coin balances are
 * read from PayServer and orders through DbProxyApi.
 */
package com.fenranix.shaobings.flow_control.ui;

import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.text;
import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static pribetro.payment.lib.PribeTroTest.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.OrderItem;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.ui.fragment.FragmentTabsPager;
import com.fenranix.shaobings.flow_control.wxapi.WXPayEntryActivity;
import com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.dbproxy.DbProxyServer;
import stubs.pribetro.PayServer;

/** Spending flow coins: exchanging them for a data package, buying a package and paying for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SpendTest {
    /**
     * The application instance whose shadow records the activities and broadcasts the screens
     * start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void servers() throws Exception {
        DbProxyServer.start();
        // Set before every test because the Alipay and WeChat tests change these static answers to
        // paid ones, and later tests must start from the unpaid answers again.
        PayTask.setAnswer("6001");
        WXAPIFactory.setAnswer(-2);
    }

    /** Opens a picker with the view, waits for its dialog and picks the row showing the text. */
    private static void pick(Activity activity, int opener, int listId, String text) throws InterruptedException {
        // The dialog shown before the click is kept so the wait below ends only on a newly shown
        // dialog that holds the list, not on one left from an earlier pick.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(opener).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(listId) != null);
        ListView list = ShadowDialog.getLatestDialog().findViewById(listId);
        ListAdapter adapter = list.getAdapter();
        // Rows are built from the adapter and matched by prefix, so an empty text matches the
        // first row; the tests pass "" to take the first package.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView row = (TextView) adapter.getView(i, null, list);
            if (row.getText().toString().startsWith(text)) {
                row.performClick();
                // Lets the click's work on the main thread run before the caller reads the updated
                // fields.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only when no row starts with the text.
        fail("no row " + text);
    }

    /**
     * Waits for the application to record a started activity and returns its class name; peek
     * leaves the intent queued so a following getNextStartedActivity still gets it, as buy relies
     * on.
     */
    private String startedActivity() throws InterruptedException {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).peekNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void exchangeSpendsCoinsForAPackage() throws Exception {
        // The user starts with 100 flow coins.
        UserInfo user = PlatformUsers.login(app, 100, null);
        FlowCornExchangeActivity exchange = Robolectric.buildActivity(FlowCornExchangeActivity.class).setup().get();
        assertEquals(user.getMobile(), text(exchange, R.id.exchange_phone));
        assertEquals("100", text(exchange, R.id.exchange_flow_corn_num));
        pick(exchange, R.id.view_area, R.id.dialogListViewId, "全国");
        assertEquals("全国", text(exchange, R.id.editText1_area));
        pick(exchange, R.id.ll_become, R.id.dialogListViewId, "");
        String product = text(exchange, R.id.charge_amount_text);
        // The name on screen must match the product the activity stored as selected, so the later
        // price is read from the same product.
        assertEquals(product, exchange.selectedProduct.getName());

        exchange.findViewById(R.id.layout_show_phone).performClick();
        waitForToast("已成功提交兑换申请,详情见我的订单记录");
        // The balance is checked against the package's own price: with a price of 30, both
        // PayServer and the screen would have to read 70.
        int price = exchange.selectedProduct.getMprice();
        assertEquals(100 - price, PayServer.balance(user.getMobile()));
        assertEquals(String.valueOf(100 - price), text(exchange, R.id.exchange_flow_corn_num));
        // Fetches all of the user's orders; the test expects the new exchange first, its subject
        // being "兑换" followed by the package name.
        List<OrderItem> orders = DbProxyApi.getMyOrders2(app, 0, Integer.MAX_VALUE).getDatas();
        assertEquals("兑换" + product, orders.get(0).getSubject());
        // The title action opens the order list; startedActivity only peeks, so the intent stays
        // queued.
        assertEquals(2, orders.get(0).getBankmstate()); // paid and recharged

        exchange.findViewById(R.id.action_title).performClick();
        assertEquals(MyOrderListActivity.class.getName(), startedActivity());
    }

    @Test
    public void exchangeRefusesMissingPhonePackageOrCoins() throws Exception {
        // Only 5 coins, fewer than any package costs, so the last submit must be refused.
        UserInfo user = PlatformUsers.login(app, 5, null);
        FlowCornExchangeActivity exchange = Robolectric.buildActivity(FlowCornExchangeActivity.class).setup().get();
        ((TextView) exchange.findViewById(R.id.exchange_phone)).setText("");
        exchange.findViewById(R.id.view_area).performClick();
        assertEquals("请先填写兑换号码", ShadowToast.getTextOfLatestToast());
        // The check accepts either no dialog at all or one that is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        ((TextView) exchange.findViewById(R.id.exchange_phone)).setText(user.getMobile());
        // A phone but no package yet: the submit is refused.
        exchange.findViewById(R.id.layout_show_phone).performClick();
        assertEquals("请选择流量包类型", ShadowToast.getTextOfLatestToast());

        // every package costs more than the 5 coins the user has
        pick(exchange, R.id.view_area, R.id.dialogListViewId, "全国");
        pick(exchange, R.id.ll_become, R.id.dialogListViewId, "");
        exchange.findViewById(R.id.layout_show_phone).performClick();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // The refused exchange leaves the balance on the server at 5.
        assertEquals(5, PayServer.balance(user.getMobile()));
    }

    /** Opens the buy screen from the exchange screen, chooses a package and the pay method at the row; answers the pay screen's intent. */
    private Intent buy(int payMethod) throws Exception {
        FlowCornExchangeActivity exchange = Robolectric.buildActivity(FlowCornExchangeActivity.class).setup().get();
        exchange.findViewById(R.id.ll_area).performClick();
        // startedActivity only peeks, so the next line takes the same intent and builds the buy
        // screen from it.
        assertEquals(FlowCornExchangeActivity1.class.getName(), startedActivity());
        Intent opened = shadowOf(app).getNextStartedActivity();
        FlowCornExchangeActivity1 buy = Robolectric.buildActivity(FlowCornExchangeActivity1.class, opened).setup().get();
        pick(buy, R.id.view_area, R.id.global_dialog_list1, "全国");
        pick(buy, R.id.ll_become, R.id.global_dialog_list1, "");
        ListView methods = buy.findViewById(R.id.siteListView);
        // payMethod is the row position in the method list; the tests use 0 for Alipay and 1 for
        // WeChat.
        methods.getAdapter().getView(payMethod, null, methods).performClick();
        buy.findViewById(R.id.flow_install_button).performClick();
        assertEquals(PayZfbActivity1.class.getName(), startedActivity());
        // The intent for PayZfbActivity1 carries the order's extras, among them order_price,
        // product_order_id and, for WeChat, prepayid.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void boughtPackageIsPaidWithAlipay() throws Exception {
        PlatformUsers.login(app, 0, null);
        Intent order = buy(0);
        PayZfbActivity1 pay = Robolectric.buildActivity(PayZfbActivity1.class, order).setup().get();
        // The screen shows the order's price with "元" appended.
        assertEquals(order.getStringExtra("order_price") + "元", text(pay, R.id.tv_pay_price));
        // the device has no authenticated Alipay account
        pay.findViewById(R.id.btn_pay_check).performClick();
        // The check result is reported in a toast.
        waitForToast("检查结果为：false");

        // Alipay answers unpaid
        pay.findViewById(R.id.btn_pay).performClick();
        // Under the unpaid answer set in servers() the screen reports failure.
        waitFor(() -> "支付失败".equals(text(pay, R.id.tv_pay_message)));
        // The order string handed to Alipay must carry the order id from the intent as
        // out_trade_no.
        assertTrue(PayTask.lastOrderInfo().contains("out_trade_no=\"" + order.getStringExtra("product_order_id") + "\""));

        // a paid answer: the order, queried on the server, is shown paid and the coin screens are told
        PayTask.setAnswer("9000");
        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> text(pay, R.id.tv_pay_message).startsWith("已成功支付" + order.getStringExtra("order_price") + "元"));
        // A paid order is announced with the FLOW_CONTROL.PAY_SUCCESS broadcast and by setting the
        // home screen's pendingRefresh flag.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "FLOW_CONTROL.PAY_SUCCESS".equals(i.getAction())));
        assertTrue(HomeMainActivity.pendingRefresh);
    }

    @Test
    public void boughtPackageIsPaidWithWeChat() throws Exception {
        PlatformUsers.login(app, 0, null);
        // Row 1 chooses WeChat, whose order also gets a prepay id from the server.
        Intent order = buy(1);
        assertTrue(order.getStringExtra("prepayid").startsWith("prepay-"));
        PayZfbActivity1 pay = Robolectric.buildActivity(PayZfbActivity1.class, order).setup().get();
        pay.findViewById(R.id.btn_pay).performClick();
        // Paying hands over to WXPayEntryActivity, whose class is only peeked.
        assertEquals(WXPayEntryActivity.class.getName(), startedActivity());
        String id = order.getStringExtra("product_order_id");
        assertEquals(0, DbProxyApi.getOrderState2(app, id).getDatas().getPaystate()); // cancelled in WeChat

        WXAPIFactory.setAnswer(0); // paid: WeChat's server tells the app's server
        pay.findViewById(R.id.btn_pay).performClick();
        // No wait is used here; the state is expected to be 2 as soon as the click returns.
        assertEquals(2, DbProxyApi.getOrderState2(app, id).getDatas().getPaystate());
    }

    @Test
    public void packageListOpensThePayScreen() throws Exception {
        FlowBuyActivity host = Robolectric.buildActivity(FlowBuyActivity.class).setup().get();
        ListView packages = host.findViewById(R.id.lstParent);
        // The list is expected to hold three packages.
        assertEquals(3, packages.getAdapter().getCount());
        packages.getAdapter().getView(0, null, packages).findViewById(R.id.buyButton).performClick();
        assertEquals(PayZfbActivity1.class.getName(), startedActivity());
        // The first package's buy button opens the pay screen with an order price of "0.01".
        assertEquals("0.01", shadowOf(app).getNextStartedActivity().getStringExtra("order_price"));
        host.findViewById(R.id.flow_close).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void tabsPagerShowsThePackageListsInTabs() {
        FragmentTabsPager tabs = Robolectric.buildActivity(FragmentTabsPager.class).setup().get();
        // Running the main looper lets the pager attach its fragments before their views are
        // looked up.
        ShadowLooper.idleMainLooper();
        assertEquals(3, ((ViewPager) tabs.findViewById(R.id.pager)).getAdapter().getCount());
        // findViewById returns the first lstParent in the hierarchy, and that list is also
        // expected to hold three packages.
        assertEquals(3, ((ListView) tabs.findViewById(R.id.lstParent)).getAdapter().getCount());
    }
}
