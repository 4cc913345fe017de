/*
 * Drives the earn-coins screens under Robolectric against the local dbProxy and pay servers. Each
 * test builds an activity, types into or clicks its views, then checks a toast, a shown text or
 * the next started activity. setUp starts the dbProxy server and logs in a fresh zero-coin user
 * before every test. Tests that need coins on the pay server create a WalletUsers account and log
 * that phone in instead. The EarnScreensTest helpers do the typing, row inflation, toast waits and
 * started-activity lookups. Anything the screens load in the background is polled with
 * PribeTroTest.waitFor rather than asserted at once.
 */
package com.fenranix.shaobings.flow_control.ui;

import static com.fenranix.shaobings.flow_control.ui.EarnScreensTest.login;
import static com.fenranix.shaobings.flow_control.ui.EarnScreensTest.newPhone;
import static com.fenranix.shaobings.flow_control.ui.EarnScreensTest.row;
import static com.fenranix.shaobings.flow_control.ui.EarnScreensTest.started;
import static com.fenranix.shaobings.flow_control.ui.EarnScreensTest.toast;
import static com.fenranix.shaobings.flow_control.ui.EarnScreensTest.type;
import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.showsAfterRefresh;
import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.flowsdk.FlowManager;
import com.example.flowsdk.fragment.FlowMainActivity;
import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pribetro.payment.lib.PribeTroTest;
import pribetro.payment.lib.WalletUsers;
import stubs.dbproxy.DbProxyServer;
import stubs.pribetro.PayServer;

