/*
 * Drives the coin trading screens against the local dbProxy and flow-bank servers. Each test logs
 * users in through PlatformUsers.login (coin balance, then Alipay account) and switches users
 * mid-test. consign() opens the sell tab of HomeMainActivity, submits a lot and confirms the
 * commission dialog. Offers stay on the server between tests, so the market checks look for their
 * own lots rather than fixed positions. Alipay's answer comes from PayTask.setAnswer: "6001" shows
 * as a failed payment and "9000" as a paid one.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.login;
import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.text;
import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.view;
import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pribetro.payment.lib.PribeTroTest.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Result;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import stubs.dbproxy.DbProxyServer;
import stubs.pribetro.PayServer;

/** The coin trading platform, driven through its screens against the local dbProxy and flow-bank servers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PlatformTest {
    /**
     * The configured App is the application here, so the platform screens get their app setup.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void servers() throws Exception {
        DbProxyServer.start();
        // Every test starts with Alipay declining, so a pay click shows the failure text until a
        // test changes the answer.
        PayTask.setAnswer("6001");
    }

    /** J1 + J6: the sell tab consigns coins; the commission dialog confirms it. */
    private HomeMainActivity consign(String coins, String price, String commissionYuan) throws Exception {
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        // Switches HomeMainActivity to the sell tab; the looper is then drained so its views exist
        // before being looked up.
        home.findViewById(R.id.home_account).performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) view(home, R.id.coin_input)).setText(coins);
        ((TextView) view(home, R.id.price_input)).setText(price);
        view(home, R.id.submit).performClick();
        // Dialogs such as the loading spinner can be the latest one too; only a showing dialog
        // with a confirm button is the commission dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm) != null);
        Dialog commission = ShadowDialog.getLatestDialog();
        // The commission comes from the server's fee rule; for every lot these tests consign it
        // reads 1.00.
        assertEquals(commissionYuan, ((TextView) commission.findViewById(R.id.dialog_commission)).getText().toString());
        commission.findViewById(R.id.dialog_confirm).performClick();
        // The toast appears only after the server has accepted the consignment.
        waitForToast("托管成功");
        return home;
    }

    @Test
    public void consignedCoinsAreBoughtByAnotherUser() throws Exception {
        UserInfo seller = login(app, 1000, "seller@example.com");
        consign("200", "5", "1.00");
        // Consigning takes the coins from the seller's flow-bank balance at once: 1000 − 200.
        assertEquals(800, PayServer.balance(seller.getMobile()));

        UserInfo buyer = login(app, 0, null);
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        PullToRefreshListView market = view(home, R.id.flowListView);
        ListView list = market.getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The first row after the list's headers is the one checked; the adapter builds it here.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The seller's mobile is masked: the first three characters, four stars, then everything
        // from the eighth character on.
        assertEquals(seller.getMobile().substring(0, 3) + "****" + seller.getMobile().substring(7),
                ((TextView) row.findViewById(R.id.sellername)).getText().toString());
        assertEquals("200", ((TextView) row.findViewById(R.id.item_fluxm)).getText().toString());
        row.findViewById(R.id.join_in_purchase).performClick();
        // Buying locks the lot on the server first, so the pay screen starts asynchronously.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PayZfbActivity2.class.getName(), started.getComponent().getClassName());

        PayZfbActivity2 pay = Robolectric.buildActivity(PayZfbActivity2.class, started).setup().get();
        assertEquals("5.0元", text(pay, R.id.tv_pay_price));
        view(pay, R.id.pay).performClick();
        waitFor(() -> "支付失败".equals(text(pay, R.id.tv_pay_message)));
        // The order sent to Alipay carries the server's order id as out_trade_no.
        assertTrue(PayTask.lastOrderInfo().contains("out_trade_no=\"" + started.getStringExtra("product_order_id") + "\""));

        // paid: Alipay tells the server, the app asks the server for the order's state
        PayTask.setAnswer("9000");
        view(pay, R.id.pay).performClick();
        // With Alipay answering 9000, the app asks the server for the order's state before
        // reporting success.
        waitFor(() -> text(pay, R.id.tv_pay_message).startsWith("已成功支付5.0元"));
        assertTrue(pay.paid);
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "FLOW_CONTROL.PAY_SUCCESS".equals(i.getAction())));
        // The bought coins reach the buyer's flow-bank balance.
        assertEquals(200, PayServer.balance(buyer.getMobile()));

        // J7 + J8: the seller's consignment shows sold, and its detail names the buyer
        seller.saveSelfAsJson(app);
        TuoGuanListActivity mine = Robolectric.buildActivity(TuoGuanListActivity.class).setup().get();
        waitFor(() -> mine.listAdapter.getCount() == 1);
        ListView sold = ((PullToRefreshListView) view(mine, R.id.list_view)).getRefreshableView();
        View soldRow = mine.listAdapter.getView(0, null, sold);
        assertEquals("已售", ((TextView) soldRow.findViewById(R.id.state)).getText().toString());
        soldRow.findViewById(R.id.action_item).performClick();
        Intent detailIntent = shadowOf(app).getNextStartedActivity();
        TuoGuanListDetialActivity detail = Robolectric.buildActivity(TuoGuanListDetialActivity.class, detailIntent).setup().get();
        waitFor(() -> buyer.getMobile().equals(text(detail, R.id.detail_buyer)));
        assertEquals("等待收款", text(detail, R.id.detail_state));
        // Income is the price less the commission: 5.0 − 1.0 = 4.0 yuan.
        assertEquals("￥4.0(手续费￥1.0)", text(detail, R.id.detail_income));
        assertEquals("支付宝", text(detail, R.id.detail_rectype));
    }

    @Test
    public void smartBuyMatchesCoinsAndPays() throws Exception {
        login(app, 1000, "seller@example.com");
        consign("100", "5", "1.00"); // cheaper than the platform's 0.1 yuan a coin
        login(app, 0, null);
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        home.findViewById(R.id.home_setting).performClick();
        ShadowLooper.idleMainLooper();
        android.widget.SeekBar coins = view(home, R.id.coinSeekBar);
        // Zero coins is refused with a toast before any request is made.
        coins.setProgress(0);
        view(home, R.id.submitButton).performClick();
        assertEquals("请选择流量币", ShadowToast.getTextOfLatestToast());
        // Each step of the seek bar is 100 coins, so progress 2 asks for 200.
        coins.setProgress(2);
        assertEquals("200币", text(home, R.id.coinValue));
        view(home, R.id.submitButton).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FlowCornZhiNengGou1.class.getName(), started.getComponent().getClassName());
        assertEquals(200, started.getIntExtra("fluxm", 0));

        FlowCornZhiNengGou1 pay = Robolectric.buildActivity(FlowCornZhiNengGou1.class, started).setup().get();
        assertEquals("200", text(pay, R.id.zng_total_flux));
        assertEquals("已成功为您匹配到200个流量币", text(pay, R.id.zng_match_text));
        // saved: what the matched lots cost less than the same coins at the platform's price
        int saved = FlowCornZhiNengGou1.purchaseList.stream().filter(lot -> !lot.getSeller().equals("13000000000"))
                .mapToInt(lot -> lot.getFluxm() * 10 - lot.getPrice()).sum();
        assertTrue(saved >= 500);
        assertEquals("(已省:￥" + saved / 100f + ")", text(pay, R.id.zng_reduce));
        view(pay, R.id.pay).performClick();
        waitFor(() -> "支付失败".equals(text(pay, R.id.tv_pay_message)));
        assertTrue(PayTask.lastOrderInfo().contains("out_trade_no=\"" + started.getStringExtra("product_order_id") + "\""));

        // WeChat chosen: WeChat is asked to pay the prepaid order and answers the app's WXPayEntryActivity
        ListView types = view(pay, R.id.list_view);
        // Row 1 of the payment types is WeChat; clicking it selects WeChat for the next pay click.
        types.getAdapter().getView(1, null, types).performClick();
        view(pay, R.id.pay).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent wechat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.fenranix.shaobings.flow_control.wxapi.WXPayEntryActivity", wechat.getComponent().getClassName());
        // The prepay id WeChat is handed is "prepay-" plus the order id, and its answer carries
        // error code -2.
        assertEquals("prepay-" + started.getStringExtra("product_order_id"), wechat.getStringExtra("_wxapi_payresp_prepayid"));
        assertEquals(-2, wechat.getIntExtra("_wxapi_baseresp_errcode", 0));
    }

    @Test
    public void consignmentChecksAndPaymentTimeout() throws Exception {
        login(app, 500, null);
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        home.findViewById(R.id.home_account).performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) view(home, R.id.coin_input)).setText("100");
        ((TextView) view(home, R.id.price_input)).setText("1");
        // The seller here has no Alipay account bound.
        view(home, R.id.submit).performClick();
        // no Alipay account bound: refused before the commission is asked
        assertEquals("", ShadowToast.getTextOfLatestToast());
        // The latest dialog has no confirm button, so the commission dialog never opened.
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));

        // The same user logs in again, now with an account bound, so the amount checks are
        // reached.
        UserInfo seller = login(app, 500, "me@example.com");
        home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        home.findViewById(R.id.home_account).performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) view(home, R.id.price_input)).setText("1");
        // Each case is refused with its own toast: zero coins, a number that is not a multiple of
        // 100, and more than the 500 balance.
        String[][] refused = {{"0", "托管币数不能为0"}, {"150", "托管币数必须是100的整数倍"}, {"600", "托管币数超出余额"}};
        for (String[] c : refused) {
            ((TextView) view(home, R.id.coin_input)).setText(c[0]);
            view(home, R.id.submit).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        consign("100", "2", "1.00");

        // another user locks it by buying, then lets the 60 s run out: the order is cancelled and the coins are on sale again
        login(app, 0, null);
        // Keeps the id of the last lot in the list that belongs to the seller; it stays 0 if there
        // is none.
        int id = 0;
        for (com.fenranix.shaobings.flow_corn_platform.bean.SellOffer lot : OrderApi.getBuyOrders2(app, "ctime desc", 0).getDatas()) {
            id = lot.getSeller().equals(seller.getMobile()) ? lot.getId() : id;
        }
        // Buying locks the lot for this order until it is paid or cancelled.
        Result<com.fenranix.shaobings.flow_corn_platform.bean.TradeOrder> order = OrderApi.buyOrder2(app, id);
        // The pay screen is opened directly with the order's extras, with no market click.
        Intent intent = new Intent(app, PayZfbActivity2.class).putExtra("sellid", id)
                .putExtra("product_order_id", order.getDatas().getOrderid()).putExtra("money", "2.0").putExtra("commission", "0.1")
                .putExtra("order_price", "2.0");
        org.robolectric.android.controller.ActivityController<PayZfbActivity2> controller = Robolectric.buildActivity(PayZfbActivity2.class, intent);
        // The timeout must be set before setup(), which runs the activity's lifecycle; with 1
        // second the test need not wait out the full timeout.
        controller.get().timeoutSeconds = 1;
        PayZfbActivity2 pay = controller.setup().get();
        waitForToast("订单已取消");
        assertEquals("支付超时,订单已经取消", text(pay, R.id.pay));
        final int lot = id;
        // Once the order is cancelled, the lot is offered again.
        assertTrue(OrderApi.getBuyOrders2(app, "ctime desc", 0).getDatas().stream().anyMatch(b -> b.getId() == lot));
    }

    @Test
    public void sellTabAsksForTheFlowBankLoginAndShowsItAfterwards() throws Exception {
        // Creates a wallet user holding 300 coins; the first element is the account name used to
        // log in below.
        String[] wallet = pribetro.payment.lib.WalletUsers.create(app, 300);
        pribetro.payment.lib.PribeTro.Logout(app);
        // An empty UserInfo means no app user, so the sell tab sends the user to the flow-bank
        // login instead of showing its form.
        new UserInfo().saveSelfAsJson(app);
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        home.findViewById(R.id.home_account).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, home.findViewById(R.id.coin_input));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(pribetro.payment.lib.PribeTroActivity.class.getName(), started.getComponent().getClassName());

        // The login activity is built from the recorded intent and filled in as a user would.
        Activity login = Robolectric.buildActivity(pribetro.payment.lib.PribeTroActivity.class, started).setup().get();
        ((TextView) view(login, R.id.account_editor)).setText(wallet[0]);
        ((TextView) view(login, R.id.psw_editor)).setText("secret1");
        view(login, R.id.login).performClick();
        // After login, the sell tab fills in asynchronously; the mobile view appears once it has
        // done so.
        waitFor(() -> home.findViewById(R.id.tuoguan_mobile) != null);
        assertEquals(wallet[0], text(home, R.id.tuoguan_mobile));
        assertEquals("300", text(home, R.id.balance_text));
    }
    /** The market rows' prices, top to bottom. */
    private static java.util.List<String> prices(ListView list) {
        java.util.List<String> prices = new java.util.ArrayList<>();
        // Header and footer rows are skipped, so only offer rows are read.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            prices.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.item_price)).getText().toString());
        }
        return prices;
    }

    @Test
    public void marketSortsByPriceBothWays() throws Exception {
        login(app, 1000, "seller@example.com");
        consign("100", "1.11", "1.00");
        consign("100", "99.99", "1.00");
        login(app, 0, null);
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) view(home, R.id.flowListView)).getRefreshableView();
        // Offers left on the server by other tests are in the list too, so the two prices are
        // looked for, not counted.
        waitFor(() -> prices(list).contains("￥1.11元") && prices(list).contains("￥99.99元"));
        view(home, R.id.sortByPrice).performClick();
        // each sort loads its own page behind a spinner: wait for it before sorting again
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The first sort puts the cheapest first, and no offer is cheaper than 1.11.
        waitFor(() -> prices(list).indexOf("￥1.11元") == 0);
        // A second click reverses the sort.
        view(home, R.id.sortByPrice).performClick();
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // the other tests' dearer offers may come first: the order of these two is what counts
        waitFor(() -> prices(list).contains("￥99.99元") && (!prices(list).contains("￥1.11元")
                || prices(list).indexOf("￥99.99元") < prices(list).indexOf("￥1.11元")));
    }
}
