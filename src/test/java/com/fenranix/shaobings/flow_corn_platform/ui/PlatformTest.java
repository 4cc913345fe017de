package com.fenranix.shaobings.flow_corn_platform.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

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
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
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

import java.util.function.BooleanSupplier;

import pribetro.payment.lib.WalletUsers;
import stubs.dbproxy.DbProxyServer;

/** The coin trading platform, driven through its screens against the local dbProxy and flow-bank servers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PlatformTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void servers() throws Exception {
        DbProxyServer.start();
        PayTask.setAnswer("6001");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
        }
    }

    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A user of the flow bank and of the app's server with the given coins, logged in on this device. */
    private UserInfo login(int coins, String alipay) throws Exception {
        String[] wallet = WalletUsers.create(app, coins);
        UserInfo user = new UserInfo();
        user.setMobile(wallet[0]);
        user.setToken_flow_bank(wallet[1]);
        assertEquals(0, DbProxyApi.regist2(user).getError());
        user.setMoney(coins);
        user.saveSelfAsJson(app);
        DbProxyApi.runAsyncTask(app, coins, "测试充值", "backMoney");
        waitFor(() -> Integer.valueOf(coins).equals(DbProxyServer.coins(wallet[0])));
        if (alipay != null) {
            assertEquals(0, OrderApi.modiAlipay2(app, alipay, "张三").getError());
            user = UserInfo.getDataFromPreferences(app);
            user.setAlipay(alipay);
            user.setAlipayName("张三");
            user.saveSelfAsJson(app);
        }
        return UserInfo.getDataFromPreferences(app);
    }

    private static <T extends View> T view(Activity activity, int id) {
        T view = activity.findViewById(id);
        assertNotNull(view);
        return view;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** J1 + J6: the sell tab consigns coins; the commission dialog confirms it. */
    private HomeMainActivity consign(String coins, String price) throws Exception {
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        home.findViewById(R.id.home_account).performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) view(home, R.id.coin_input)).setText(coins);
        ((TextView) view(home, R.id.price_input)).setText(price);
        view(home, R.id.submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm) != null);
        Dialog commission = ShadowDialog.getLatestDialog();
        assertEquals("0.25", ((TextView) commission.findViewById(R.id.dialog_commission)).getText().toString());
        commission.findViewById(R.id.dialog_confirm).performClick();
        waitForToast("托管成功");
        return home;
    }

    @Test
    public void consignedCoinsAreBoughtByAnotherUser() throws Exception {
        UserInfo seller = login(1000, "seller@example.com");
        consign("200", "5");
        assertEquals(Integer.valueOf(800), DbProxyServer.coins(seller.getMobile()));

        login(0, null);
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        PullToRefreshListView market = view(home, R.id.flowListView);
        ListView list = market.getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(seller.getMobile().substring(0, 3) + "****" + seller.getMobile().substring(7),
                ((TextView) row.findViewById(R.id.sellername)).getText().toString());
        assertEquals("200", ((TextView) row.findViewById(R.id.item_fluxm)).getText().toString());
        row.findViewById(R.id.join_in_purchase).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PayZfbActivity2.class.getName(), started.getComponent().getClassName());

        PayZfbActivity2 pay = Robolectric.buildActivity(PayZfbActivity2.class, started).setup().get();
        assertEquals("5.0元", text(pay, R.id.tv_pay_price));
        view(pay, R.id.pay).performClick();
        waitFor(() -> "支付失败".equals(text(pay, R.id.tv_pay_message)));
        assertTrue(PayTask.lastOrderInfo().contains("out_trade_no=\"" + started.getStringExtra("product_order_id") + "\""));

        PayTask.setAnswer("9000");
        view(pay, R.id.pay).performClick();
        waitFor(() -> pay.paid);
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "FLOW_CONTROL.PAY_SUCCESS".equals(i.getAction())));
    }
}