/** Earning coins: the earn menu and its list, buying coins, inviting friends with the contact picker, and the coin menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class EarnMenuTest {
    private final Context context = App.getInstance();
    /**
     * The user setUp logged in. Some tests change it and save it again so the screens built
     * afterwards read the new values.
     */
    private UserInfo user;

    @Before
    public void setUp() throws Exception {
        // The server must be running before login, because login registers the phone through
        // DbProxyApi.regist2 and asserts it returned no error.
        DbProxyServer.start();
        // newPhone hands out a different number on each call within the run, so no two tests
        // register the same phone.
        user = login(newPhone(), "wallet-token", 0);
    }

    @Test
    public void earnMenuSwitchesTabsAndItsListOpensEachWayToEarn() throws Exception {
        // wallet[0] is the phone and wallet[1] its flow-bank token, as the two setters below use
        // them. The pay server holds 30 coins for this phone.
        String[] wallet = WalletUsers.create(context, 30);
        user.setMobile(wallet[0]);
        user.setToken_flow_bank(wallet[1]);
        // Saved before the menu is built, so the screen is set up for the wallet phone rather than
        // the one setUp registered.
        user.saveSelfAsJson(context);
        FlowCornGetMenuActivity menu = Robolectric.buildActivity(FlowCornGetMenuActivity.class).setup().get();
        // The label starts at the locally saved 0, not the wallet's 30. The 30 only shows after
        // the PAY_SUCCESS broadcast at the end of this test.
        assertEquals("可兑换流量币:0", text(menu, R.id.flowcornget_menu_unlock_money));
        // An identity comparison: the fragment in the container must be the very instance the
        // activity keeps in exchangeFragment.
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.content_container) == menu.exchangeFragment);

        menu.findViewById(R.id.rb_game).performClick();
        // Idling the main looper runs the fragment change the tab click queued; without it
        // content_list may not be in the view tree yet.
        shadowOf(menu.getMainLooper()).idle();
        ListView list = menu.findViewById(R.id.content_list);
        // Four ways to earn. Row 0 is the invite entry, and positions 0, 1 and 3 open the invite,
        // wheel and watch-ad screens.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("邀请朋友", ((TextView) row(list, 0).findViewById(R.id.flowcorn_item_title)).getText().toString());
        list.performItemClick(null, 0, 0);
        assertEquals(FlowCornGetRequestFriendActivity.class.getName(), started(menu));
        // performItemClick is given the same value for position and id, so the screen's listener
        // sees matching numbers whichever one it reads.
        list.performItemClick(null, 1, 1);
        assertEquals(FlowCornGetZhuanPanActivity.class.getName(), started(menu));
        list.performItemClick(null, 3, 3);
        assertEquals(FlowCornGetWatchAdActivity.class.getName(), started(menu));
        // Position 2 is clicked last. Its screen opens later, through the flow SDK, while the
        // three before it are recorded as started at once.
        list.performItemClick(null, 2, 2); // 应用下载: the flow-task wall for the logged-in wallet user
        // The download wall's start is polled on the application's record of started activities,
        // not the menu's, and only after it has appeared.
        PribeTroTest.waitFor(() -> shadowOf(menu.getApplication()).peekNextStartedActivity() != null);
        assertEquals(FlowMainActivity.class.getName(), shadowOf(menu.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The SDK was handed the wallet phone, so the wall opens for the user saved above.
        assertEquals(wallet[0], FlowManager.getInstance().getPhone());

        menu.findViewById(R.id.rb_swap).performClick();
        shadowOf(menu.getMainLooper()).idle();
        // The swap tab's content is in place and showing once its button can be seen.
        assertTrue(menu.findViewById(R.id.rechargeBtn).isShown());

        menu.sendBroadcast(new Intent("FLOW_CONTROL.PAY_SUCCESS")); // the wallet's balance shown after a payment
        // The balance is polled because the menu reloads it in the background after the broadcast;
        // 30 is what WalletUsers put in the wallet.
        PribeTroTest.waitFor(() -> text(menu, R.id.flowcornget_menu_unlock_money).equals("可兑换流量币:30"));
    }

    @Test
    public void rechargePricesTheCoinsAndOpensThePayScreenWithTheServersOrder() throws Exception {
        FlowCornGetMenuActivity menu = Robolectric.buildActivity(FlowCornGetMenuActivity.class).setup().get();
        // "00" counts as zero coins: the price reads 0.0元 and recharge is refused with a toast.
        type(menu, R.id.amountInput, "00");
        assertEquals("0.0元", text(menu, R.id.countLabel));
        menu.findViewById(R.id.rechargeBtn).performClick();
        toast("请输入充值数量");
        // A blank field gets the same toast, so both zero and empty input are stopped before any
        // order is made.
        type(menu, R.id.amountInput, "");
        menu.findViewById(R.id.rechargeBtn).performClick();
        toast("请输入充值数量");
        type(menu, R.id.amountInput, "50");
        // 50 coins cost 5.0元, that is, a tenth of a yuan per coin.
        assertEquals("5.0元", text(menu, R.id.countLabel));
        ListView payments = menu.findViewById(R.id.listView);
        row(payments, 1).performClick(); // 微信支付
        menu.findViewById(R.id.rechargeBtn).performClick();
        // The order is made on the server in the background, so the test waits until the pay
        // screen's start has been recorded.
        PribeTroTest.waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent pay = shadowOf(menu).getNextStartedActivity();
        // Even with the second payment row chosen, the screen that opens is PayZfbActivity1.
        assertEquals(PayZfbActivity1.class.getName(), pay.getComponent().getClassName());
        assertEquals("5.0", pay.getStringExtra("order_price"));
        assertEquals("购买流量币", pay.getStringExtra("product_subject"));
        // The prepay id is the order id with a "prepay-" prefix, which ties both extras to the one
        // order the server made.
        assertEquals("prepay-" + pay.getStringExtra("product_order_id"), pay.getStringExtra("prepayid"));
    }

    @Test
    public void rechargePaidWithAlipayCreditsTheCoinsAndShowsThem() throws Exception {
        String[] wallet = WalletUsers.create(context, 0);
        // This login replaces setUp's user with the wallet phone, which starts with no coins on
        // the pay server.
        login(wallet[0], wallet[1], 0);
        FlowCornGetMenuActivity menu = Robolectric.buildActivity(FlowCornGetMenuActivity.class).setup().get();
        type(menu, R.id.amountInput, "50");
        menu.findViewById(R.id.rechargeBtn).performClick(); // 支付宝, the first choice
        PribeTroTest.waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        // The pay screen is built from the intent the menu started, so it gets the order extras
        // the menu put in it.
        PayZfbActivity1 pay = Robolectric.buildActivity(PayZfbActivity1.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // With this answer the pay screen shows 支付失败 and the server balance stays at 0, as the
        // next lines check.
        PayTask.setAnswer("6001");
        pay.findViewById(R.id.btn_pay).performClick();
        PribeTroTest.waitFor(() -> "支付失败".equals(text(pay, R.id.tv_pay_message)));
        assertEquals(0, PayServer.balance(wallet[0]));

        PayTask.setAnswer("9000"); // Alipay pays and tells the server, which delivers the 50 coins
        pay.findViewById(R.id.btn_pay).performClick();
        PribeTroTest.waitFor(() -> text(pay, R.id.tv_pay_message).startsWith("已成功支付5.0元"));
        assertEquals(50, PayServer.balance(wallet[0]));
        // The menu stays alive behind the pay screen and picks up the new balance by itself.
        PribeTroTest.waitFor(() -> text(menu, R.id.flowcornget_menu_unlock_money).equals("可兑换流量币:50"));
        menu.findViewById(R.id.orderListBtn).performClick(); // 订单记录
        assertEquals(MyOrderListActivity.class.getName(), started(menu));
        menu.findViewById(R.id.homeBtn).performClick();
        // The home button leaves this package for the platform's HomeMainActivity.
        assertEquals(com.fenranix.shaobings.flow_corn_platform.ui.HomeMainActivity.class.getName(), started(menu));
    }

    @Test
    public void invitingAFriendChecksThePhoneAndTheHistoryShowsTheServersRecord() throws Exception {
        String[] wallet = WalletUsers.create(context, 0);
        user = login(wallet[0], wallet[1], 0);
        FlowCornGetRequestFriendActivity invite = Robolectric.buildActivity(FlowCornGetRequestFriendActivity.class).setup().get();
        // Four digits fail the phone-format check before anything is sent.
        type(invite, R.id.flow_corn_give_activity_content_phone_editText, "1234");
        invite.findViewById(R.id.flow_corn_get_request_friend_btn_submit).performClick();
        toast("手机号格式不正确");
        // The user's own number passes the format check but is refused as the user's own phone.
        type(invite, R.id.flow_corn_give_activity_content_phone_editText, user.getMobile());
        invite.findViewById(R.id.flow_corn_get_request_friend_btn_submit).performClick();
        toast("不能是自己的手机号");
        type(invite, R.id.flow_corn_give_activity_content_phone_editText, "13900000077");
        invite.findViewById(R.id.flow_corn_get_request_friend_btn_submit).performClick();
        toast(invite.getString(R.string.send_request_ok));
        // A sent request clears the phone field, ready for the next invite.
        assertEquals("", text(invite, R.id.flow_corn_give_activity_content_phone_editText));

        invite.findViewById(R.id.flow_corn_get_activity_title_right).performClick();
        Intent history = shadowOf(invite).getNextStartedActivity();
        FlowCornGetRequestFriendHistoryActivity records = Robolectric.buildActivity(FlowCornGetRequestFriendHistoryActivity.class, history).setup().get();
        // The history view is a PullToRefreshListView; its rows live in the inner ListView that
        // getRefreshableView returns.
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.flow_info_listview)).getRefreshableView();
        // The history loads in the background, so the test waits for the one request just sent.
        PribeTroTest.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("邀请好友 13900000077", ((TextView) row(list, 0).findViewById(R.id.viewTitle)).getText().toString());

        // login saves the friend as the local user, so the next line saves the inviter again. That
        // way the refresh checks the inviter's coins, not the friend's.
        login("13900000077", "friend-token", 0); // the friend registers: the inviter gets the 10 coins promised
        user.saveSelfAsJson(context);
        showsAfterRefresh(App.getInstance(), 10);
    }

    /** The phone's contacts as the contacts provider answers them. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true tells the system the provider is ready to take queries.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns follow the caller's projection, and every row gives three values. A query
            // asking for any other number of columns makes addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Selection, arguments and sort order are ignored: every query gets the same two rows
            // in this order.
            cursor.addRow(new Object[] {"Alice", "13900000011", "Alice"});
            cursor.addRow(new Object[] {"Bob", "13900000022", "Bob"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider is read-only: getType and insert return null, and delete and update
            // report zero rows.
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
        // Registered under the contacts authority, so the picker's contact queries reach this
        // provider.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        FlowCornGetRequestFriendActivity invite = Robolectric.buildActivity(FlowCornGetRequestFriendActivity.class).setup().get();
        invite.findViewById(R.id.flow_corn_get_give_contact_changePhone).performClick();
        // The invite screen starts the picker for a result. The request intent is kept so the
        // result can be handed back against it.
        Intent pick = shadowOf(invite).getNextStartedActivityForResult().intent;
        ChooseOneSendContactListActivity picker = Robolectric.buildActivity(ChooseOneSendContactListActivity.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.contact_list);
        assertEquals(2, list.getAdapter().getCount());
        View bob = row(list, 1);
        // The section header over the second contact holds the first letter of its name.
        assertEquals("B", ((TextView) bob.findViewById(R.id.sectionText)).getText().toString());
        bob.findViewById(R.id.contactItemLayout).performClick();
        assertTrue(picker.isFinishing());
        // Picking a contact finishes the picker with result code 1 and the chosen number in its
        // result intent.
        assertEquals(1, shadowOf(picker).getResultCode());
        // Robolectric does not pass results between activities by itself, so the picker's code and
        // intent are delivered to the invite screen by hand.
        shadowOf(invite).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("13900000022", text(invite, R.id.flow_corn_give_activity_content_phone_editText));
    }

    @Test
    public void coinMenuShowsTheUserAndOpensEachItem() {
        // The coin count is saved before the menu is built; the menu shows the saved 12 and the
        // user's phone.
        user.setMoney(12);
        user.saveSelfAsJson(context);
        FlowCornMenuActivity menu = Robolectric.buildActivity(FlowCornMenuActivity.class).setup().get();
        assertEquals(user.getMobile(), text(menu, R.id.flowcorn_menu_price_txt));
        assertEquals("12", text(menu, R.id.flowcorn_menu_unlock_money));
        android.widget.GridView grid = menu.findViewById(R.id.menu_grid);
        // Each grid cell is a TextView itself, so the view getView returns is cast directly.
        assertEquals("转赠流量币", ((TextView) grid.getAdapter().getView(3, null, grid)).getText().toString());
        grid.performItemClick(null, 3, 3);
        assertEquals(FlowCornGiveActivity.class.getName(), started(menu));
        // Cell 3 opens the give screen, cell 2 the earn menu, and the header the exchange screen.
        grid.performItemClick(null, 2, 2);
        assertEquals(FlowCornGetMenuActivity.class.getName(), started(menu));
        menu.findViewById(R.id.flowcorn_menu_header).performClick();
        assertEquals(FlowCornExchangeActivity.class.getName(), started(menu));
    }
}
