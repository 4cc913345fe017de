package com.fenranix.shaobings.flow_corn_platform.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static pribetro.payment.lib.PribeTroTest.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.ui.FlowCornGetMenuActivity;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import pribetro.payment.lib.WalletUsers;

/** What the screen tests share: users on the local servers, toasts, and the views. */
public final class PlatformUsers {
    private PlatformUsers() {
    }

    public static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A user of the flow bank and of the app's server with the given coins, logged in on this device. */
    public static UserInfo login(Application app, int coins, String alipay) throws Exception {
        // wallet[0] is the phone and wallet[1] the flow bank token.
        String[] wallet = WalletUsers.create(app, coins);
        UserInfo user = new UserInfo();
        user.setMobile(wallet[0]);
        user.setToken_flow_bank(wallet[1]);
        // This fails at once if the app server refuses the registration.
        assertEquals(0, DbProxyApi.regist2(user).getError());
        // The coins are stored locally, so screens show the balance without a refresh.
        user.setMoney(coins);
        user.saveSelfAsJson(app);
        if (alipay != null) {
            assertEquals(0, OrderApi.modiAlipay2(app, alipay, "张三").getError());
            // The user is read back and given the bound account, so the saved user matches what
            // the server was told.
            user = UserInfo.getDataFromPreferences(app);
            user.setAlipay(alipay);
            user.setAlipayName("张三");
            user.saveSelfAsJson(app);
        }
        return UserInfo.getDataFromPreferences(app);
    }

    /** Waits until the earn menu shows these coins after the app refreshes the account from the flow bank (on PAY_SUCCESS). */
    public static void showsAfterRefresh(Application app, int coins) throws InterruptedException {
        UserInfo user = UserInfo.getDataFromPreferences(app);
        user.setMoney(-1); // what the app counted itself is dropped: the number shown comes from the refresh
        user.saveSelfAsJson(app);
        Activity menu = Robolectric.buildActivity(FlowCornGetMenuActivity.class).setup().get();
        // The broadcast is sent after the menu is set up, so the menu is there to refresh.
        app.sendBroadcast(new Intent("FLOW_CONTROL.PAY_SUCCESS"));
        waitFor(() -> ("可兑换流量币:" + coins).equals(text(menu, com.fenranix.shaobings.flow_control.R.id.flowcornget_menu_unlock_money)));
    }

    public static <T extends View> T view(Activity activity, int id) {
        // The assertion fails at the lookup with the id at fault, not later in a cast or call.
        T view = activity.findViewById(id);
        assertNotNull(view);
        return view;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }
}
