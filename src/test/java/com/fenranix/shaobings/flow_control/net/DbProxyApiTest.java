/*
 * Robolectric tests of DbProxyApi against the local dbProxy and payment servers, with App as the
 * application. Before each test a wallet user's mobile is created, and most tests first register
 * it, which stores the user in preferences. Calls that take only a context read their credentials
 * from there, so the stored token decides whether the server accepts them. Results carry error 0
 * on success, the server's code and message on refusal, and -1 on an HTTP or connection failure.
 * Other tests cover resends with the same sdkid, a config value delivered through a Callback on
 * the main thread, and the wallet login being stored and announced on EventBus.
 */
package com.fenranix.shaobings.flow_control.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static pribetro.payment.lib.PribeTroTest.waitFor;

import android.app.Activity;
import android.content.Context;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.bean.FluxExchangeOrder;
import com.fenranix.shaobings.flow_control.bean.ConfigBeanUtil;
import com.fenranix.shaobings.flow_control.bean.GetFluxMInfoBean;
import com.fenranix.shaobings.flow_control.bean.GetFluxProductBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.utils.event.ActionCallback;
import com.fenranix.shaobings.flow_control.utils.event.EventBus;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import pribetro.payment.lib.WalletUsers;
import stubs.LocalServer;
import stubs.dbproxy.DbProxyServer;
import stubs.pribetro.PayServer;
import wo.pribetro.wo.lib.entity.RegisterResponseData;

