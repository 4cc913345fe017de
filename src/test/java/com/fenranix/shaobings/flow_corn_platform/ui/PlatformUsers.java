package com.fenranix.shaobings.flow_corn_platform.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static pribetro.payment.lib.PribeTroTest.waitFor;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;

import org.robolectric.shadows.ShadowToast;

import pribetro.payment.lib.WalletUsers;
import stubs.dbproxy.DbProxyServer;

/** What the screen tests share: users on the local servers, toasts, and the views. */
public final class PlatformUsers {
    private PlatformUsers() {
    }

    public static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A user of the flow bank and of the app's server with the given coins, logged in on this device. */
    public static UserInfo login(Application app, int coins, String alipay) throws Exception {
        String[] wallet = WalletUsers.create(app, coins);
        UserInfo user = new UserInfo();
        user.setMobile(wallet[0]);
        user.setToken_flow_bank(wallet[1]);
        assertEquals(0, DbProxyApi.regist2(user).getError());
        user.saveSelfAsJson(app);
        DbProxyApi.runAsyncTask(app, coins, "测试充值", "backMoney");
        waitFor(() -> Integer.valueOf(coins).equals(DbProxyServer.coins(wallet[0]))
                && UserInfo.getDataFromPreferences(app).getMoney() == coins);
        if (alipay != null) {
            assertEquals(0, OrderApi.modiAlipay2(app, alipay, "张三").getError());
            user = UserInfo.getDataFromPreferences(app);
            user.setAlipay(alipay);
            user.setAlipayName("张三");
            user.saveSelfAsJson(app);
        }
        return UserInfo.getDataFromPreferences(app);
    }

    public static <T extends View> T view(Activity activity, int id) {
        T view = activity.findViewById(id);
        assertNotNull(view);
        return view;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }
}
