package com.fenranix.shaobings.flow_control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pribetro.payment.lib.PribeTroTest.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.bean.MsgUnreadUtil;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.ui.HomeMainActivity;
import com.fenranix.shaobings.flow_control.ui.NewUserIndex;
import com.fenranix.shaobings.flow_control.ui.WelcomeActivity;
import com.fenranix.shaobings.flow_control.ui.msg.cache.MsgDao;
import com.fenranix.shaobings.flow_control.ui.service.FailHttpRequestService;
import com.fenranix.shaobings.flow_control.ui.service.MainService;
import com.fenranix.shaobings.flow_control.ui.store.FailHttpDao;
import com.fenranix.shaobings.flow_control.utils.event.EventBus;
import com.fenranix.shaobings.flow_control.utils.file.FileUtils;
import com.fenranix.shaobings.flow_control.utils.file.ImageFileWriter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pribetro.payment.lib.PribeTro;
import pribetro.payment.lib.PribeTroActivity;
import pribetro.payment.lib.WalletUsers;
import stubs.dbproxy.DbProxyServer;
import stubs.pribetro.PayServer;

/** The app's start: App, the splash's routing, the guide, the home page and the retry of failed requests. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {
    /**
     * Static, so the numbers differ between the tests of one JVM. The pid keeps them apart between
     * runs.
     */
    private static int phones;
    private Application app;

    @Before
    public void start() throws Exception {
        // Every test starts the servers and the application again through Launch.start.
        app = Launch.start();
    }

    private static String newPhone(String prefix) {
        // Prefix, four pid digits, then the counter. For pid 45678 and prefix 139, the first call
        // gives 13956780001.
        return String.format("%s%04d%04d", prefix, ProcessHandle.current().pid() % 10000, ++phones);
    }

    /** A login stored as the SDK's callback stores it (RegisterCallback). */
    private UserInfo storeLogin(String mobile, String token) {
        // Reads the stored user and writes it back with the new fields, as RegisterCallback does.
        UserInfo user = UserInfo.getDataFromPreferences(app);
        user.setMobile(mobile);
        user.setToken_flow_bank(token);
        user.saveSelfAsJson(app);
        return user;
    }

    private String startedClass(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so each call sees the next start, or null
        // when there is none.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void appStartsItsServiceCopiesItsIconAndKnowsItsVendor() {
        assertTrue(app instanceof App);
        assertEquals(32, App.getInstance().getAppInfo().getToken().length());
        assertEquals(1, App.getInstance().getAppInfo().getVersionCode());
        assertEquals("流量宝", PribeTro.getGetAppName(app));
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(FileUtils.exists(ImageFileWriter.dir + "ic_launcher.png"));
    }

    @Test
    public void splashShowsTheGuideOnTheFirstRunOnlyAndItsLastPageLeadsHome() {
        // Built without an intent. The skip button routes at once instead of waiting for the
        // timer.
        Activity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        splash.findViewById(R.id.welcome_skip).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(NewUserIndex.class.getName(), startedClass(splash));

        Activity guide = Robolectric.buildActivity(NewUserIndex.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_intro_pager);
        assertEquals(4, pager.getAdapter().getCount());
        Launch.swipeLeft(pager);
        // A swipe on the first page only turns the page and starts nothing.
        assertNull(startedClass(guide));
        // Index 3 is the last of the 4 pages.
        pager.setCurrentItem(3, false);
        Launch.swipeLeft(pager);
        assertTrue(guide.isFinishing());
        assertEquals(HomeMainActivity.class.getName(), startedClass(guide));

        // On the same application the first run is already recorded, so the guide is skipped.
        Activity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        again.findViewById(R.id.welcome_skip).performClick();
        assertEquals(HomeMainActivity.class.getName(), startedClass(again));
    }

    @Test
    public void homeLogsInThroughTheSdkThenShowsTheServersFlowAndWarnsANonUnicomNumberOnce() throws Exception {
        ActivityController<HomeMainActivity> controller = Robolectric.buildActivity(HomeMainActivity.class).setup();
        HomeMainActivity home = controller.get();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(PribeTroActivity.class.getName(), login.getComponent().getClassName());

        // signed up on the SDK's screen: zhuce_success registers the user at the app's server
        String phone = Launch.signUp(Robolectric.buildActivity(PribeTroActivity.class, login).setup().get(), newPhone("139"));
        // The registration at the app's server is asynchronous, and its name appears there only
        // once it completes.
        waitFor(() -> DbProxyServer.name(phone) != null);

        PayServer.flux(phone, "2048", "512");
        PayServer.credit(phone, 30);
        EventBus.getInstance().post("refresh_flow");
        TextView remain = home.findViewById(R.id.txt_remain);
        // Remaining is total minus used: 2048 - 512 = 1536, shown as a float.
        waitFor(() -> "1536.0".equals(remain.getText().toString()));
        assertEquals("2048.0", ((TextView) home.findViewById(R.id.txt_speed)).getText().toString());
        assertEquals("512.0", ((TextView) home.findViewById(R.id.txt_used)).getText().toString());
        assertEquals("30", ((TextView) home.findViewById(R.id.tv_corn_number)).getText().toString());

        // The warning appears on resume. After it is dismissed, the next resume must not show a
        // new one.
        controller.pause().resume();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        warning.dismiss();
        controller.pause().resume();
        // getLatestDialog is still the dismissed dialog, since a new one would be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loginSuccessLogsInAtTheServerAndDropsTheMessagesOfTheUserBefore() throws Exception {
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        MsgDao messages = new MsgDao(app);
        messages.saveMsg(new JSONObject("{\"_ID\":\"7\",\"_FROM_TOKEN\":\"shop\",\"_FROM_NAME\":\"商城\",\"_TITLE\":\"旧消息\"}"));
        assertEquals(1, messages.listMsgsByToken("shop").length());
        // A different earlier user, so the messages stored under that user must be dropped.
        app.getSharedPreferences("last_login_user_name", 0).edit().putString("last_login_user_name", "13000000000").commit();

        String phone = newPhone("132");
        storeLogin(phone, "wallet-token");
        EventBus.getInstance().post("login_success");
        waitFor(() -> DbProxyServer.name(phone) != null);
        assertEquals(0, messages.listMsgsByToken("shop").length());
        assertEquals(phone, app.getSharedPreferences("last_login_user_name", 0).getString("last_login_user_name", ""));
        messages.close();
    }

    @Test
    public void homeButtonsAndIconsOpenTheirScreensOrTheLogin() {
        HomeMainActivity out = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        // Takes the login that the home page started during setup, so the next call sees only the
        // click's start.
        startedClass(out);
        out.findViewById(R.id.btn_flow_corn).performClick();
        assertEquals(PribeTroActivity.class.getName(), startedClass(out));

        storeLogin(newPhone("130"), "token");
        MsgUnreadUtil.getInstance().setUnreadMsgCount(app, 1);
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        // Discards whatever the home page started during setup.
        startedClass(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_ico2_read).getVisibility());
        // views and screens are parallel arrays: a click on views[i] must open screens[i].
        int[] views = {R.id.btn_flow_corn, R.id.btn_flux2flow_corn, R.id.btn_flux2charge_corn, R.id.btn_flux2comsume_corn,
                R.id.txt_account_nu, R.id.view_ico1, R.id.view_ico2, R.id.view_ico3};
        // Compared with endsWith because one screen lives in another package.
        String[] screens = {"ui.FlowCornExchangeActivity", "ui.FlowCornGetMenuActivity", "flow_corn_platform.ui.HomeMainActivity",
                "ui.FlowCornGameMenuActivity", "ui.FlowUseDetailActivity", "ui.UserAgreementActivity", "ui.UserCenterActivity",
                "ui.SettingActivity"};
        for (int i = 0; i < views.length; i++) {
            home.findViewById(views[i]).performClick();
            assertTrue(screens[i], startedClass(home).endsWith(screens[i]));
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheHomePage() {
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        // Both presses come at once, well inside the two seconds.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals("再按一次退出流量哨兵", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void failedRequestsAreSentAgainAndKeptWhileTheServerRefusesThem() throws Exception {
        String phone = WalletUsers.create(app, 0)[0];
        // The login makes wallet-token valid at the server. stale-token stays invalid, so its
        // request is refused.
        assertEquals(0, DbProxyApi.login2(storeLogin(phone, "wallet-token")).getError());
        String refund = "{\"op\":\"backMoney\",\"dtype\":1,\"dver\":\"1\",\"mobile\":\"" + phone + "\",\"pwd\":\"%s\","
                + "\"descp\":\"面对面pk退币\",\"money\":5,\"sdkid\":\"%s\"}";
        // Both refunds carry different sdkids, so the row that remains can be told apart.
        FailHttpDao.saveFailedRequest(app, String.format(refund, "wallet-token", "pk-" + phone));
        FailHttpDao.saveFailedRequest(app, String.format(refund, "stale-token", "pk2-" + phone));

        // Start flags 0, start id 1.
        Robolectric.buildService(FailHttpRequestService.class).create().startCommand(0, 1);
        // The service deletes an accepted row and keeps a refused one, so exactly one row should
        // be left.
        waitFor(() -> failed().length() == 1);
        // The balance holds only the one accepted refund of 5.
        assertEquals(5, PayServer.balance(phone));
        assertTrue(failed().getJSONObject(0).getString("_JSON_VALUE").contains("pk2-" + phone));
    }

    private JSONArray failed() {
        // A fresh dao on every call, so each poll reads the table as it is now.
        FailHttpDao dao = new FailHttpDao(app);
        JSONArray rows = dao.getLastItem();
        dao.close();
        return rows;
    }
}
