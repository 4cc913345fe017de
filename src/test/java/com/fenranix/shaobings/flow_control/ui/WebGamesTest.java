/*
 * Checks the two web-game activities through the objects they expose to page JavaScript: each
 * game-list bridge method starts one native game screen, and the duobao shop's payOrder debits the
 * user's wallet or shows the refusal.
 */
package com.fenranix.shaobings.flow_control.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pribetro.payment.lib.PribeTroTest.waitFor;

import android.app.Application;
import android.webkit.WebView;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pribetro.payment.lib.WalletUsers;
import stubs.pribetro.PayServer;

/** The web games: the game list page's JS bridge, and the duobao shop's orders paid through the flow-bank SDK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WebGamesTest {
    final Application app = RuntimeEnvironment.getApplication();

    String started() {
        // Takes the next activity started anywhere in the application off the queue, so each call
        // reads the one started by the preceding bridge call.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void gameListPageOpensTheGames() {
        WebViewGameListActivity list = Robolectric.buildActivity(WebViewGameListActivity.class).setup().get();
        WebView page = list.findViewById(R.id.webview_duobao_webview);
        // The activity itself is the JavaScript bridge object, so its methods are called directly
        // here as the page would call them.
        WebViewGameListActivity bridge = (WebViewGameListActivity) shadowOf(page).getJavascriptInterface("");
        bridge.pkGame();
        assertEquals(FlowCornGamePkMenuActivity.class.getName(), started());
        bridge.footballGame();
        assertEquals(FlowCornGameFootBallMainActivity.class.getName(), started());
        bridge.duobaoGame();
        assertEquals(WebViewDuoBaoActivity.class.getName(), started());
    }

    @Test
    public void duobaoOrderIsPaidAndSettledOrRefused() throws Exception {
        // Element 0 is the wallet's mobile number and element 1 its token, as used below; the
        // wallet starts with 30.
        String[] wallet = WalletUsers.create(app, 30);
        UserInfo user = new UserInfo();
        user.setMobile(wallet[0]);
        user.setToken_flow_bank(wallet[1]);
        // Saving the user lets the shop load as this user, as its start URL shows.
        user.saveSelfAsJson(app);
        WebViewDuoBaoActivity shop = Robolectric.buildActivity(WebViewDuoBaoActivity.class).setup().get();
        WebView page = shop.findViewById(R.id.webview_duobao_webview);
        assertEquals("https://app.flowshop.example/SnatchApp/Snatch!toIndexPage?mobile=" + wallet[0],
                shadowOf(page).getLastLoadedUrl());
        WebViewDuoBaoActivity bridge = (WebViewDuoBaoActivity) shadowOf(page).getJavascriptInterface("");

        bridge.payOrder("20", 7);
        // Payment completes asynchronously, so the test waits for the toast before reading the
        // balance: 30 minus 20 leaves 10.
        waitFor(() -> "消费成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, PayServer.balance(wallet[0]));

        // 10 points left: the bank refuses the next order and nothing is settled
        bridge.payOrder("20", 8);
        waitFor(() -> "夺宝支付流量玉米失败，失败原因: 支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, PayServer.balance(wallet[0]));
    }
}
