package com.fenranix.shaobings.flow_control.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.flowsdk.FlowManager;
import com.example.flowsdk.fragment.FlowMainActivity;
import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pribetro.payment.lib.AccountManager;
import pribetro.payment.lib.PribeTroTest;
import pribetro.payment.lib.WalletUsers;
import stubs.dbproxy.DbProxyServer;
import stubs.pribetro.PayServer;

/** Earning coins: the earn menu and its list, inviting friends, watching ads, the lucky wheel, the coin menu, giving coins and the contact picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class EarnScreensTest {
    private final Context context = App.getInstance();
    private static int phones = 1000;
    private UserInfo user;

    private static String newPhone() {
        return "1370000" + (phones++);
    }

    /** A user known to the dbProxy server with the given coins there and in the app. */
    private UserInfo login(String mobile, String token, int coins) {
        UserInfo info = new UserInfo();
        info.setMobile(mobile);
        info.setToken_flow_bank(token);
        info.saveSelfAsJson(context);
        assertEquals(0, DbProxyApi.regist2(info).getError());
        for (int i = 0; i < coins / 10; i++) { // 10 coins a task
            assertEquals(0, DbProxyApi.earnFluxM2(context, "task", i, "邀请好友").getError());
        }
        info.setMoney(coins);
        info.saveSelfAsJson(context);
        return info;
    }

    @Before
    public void setUp() throws Exception {
        DbProxyServer.start();
        user = login(newPhone(), "wallet-token", 0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void toast(String expected) throws InterruptedException {
        PribeTroTest.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View row(ListView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.getAdapter().getView(position, null, list);
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void earnMenuSwitchesTabsAndItsListOpensEachWayToEarn() throws Exception {
        String[] wallet = WalletUsers.create(context, 30);
        user.setMobile(wallet[0]);
        user.setToken_flow_bank(wallet[1]);
        user.saveSelfAsJson(context);
        FlowCornGetMenuActivity menu = Robolectric.buildActivity(FlowCornGetMenuActivity.class).setup().get();
        assertEquals("可兑换流量币:0", text(menu, R.id.flowcornget_menu_unlock_money));
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.content_container) == menu.exchangeFragment);

        menu.findViewById(R.id.rb_game).performClick();
        shadowOf(menu.getMainLooper()).idle();
        ListView list = menu.findViewById(R.id.content_list);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("邀请朋友", ((TextView) row(list, 0).findViewById(R.id.flowcorn_item_title)).getText().toString());
        list.performItemClick(null, 0, 0);
        assertEquals(FlowCornGetRequestFriendActivity.class.getName(), started(menu));
        list.performItemClick(null, 1, 1);
        assertEquals(FlowCornGetZhuanPanActivity.class.getName(), started(menu));
        list.performItemClick(null, 3, 3);
        assertEquals(FlowCornGetWatchAdActivity.class.getName(), started(menu));
        list.performItemClick(null, 2, 2); // 应用下载: the flow-task wall for the logged-in wallet user
        PribeTroTest.waitFor(() -> shadowOf(menu.getApplication()).peekNextStartedActivity() != null);
        assertEquals(FlowMainActivity.class.getName(), shadowOf(menu.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(wallet[0], FlowManager.getInstance().getPhone());

        menu.findViewById(R.id.rb_swap).performClick();
        shadowOf(menu.getMainLooper()).idle();
        assertTrue(menu.findViewById(R.id.rechargeBtn).isShown());

        menu.sendBroadcast(new Intent("FLOW_CONTROL.PAY_SUCCESS")); // the wallet's balance shown after a payment
        PribeTroTest.waitFor(() -> text(menu, R.id.flowcornget_menu_unlock_money).equals("可兑换流量币:30"));
    }

    @Test
    public void rechargePricesTheCoinsAndOpensThePayScreenWithTheServersOrder() throws Exception {
        FlowCornGetMenuActivity menu = Robolectric.buildActivity(FlowCornGetMenuActivity.class).setup().get();
        type(menu, R.id.amountInput, "");
        menu.findViewById(R.id.rechargeBtn).performClick();
        toast("请输入充值数量");
        type(menu, R.id.amountInput, "50");
        assertEquals("5.0元", text(menu, R.id.countLabel));
        ListView payments = menu.findViewById(R.id.listView);
        row(payments, 1).performClick(); // 微信支付
        menu.findViewById(R.id.rechargeBtn).performClick();
        PribeTroTest.waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent pay = shadowOf(menu).getNextStartedActivity();
        assertEquals(PayZfbActivity1.class.getName(), pay.getComponent().getClassName());
        assertEquals("5.0", pay.getStringExtra("order_price"));
        assertEquals("购买流量币", pay.getStringExtra("product_subject"));
        assertEquals("prepay-" + pay.getStringExtra("product_order_id"), pay.getStringExtra("prepayid"));
    }

    @Test
    public void invitingAFriendChecksThePhoneAndTheHistoryShowsTheServersRecord() throws Exception {
        FlowCornGetRequestFriendActivity invite = Robolectric.buildActivity(FlowCornGetRequestFriendActivity.class).setup().get();
        type(invite, R.id.flow_corn_give_activity_content_phone_editText, "1234");
        invite.findViewById(R.id.flow_corn_get_request_friend_btn_submit).performClick();
        toast("手机号格式不正确");
        type(invite, R.id.flow_corn_give_activity_content_phone_editText, user.getMobile());
        invite.findViewById(R.id.flow_corn_get_request_friend_btn_submit).performClick();
        toast("不能是自己的手机号");
        type(invite, R.id.flow_corn_give_activity_content_phone_editText, "13900000077");
        invite.findViewById(R.id.flow_corn_get_request_friend_btn_submit).performClick();
        toast(invite.getString(R.string.send_request_ok));
        assertEquals("", text(invite, R.id.flow_corn_give_activity_content_phone_editText));

        invite.findViewById(R.id.flow_corn_get_activity_title_right).performClick();
        Intent history = shadowOf(invite).getNextStartedActivity();
        FlowCornGetRequestFriendHistoryActivity records = Robolectric.buildActivity(FlowCornGetRequestFriendHistoryActivity.class, history).setup().get();
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.flow_info_listview)).getRefreshableView();
        PribeTroTest.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("邀请好友 13900000077", ((TextView) row(list, 0).findViewById(R.id.viewTitle)).getText().toString());
    }

    /** The phone's contacts as the contacts provider answers them. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"Alice", "13900000011", "Alice"});
            cursor.addRow(new Object[] {"Bob", "13900000022", "Bob"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactPickerHandsThePickedNumberToTheInviteScreen() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        FlowCornGetRequestFriendActivity invite = Robolectric.buildActivity(FlowCornGetRequestFriendActivity.class).setup().get();
        invite.findViewById(R.id.flow_corn_get_give_contact_changePhone).performClick();
        Intent pick = shadowOf(invite).getNextStartedActivityForResult().intent;
        ChooseOneSendContactListActivity picker = Robolectric.buildActivity(ChooseOneSendContactListActivity.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.contact_list);
        assertEquals(2, list.getAdapter().getCount());
        View bob = row(list, 1);
        assertEquals("B", ((TextView) bob.findViewById(R.id.sectionText)).getText().toString());
        bob.findViewById(R.id.contactItemLayout).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(1, shadowOf(picker).getResultCode());
        shadowOf(invite).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("13900000022", text(invite, R.id.flow_corn_give_activity_content_phone_editText));
    }

    @Test
    public void watchAdsListsTheAdsAndTheirHistory() throws Exception {
        FlowCornGetWatchAdActivity ads = Robolectric.buildActivity(FlowCornGetWatchAdActivity.class).setup().get();
        ListView list = ads.findViewById(R.id.listView);
        assertEquals("叶问3", ((TextView) row(list, 0).findViewById(R.id.watchad_title)).getText().toString());
        ads.findViewById(R.id.top_bar_right_txt).performClick();
        FlowCornGetWatchAdHistoryActivity history = Robolectric.buildActivity(FlowCornGetWatchAdHistoryActivity.class, shadowOf(ads).getNextStartedActivity()).setup().get();
        ListView watched = history.findViewById(R.id.flow_info_listview);
        assertEquals("+100", ((TextView) row(watched, 1).findViewById(R.id.watchad_flow)).getText().toString());
        ads.findViewById(R.id.flow_corn_get_activity_title_back).performClick();
        assertTrue(ads.isFinishing());
    }

    @Test
    public void luckyWheelPaysFiveCoinsDrawsAndListsTheWinners() throws Exception {
        String[] wallet = WalletUsers.create(context, 20);
        user = login(wallet[0], wallet[1], 0);
        FlowCornGetZhuanPanActivity wheel = Robolectric.buildActivity(FlowCornGetZhuanPanActivity.class).setup().get();
        wheel.findViewById(R.id.flow_corn_get_confirm_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_ok).performClick();
        toast("您的流量币少于5");

        UserInfo info = UserInfo.getDataFromPreferences(context);
        info.setMoney(20);
        info.saveSelfAsJson(context);
        wheel.findViewById(R.id.flow_corn_get_confirm_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_ok).performClick();
        PribeTroTest.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("恭喜您获得\\d+流量币|很遗憾，没有中奖"));
        int award = DbProxyServer.coins(wallet[0]);
        assertEquals(15, PayServer.balance(wallet[0]));
        assertEquals(20 - 5 + award, UserInfo.getDataFromPreferences(context).getMoney());
        assertTrue(wheel.findViewById(R.id.flow_corn_get_confirm_btn).isClickable());

        wheel.findViewById(R.id.zhuanpan_history).performClick();
        FlowCornGetZhuanPanHistoryActivity winners = Robolectric.buildActivity(FlowCornGetZhuanPanHistoryActivity.class, shadowOf(wheel).getNextStartedActivity()).setup().get();
        ListView list = winners.findViewById(R.id.flow_info_listview);
        type(winners, R.id.flow_corn_get_zhuanpan_history_edit_view, wallet[0]);
        winners.findViewById(R.id.flow_corn_get_zhuan_pan_history_back_btn).performClick();
        PribeTroTest.waitFor(() -> list.getAdapter().getCount() == (award > 0 ? 1 : 0) && ShadowDialog.getLatestDialog().isShowing() == false);
        if (award > 0) {
            assertEquals(award + "流量币", ((TextView) row(list, 0).findViewById(R.id.prize_award)).getText().toString());
        }
    }

    @Test
    public void coinMenuShowsTheUserAndOpensEachItem() {
        user.setMoney(12);
        user.saveSelfAsJson(context);
        FlowCornMenuActivity menu = Robolectric.buildActivity(FlowCornMenuActivity.class).setup().get();
        assertEquals(user.getMobile(), text(menu, R.id.flowcorn_menu_price_txt));
        assertEquals("12", text(menu, R.id.flowcorn_menu_unlock_money));
        android.widget.GridView grid = menu.findViewById(R.id.menu_grid);
        assertEquals("转赠流量币", ((TextView) grid.getAdapter().getView(3, null, grid)).getText().toString());
        grid.performItemClick(null, 3, 3);
        assertEquals(FlowCornGiveActivity.class.getName(), started(menu));
        grid.performItemClick(null, 2, 2);
        assertEquals(FlowCornGetMenuActivity.class.getName(), started(menu));
        menu.findViewById(R.id.flowcorn_menu_header).performClick();
        assertEquals(FlowCornExchangeActivity.class.getName(), started(menu));
    }

    @Test
    public void givingCoinsChecksTheFormAndMovesTheCoinsOnTheServer() throws Exception {
        user = login(newPhone(), "wallet-token", 30);
        String friend = newPhone();
        login(friend, "friend-token", 0);
        user.saveSelfAsJson(context);
        ActivityController<FlowCornGiveActivity> controller = Robolectric.buildActivity(FlowCornGiveActivity.class).setup();
        FlowCornGiveActivity give = controller.get();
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
        give.findViewById(R.id.flow_corn_give_activity_title_right).performClick();
        toast("赠送成功");
        assertEquals(20, (int) DbProxyServer.coins(user.getMobile()));
        assertEquals(10, (int) DbProxyServer.coins(friend));
        assertEquals("20", text(give, R.id.flow_corn_give_activity_content_money_amount_text_view));

        type(give, R.id.flow_corn_give_activity_content_phone_editText, "13900000098"); // not a user of the app
        type(give, R.id.flow_corn_give_activity_content_confirm_Phone_editText, "13900000098");
        type(give, R.id.flow_corn_give_activity_content_amount_editText, "5");
        submit.performClick();
        toast("受赠用户不存在");
        assertEquals(20, (int) DbProxyServer.coins(user.getMobile()));
    }
}