/** DbProxyApi against the local dbProxy server, as the app's screens and services call it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DbProxyApiTest {
    private final Context context = App.getInstance();
    private String mobile;

    @Before
    public void server() throws Exception {
        DbProxyServer.start();
        // The first mobile of the created wallet users becomes this test's account.
        mobile = WalletUsers.create(context, 0)[0];
    }

    /** The wallet's login as RegisterCallback stores it, then the app server's regist. */
    private UserInfo register(String token) {
        // Starts from and saves back the stored user, so later calls that take only a context see
        // this mobile and token.
        UserInfo user = UserInfo.getDataFromPreferences(context);
        user.setMobile(mobile);
        user.setToken_flow_bank(token);
        user.setName("小明");
        user.saveSelfAsJson(context);
        Result<UserInfo> result = DbProxyApi.regist2(user);
        // The server's errormsg is printed if registration is refused.
        assertEquals(result.getErrormsg(), 0, result.getError());
        return user;
    }

    @Test
    public void registeredUserLogsInAndReadsItsCoins() {
        UserInfo user = register("wallet-token-1");
        // a new wallet login gives a new token: login hands it to the app server
        user.setToken_flow_bank("wallet-token-2");
        // login2 is given the user directly, but later context-only calls read preferences, so the
        // new token is saved first to keep both in step.
        user.saveSelfAsJson(context);
        Result<UserInfo> login = DbProxyApi.login2(user);
        assertEquals(0, login.getError());
        assertEquals("小明", login.getDatas().getName());

        // Returns 30 coins to the account; error 0 means the server took it.
        assertEquals(0, DbProxyApi.backMoney(context, 30, "对决退还", "backMoney").getError());
        Result<GetFluxMInfoBean> info = DbProxyApi.getFluxMInfo2(context);
        assertEquals(0, info.getError());
        // All 30 returned coins are in emoney, and none has been spent from umoney yet.
        assertEquals(30, info.getDatas().getEmoney().intValue());
        assertEquals(0, info.getDatas().getUmoney().intValue());

        // exchanging a flow package of the user's operator spends its coin price
        List<GetFluxProductBean> products = DbProxyApi.getFluxProduct2(context, "13012340000").getDatas();
        // The product list follows the operator of the number passed, here a number in the first
        // product's range.
        assertEquals("联通全国10M", products.get(0).getName());
        PayServer.credit(mobile, -10); // paid to the vendor through the SDK, as ExchangeContactClickListener does first
        // The order is made on the app server only after the coin payment, and it is confirmed in
        // a separate call with the order id it returns.
        Result<FluxExchangeOrder> order = DbProxyApi.fluxExchange2(context, mobile, products.get(0).getCode());
        assertEquals(0, order.getError());
        assertNotNull(order.getDatas().getOrderid());
        assertEquals(0, DbProxyApi.fluxExchangeSucess2(context, order.getDatas().getOrderid()).getError());
        // After confirmation the 10-coin price shows as spent in umoney.
        assertEquals(10, DbProxyApi.getFluxMInfo2(context).getDatas().getUmoney().intValue());
        // 30 returned by backMoney, less the 10 paid to the vendor, leaves 20 in the wallet.
        assertEquals(20, PayServer.balance(mobile));
    }

    @Test
    public void serverRefusalsComeBackAsResultErrors() {
        register("wallet-token");
        // a package the server does not offer
        Result<FluxExchangeOrder> exchange = DbProxyApi.fluxExchange2(context, mobile, "LT31");
        // A refusal keeps the server's code 1 and passes its message through unchanged.
        assertEquals(1, exchange.getError());
        assertEquals("流量包不存在", exchange.getErrormsg());
        // a stale wallet token is a lost session, which the screens answer with loginOut
        UserInfo user = UserInfo.getDataFromPreferences(context);
        // The saved token no longer matches, so the next context-only call is sent with a stale
        // credential.
        user.setToken_flow_bank("expired");
        user.saveSelfAsJson(context);
        // Code 9 is how the server reports a lost session.
        assertEquals(9, DbProxyApi.getFluxMInfo2(context).getError());
    }

    @Test
    public void serverFailureAndNetworkFailureComeBackAsErrorMinusOne() throws Exception {
        register("wallet-token");
        try {
            // the server fails
            LocalServer.serve("app.example", 443, true, "/dbProxy/",
                    exchange -> LocalServer.reply(exchange, 500, "text/plain", "Internal Server Error"));
            Result<GetFluxMInfoBean> info = DbProxyApi.getFluxMInfo2(context);
            // A 500 becomes error -1 with a fixed network-error message; the server's body text is
            // not passed on.
            assertEquals(-1, info.getError());
            assertEquals("网络异常", info.getErrormsg());
            // the connection is dropped without an answer
            LocalServer.serve("app.example", 443, true, "/dbProxy/", exchange -> exchange.close());
            // A dropped connection is reported the same way, as -1.
            assertEquals(-1, DbProxyApi.getFluxMInfo2(context).getError());
        } finally {
            DbProxyServer.start();
        }
    }

    @Test
    public void repeatedSdkidCountsAsDone() throws Exception {
        register("wallet-token");
        // A raw backMoney request whose sdkid is fixed per mobile, so sending it again is
        // recognized as a repeat.
        String request = "{\"op\":\"backMoney\",\"mobile\":\"" + mobile + "\",\"pwd\":\"wallet-token\","
                + "\"money\":5,\"descp\":\"退还\",\"sdkid\":\"sdk-" + mobile + "\"}";
        // The reply is checked as raw JSON text, since sendWithRetry returns the body as a string.
        assertTrue(DbProxyApi.sendWithRetry(context, "backMoney", 0, 1, request).contains("\"error\":0"));
        // the same request again (a retry whose answer was lost) is not paid twice
        assertTrue(DbProxyApi.sendWithRetry(context, "backMoney", 0, 1, request).contains("\"error\":20"));
        // Only the first send paid out: the balance shows 5, not 10.
        assertEquals(5, PayServer.balance(mobile));
        // a refused request did not go through: sent again, it is refused again
        String sell = "{\"op\":\"sellOrder\",\"mobile\":\"" + mobile + "\",\"pwd\":\"wallet-token\","
                + "\"fluxm\":100,\"price\":500,\"sdkid\":\"sell-" + mobile + "\"}";
        // Refused because no payment account is bound; the refusal does not mark the sdkid as
        // done.
        assertTrue(DbProxyApi.sendWithRetry(context, "sellOrder", 1, 1, sell).contains("请先绑定支付宝"));
        // The resend is judged afresh and gets the same refusal, not code 20.
        assertTrue(DbProxyApi.sendWithRetry(context, "sellOrder", 1, 1, sell).contains("请先绑定支付宝"));
    }

    @Test
    public void configValueArrivesOnTheMainThreadAndIsCached() throws InterruptedException {
        register("wallet-token");
        // A one-element array lets the anonymous callback hand its value back to the test.
        final String[] got = new String[1];
        ConfigBeanUtil.getInstance().getKeyValueFromNet(context, ConfigBeanUtil.pkMaxCorns, "50", new Callback<String>() {
            @Override
            public void onHandle(String value) {
                // Fails if the callback is delivered off the main thread.
                assertTrue(android.os.Looper.getMainLooper().isCurrentThread());
                got[0] = value;
            }
        });
        waitFor(() -> got[0] != null);
        // The server's 100 replaces the default of 50.
        assertEquals("100", got[0]);
        // Read back without a callback, the stored value is already the server's.
        assertEquals("100", ConfigBeanUtil.getInstance().getKeyValue(context, ConfigBeanUtil.pkMaxCorns));
    }

    @Test
    public void walletLoginIsStoredAndAnnounced() {
        final Object[] heard = new Object[1];
        ActionCallback listener = new ActionCallback() {
            @Override
            public void onEvent(Object data) {
                // Read from preferences when the event fires, which shows the token was stored
                // before the announcement.
                heard[0] = UserInfo.getDataFromPreferences(context).getToken_flow_bank();
            }
        };
        EventBus.getInstance().register("login_success", listener);
        try {
            // RegisterCallback needs an Activity, so a bare one is created.
            Activity activity = Robolectric.buildActivity(Activity.class).create().get();
            RegisterResponseData data = new Gson().fromJson(
                    "{\"token\":\"t-9\",\"isBindPhone\":\"" + mobile + "\",\"packages\":\"2\"}", RegisterResponseData.class);
            // Feeds the callback a successful wallet login, as the wallet SDK would deliver it.
            new RegisterCallback(activity).response(0, "login_sucess", data);
            assertEquals("t-9", heard[0]);
            assertTrue(UserInfo.isLogined(context));
            // packages "2" is stored as tflux 2048, i.e. 2 × 1024.
            assertEquals(2048, UserInfo.getDataFromPreferences(context).getTflux());
        } finally {
            // Unregistered in finally so the listener can't hear events from later tests.
            EventBus.getInstance().unregister(listener);
        }
    }
}
