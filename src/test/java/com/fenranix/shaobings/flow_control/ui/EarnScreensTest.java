/*
 * Tests the watch-ad, lucky-wheel and give-coins screens, and holds the static helpers
 * EarnMenuTest imports. login registers a phone with the dbProxy server and saves it as the local
 * user, with a coin count that is only shown on screen. Coins a screen can actually spend come
 * from WalletUsers.create on the pay server. Tests set the two up to match, or to differ on
 * purpose. The other helpers fill EditTexts, inflate list rows, wait for a toast's text and read
 * which activity was started next.
 */
package com.fenranix.shaobings.flow_control.ui;

import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.showsAfterRefresh;
import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pribetro.payment.lib.PribeTroTest;
import pribetro.payment.lib.WalletUsers;
import stubs.dbproxy.DbProxyServer;
import stubs.pribetro.PayServer;

/** Earning coins: watching ads, the lucky wheel and giving coins (helpers shared with EarnMenuTest). */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class EarnScreensTest {
    /**
     * Static, so the count carries on across test instances. The first phone handed out is
     * "1370000" + 1000 = "13700001000", eleven digits.
     */
    private static int phones = 1000;
    /**
     * The user logged in for the current test; a test that needs a wallet logs that phone in over
     * it.
     */
    UserInfo user;

    static String newPhone() {
        // Post-increment: the first call returns 13700001000, the next 13700001001.
        return "1370000" + (phones++);
    }

    /** A user known to the dbProxy server, logged in on this device with the given coins shown (a WalletUsers phone holds them). */
    static UserInfo login(String mobile, String token, int coins) {
        Context context = App.getInstance();
        UserInfo info = new UserInfo();
        info.setMobile(mobile);
        info.setToken_flow_bank(token);
        // The user is saved before registration and again after the coin count is set, so the
        // stored copy ends up with both the token and the coins.
        info.saveSelfAsJson(context);
        // Any registration error fails the calling test here, before a screen is built.
        assertEquals(0, DbProxyApi.regist2(info).getError());
        // The coin count is set only on the local copy; the pay server balance is not touched.
        info.setMoney(coins);
        info.saveSelfAsJson(context);
        return info;
    }

    @Before
    public void setUp() throws Exception {
        DbProxyServer.start();
        user = login(newPhone(), "wallet-token", 0);
    }

    /**
     * Replaces the field's whole text. The view must be an EditText, or the cast throws.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void toast(String expected) throws InterruptedException {
        // Only the latest toast is compared. If it already holds the expected text from an earlier
        // step, this returns at once, so loops reset ShadowToast first.
        PribeTroTest.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    static View row(ListView list, int position) {
        // Measuring and laying out the list gives it a 480 by 2000 size before rows are inflated,
        // so row layouts get real dimensions.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // A null convertView makes the adapter inflate a new row on each call. A click on it runs
        // that row's listeners, not those of a row on screen.
        return list.getAdapter().getView(position, null, list);
    }

    static String started(Activity activity) {
        // Each call takes one recorded start, oldest first. If no activity was started, the call
        // on a null intent throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void watchAdsListsTheAdsAndTheirHistory() throws Exception {
        FlowCornGetWatchAdActivity ads = Robolectric.buildActivity(FlowCornGetWatchAdActivity.class).setup().get();
        ListView list = ads.findViewById(R.id.listView);
        // The first ad is titled 叶问3; the back button at the end must finish the screen.
        assertEquals("叶问3", ((TextView) row(list, 0).findViewById(R.id.watchad_title)).getText().toString());
        ads.findViewById(R.id.top_bar_right_txt).performClick();
        FlowCornGetWatchAdHistoryActivity history = Robolectric.buildActivity(FlowCornGetWatchAdHistoryActivity.class, shadowOf(ads).getNextStartedActivity()).setup().get();
        ListView watched = history.findViewById(R.id.flow_info_listview);
        // The second row of the watch history shows +100 coins.
        assertEquals("+100", ((TextView) row(watched, 1).findViewById(R.id.watchad_flow)).getText().toString());
        ads.findViewById(R.id.flow_corn_get_activity_title_back).performClick();
        assertTrue(ads.isFinishing());
    }

    @Test
    public void luckyWheelPaysFiveCoinsDrawsAndListsTheWinners() throws Exception {
        String[] wallet = WalletUsers.create(App.getInstance(), 50);
        user = login(wallet[0], wallet[1], 0);
        FlowCornGetZhuanPanActivity wheel = Robolectric.buildActivity(FlowCornGetZhuanPanActivity.class).setup().get();
        // Each spin goes through a confirm dialog whose OK button is clicked next.
        wheel.findViewById(R.id.flow_corn_get_confirm_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_ok).performClick();
        // The wallet holds 50 but the saved count is 0, so the screen refuses the spin. The check
        // is made against the saved count.
        toast("您的流量币少于5");

        UserInfo info = UserInfo.getDataFromPreferences(App.getInstance());
        info.setMoney(50);
        info.saveSelfAsJson(App.getInstance());
        int spins = 0, award = 0;
        // spins++ < 10 tests the old value, so at most 10 spins run and spins ends as the number
        // made.
        while (award == 0 && spins++ < 10) { // until a draw wins something (the server draws 0, 5, 10 or 50)
            // Clearing toasts makes the wait below see this spin's toast rather than the last one.
            ShadowToast.reset();
            wheel.findViewById(R.id.flow_corn_get_confirm_btn).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_ok).performClick();
            PribeTroTest.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("恭喜您获得\\d+流量币|很遗憾，没有中奖"));
            // Each spin costs 5 from the wallet's 50. For example, if the second spin wins 10, the
            // balance is 50 - 10 + 10 = 50 and award = 50 - (50 - 10) = 10.
            award = PayServer.balance(wallet[0]) - (50 - 5 * spins);
        }
        // If all ten spins miss, award stays 0 and the toast reads 很遗憾，没有中奖, so this assertion
        // fails.
        assertEquals("恭喜您获得" + award + "流量币", ShadowToast.getTextOfLatestToast());
        // After a win the saved count matches the server balance, and the button can be clicked
        // again.
        assertEquals(50 - 5 * spins + award, UserInfo.getDataFromPreferences(App.getInstance()).getMoney());
        assertTrue(wheel.findViewById(R.id.flow_corn_get_confirm_btn).isClickable());
        showsAfterRefresh(App.getInstance(), 50 - 5 * spins + award);

        wheel.findViewById(R.id.top_bar_right_txt).performClick(); // 分享
        // The share button starts a chooser, whose EXTRA_INTENT carries the send intent with the
        // share text.
        Intent send = shadowOf(wheel).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("流量哨兵大转盘游戏"));
        wheel.findViewById(R.id.zhuanpan_history).performClick();
        FlowCornGetZhuanPanHistoryActivity winners = Robolectric.buildActivity(FlowCornGetZhuanPanHistoryActivity.class, shadowOf(wheel).getNextStartedActivity()).setup().get();
        ListView list = winners.findViewById(R.id.flow_info_listview);
        type(winners, R.id.flow_corn_get_zhuanpan_history_edit_view, wallet[0]);
        // The back button here runs the search for the typed phone; the list then holds only this
        // user's one win.
        winners.findViewById(R.id.flow_corn_get_zhuan_pan_history_back_btn).performClick();
        PribeTroTest.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(award + "流量币", ((TextView) row(list, 0).findViewById(R.id.prize_award)).getText().toString());
    }

    @Test
    public void givingCoinsChecksTheFormAndMovesTheCoinsOnTheServer() throws Exception {
        // The friend is registered with an empty wallet, so the server balance below shows just
        // what was given.
        String friend = WalletUsers.create(App.getInstance(), 0)[0];
        login(friend, "friend-token", 0);
        String[] wallet = WalletUsers.create(App.getInstance(), 30);
        // The shown coins are set to the wallet's 30, so the local check and the server agree.
        user = login(wallet[0], wallet[1], 30);
        user.saveSelfAsJson(App.getInstance());
        ActivityController<FlowCornGiveActivity> controller = Robolectric.buildActivity(FlowCornGiveActivity.class).setup();
        FlowCornGiveActivity give = controller.get();
        // The form checks run in order: phone format, matching confirmation, a non-zero amount,
        // then an amount within the 30 shown.
        assertEquals("30", text(give, R.id.flow_corn_give_activity_content_money_amount_text_view));
        View submit = give.findViewById(R.id.flow_corn_give_activity_content_give_botton);
        type(give, R.id.flow_corn_give_activity_content_phone_editText, "");
        submit.performClick();
        toast("手机号格式不正确");
        type(give, R.id.flow_corn_give_activity_content_phone_editText, friend);
        type(give, R.id.flow_corn_give_activity_content_confirm_Phone_editText, "13900000099");
        submit.performClick();
        toast("两次输入的手机号不一致");
        type(give, R.id.flow_corn_give_activity_content_confirm_Phone_editText, friend);
        type(give, R.id.flow_corn_give_activity_content_amount_editText, "0");
        submit.performClick();
        toast("请输入赠送的流量币数量");
        type(give, R.id.flow_corn_give_activity_content_amount_editText, "31");
        submit.performClick();
        toast("可赠送的流量币不足");
        type(give, R.id.flow_corn_give_activity_content_amount_editText, "10");
        // The title bar's right button also submits the form, as the bottom button does.
        give.findViewById(R.id.flow_corn_give_activity_title_right).performClick();
        toast("赠送成功");
        assertEquals(10, PayServer.balance(friend));
        // The shown count drops from 30 to 20 after the 10 are given.
        assertEquals("20", text(give, R.id.flow_corn_give_activity_content_money_amount_text_view));

        type(give, R.id.flow_corn_give_activity_content_phone_editText, "13900000098"); // not a user of the app
        type(give, R.id.flow_corn_give_activity_content_confirm_Phone_editText, "13900000098");
        type(give, R.id.flow_corn_give_activity_content_amount_editText, "5");
        submit.performClick();
        // An unregistered phone is refused by the server and the count stays at 20, as the refresh
        // below confirms.
        toast("受赠用户不存在");
        showsAfterRefresh(App.getInstance(), 20);
    }
}
