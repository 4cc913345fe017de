/*
 * Exercises the payment SDK's screens in PribeTroActivity as a user would. Each test calls a
 * public PribeTro entry (Register, Login or SetFree) from a plain host activity. open() then
 * builds the activity from the intent that call started. The helpers find views by resource name,
 * type into them, click them and wait for toasts. A lookup searches the latest showing dialog when
 * it holds the id, otherwise the activity window. Callback results arrive through
 * PribeTroTest.Result, and SMS codes and balances come from the PayServer stub.
 */
package pribetro.payment.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pribetro.payment.lib.PribeTroTest.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import pribetro.payment.lib.PribeTroTest.Result;
import stubs.pribetro.PayServer;
import wo.pribetro.wo.lib.entity.RegisterResponseData;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ResourceUtil;

/** The SDK's screens in PribeTroActivity, filled and clicked as a user would. */
@RunWith(RobolectricTestRunner.class)
public class PribeTroScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open(). close() tears it down only if the test left it alive, and tests that reopen a
     * screen destroy the previous one themselves first.
     */
    private ActivityController<PribeTroActivity> controller;
    /**
     * Decor view of the current activity window, used as the fallback container for lookups.
     */
    private View root;
    /** The caller's screen (the SDK is opened from an activity, as the app and the demo do). */
    private Activity host;

    @Before
    public void server() throws Exception {
        // Starts the pay server, grants the phone-state permission and marks external storage as
        // mounted.
        PribeTroTest.setUp(app);
        PribeTro.initPribetro(app, "301", "PribetroDemo", "1.0", null);
        // Initialisation answers asynchronously. The app name is non-empty once the vendor info is
        // stored, so no screen opens before that.
        waitFor(() -> !PribeTro.getGetAppName(app).isEmpty());
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void close() {
        // A test may already have destroyed the activity, so it is only torn down if it is still
        // alive.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens the screen that PribeTro.Login / Register / SetFree asked for. */
    private PribeTroActivity open() {
        // The PribeTro entries start the SDK screen from the host, so the intent is taken from the
        // host's shadow and handed on with its extras.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PribeTroActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(PribeTroActivity.class, started).setup();
        root = controller.get().getWindow().getDecorView();
        return controller.get();
    }

    private <T extends View> T view(String name) {
        // Idling first applies pending dialog shows and view changes before the search.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog is searched only if it is showing and actually holds the id. A stale or
        // unrelated dialog therefore does not hide the screen's views.
        View in = dialog != null && dialog.isShowing() && dialog.findViewById(id(name)) != null ? dialog.getWindow().getDecorView() : root;
        return in.findViewById(id(name));
    }

    private int id(String name) {
        // The SDK's ids are resolved by name at runtime through ResourceUtil, matching how the
        // screens look them up.
        return ResourceUtil.getIdentifier(app, "id", name);
    }

    private void type(String name, String text) {
        ((TextView) view(name)).setText(text);
    }

    private void click(String name) {
        // performClick returns false when no click listener ran. The assertion, labelled with the
        // view name, therefore catches a control that is present but inert.
        assertTrue(name, view(name).performClick());
        // Runs whatever the click posted to the main thread before the next step looks at the
        // screen.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Expected toast texts are read from the SDK's string resources rather than written out.
     */
    private String string(String name) {
        return app.getString(ResourceUtil.getIdentifier(app, "string", name));
    }

    private void toastIs(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String title() {
        return ((TextView) view("title_text")).getText().toString();
    }

    @Test
    public void registerWithTheSmsCode() throws Exception {
        Result result = new Result();
        PribeTro.Register(host, result);
        open();
        assertNull(controller.get().getActionBar()); // the SDK's own title row, no window action bar above it
        // With the phone field still empty, asking for a code is refused with the mobile hint
        // toast.
        click("get_verify_code");
        toastIs(string("mobile_hint"));

        String phone = PribeTroTest.newPhone();
        type("account_editor", phone);
        click("get_verify_code");
        toastIs(string("sms_verify_sended"));
        // The stub returns the code it issued for this phone.
        type("verify_code_editor", PayServer.code(phone));
        type("account_pwd", "secret1");
        type("account_rpwd", "secret2");
        click("next");
        // The two password fields differ, so registration stops with the conflict toast.
        toastIs(string("new_password_confilct_error"));
        type("account_rpwd", "secret1");
        click("next");
        // await gives code, message and data. Index 1 is the message, and index 2 carries the
        // registration data whose bound phone must be the typed one.
        assertEquals("register_sucess", result.await()[1]);
        assertEquals(phone, ((RegisterResponseData) result.await()[2]).getIsBindPhone());
        assertEquals(phone, AccountManager.getUserPhone(app));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the SMS countdown's next tick finds the screen gone

        // the same phone again: the server says it is registered, the dialog leads to the login screen
        PribeTro.Register(host, new Result());
        open();
        type("account_editor", phone);
        click("get_verify_code");
        // The already-registered dialog appears only after the server answers, so the test waits
        // for its right button before clicking it.
        waitFor(() -> view("right") != null);
        click("right");
        assertEquals(string("login"), title());
    }

    @Test
    public void loginRemembersTheAccountAndReportsClosing() throws Exception {
        String phone = PribeTroTest.registerAndLogin(app);
        // Logging out leaves the account remembered but not logged in, which is the state the
        // login screen is tested from.
        PribeTro.Logout(app);

        Result result = new Result();
        PribeTro.Login(host, result);
        open();
        type("account_editor", phone);
        click("login");
        toastIs(string("password_cannot_empty"));
        type("psw_editor", "wrong12");
        click("login");
        // This text comes from the server's answer, not from the SDK's string resources.
        toastIs("手机号或密码错误");
        type("psw_editor", "secret1");
        click("login");
        assertEquals("login_sucess", result.await()[1]);
        assertTrue(AccountManager.isLogin(app));
        controller.pause().stop().destroy();

        // the next login screen fills in the remembered account; closing it reports "failed"
        Result closed = new Result();
        PribeTro.Login(host, closed);
        open();
        assertEquals(phone, ((TextView) view("account_editor")).getText().toString());
        assertEquals("secret1", ((TextView) view("psw_editor")).getText().toString());
        // Backing out finishes the screen. The callback code and message are checked after the
        // destroy.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        assertEquals(1, closed.code());
        assertEquals("failed", closed.await()[1]);
    }

    @Test
    public void loginFromAnotherDeviceNeedsVoiceVerification() throws Exception {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("device-a");
        String phone = PribeTroTest.registerAndLogin(app);
        // Registered under one device id and logged in under another, so login goes through voice
        // verification instead of finishing.
        shadowOf(tm).setDeviceId("device-b");

        Result result = new Result();
        PribeTro.Login(host, result);
        open();
        type("account_editor", phone);
        type("psw_editor", "secret1");
        click("login");
        waitFor(() -> "语音短信验证".equals(title()));
        click("next");
        toastIs(string("please_input_verify_code"));
        click("get_verify_code");
        toastIs("语音验证已请求，请稍等");
        type("verify_code_editor", PayServer.code(phone));
        click("next");
        // Entering the stub's code on the voice screen completes the original Login callback with
        // code 0.
        assertEquals(0, result.code());
        assertTrue(AccountManager.isLogin(app));
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        String phone = PribeTroTest.registerAndLogin(app);
        PribeTro.Login(host, new Result());
        open();
        click("forgot_psw");
        assertEquals(string("pribetro_forgot_psw"), title());
        type("account_editor", phone);
        type("new_psw_editor", "newpass1");
        type("confirm_psw_editor", "newpass1");
        click("next");
        toastIs(string("please_input_verify_code"));
        click("get_verify_code");
        // The receive text is a format string filled with the phone number.
        toastIs(String.format(string("receive_sms_verify"), phone));
        // leaving the screen mid-countdown and coming back: the countdown goes on to free the button
        controller.pause().stop().restart().start().resume();
        // Advancing the looper by 60 seconds lets the countdown run to its end, after which the
        // code button must be clickable again.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(view("get_verify_code").isClickable());
        type("verify_code_editor", PayServer.code(phone));
        click("next");
        // A successful change returns to the login screen, as the title check shows.
        toastIs("修改成功");
        assertEquals(string("login"), title());

        Result login = new Result();
        // A direct login with the MD5 of the new password confirms the server stored it.
        PribeTro.login(app, phone, IUtil.genMD5String("newpass1"), login);
        assertEquals(0, login.code());
    }

    @Test
    public void setFreeLimitWithThePayPassword() throws Exception {
        PribeTroTest.registerAndLogin(app);
        Result result = new Result();
        PribeTro.SetFree(host, result);
        open();
        // the vendor's logo comes from the server through ImageLoader2
        waitFor(() -> ((ImageView) view("icon")).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) view("icon")).getDrawable()).getBitmap().getWidth() == 4);
        assertEquals("PribetroDemo", ((TextView) view("name")).getText().toString());

        click("layout_right"); // no pay password yet: set one first
        // Confirms the dialog that asks for a pay password to be set first.
        click("button_ok");
        assertEquals("设置支付密码", title());
        type("new_psw_editor", "123456");
        type("confirm_psw_editor", "123456");
        click("next");
        toastIs("支付密码设置成功");
        // Setting the password on this screen marks both the pay password and the quick-pay
        // password as set locally.
        assertTrue(AccountManager.isPayPassSet(app) && AccountManager.isQuickPassSet(app));
        // (Robolectric's Activity.onBackPressed finishes instead of popping the back stack: open the screen again)
        controller.pause().stop().destroy();
        // The first SetFree call reports failed because its screen closed without a limit being
        // set.
        assertEquals("failed", result.await()[1]);
        Result limit = new Result();
        PribeTro.SetFree(host, limit);
        open();

        click("check_btn");
        ListView amounts = view("listview");
        // check_btn reveals the amount list. Position 2 is the amount that later comes back as
        // 100.
        shadowOf(amounts).performItemClick(2);
        click("layout_right");
        type("edittext_input_pwd", "654321");
        click("button_ok");
        // A wrong password swaps the input dialog for one with a cancel button and no input field,
        // and that shape shows the error dialog is up.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(id("button_cancel")) != null
                && ShadowDialog.getLatestDialog().findViewById(id("edittext_input_pwd")) == null);
        click("button_cancel"); // wrong password dialog: enter it again
        type("edittext_input_pwd", "123456");
        click("button_ok");
        // The limit reaches both the callback data and the locally stored free balance.
        assertEquals(100, limit.await()[2]);
        assertEquals(100, AccountManager.getFreeBalance(app));
    }

    @Test
    public void modifyThePayPassword() throws Exception {
        PribeTroTest.registerAndLogin(app);
        String token = AccountManager.getAuthToken(app);
        Result set = new Result();
        PribeTro.setPayPassword(app, token, IUtil.genMD5String("123456"), null, set);
        assertEquals(0, set.code());
        // The password is set through the API and only the pay flag is marked locally. Quick pay
        // stays unset, so SetFree shows the upgrade dialog.
        AccountManager.setPayPassSet(app, true);

        PribeTro.SetFree(host, new Result());
        open();
        click("layout_right"); // pay password set, quick pay not: the upgrade dialog leads to the change
        click("button_ok");
        assertEquals("修改支付密码", title());
        type("psw_editor", "123456");
        type("new_psw_editor", "123456");
        type("confirm_psw_editor", "123456");
        click("next");
        // A new password equal to the old one is refused before any server change.
        toastIs("请输入与原密码不同的新密码");
        type("new_psw_editor", "246810");
        type("confirm_psw_editor", "246810");
        click("next");
        toastIs("支付密码修改成功");

        Result limit = new Result();
        // A free-limit call accepted with the new password shows the server holds the change.
        PribeTro.setFreeBalance(app, token, IUtil.genMD5String("246810"), 10, limit);
        assertEquals(0, limit.code());
    }

    @Test
    public void protocolOpensTheVendorPage() throws Exception {
        PribeTro.Register(host, new Result());
        open();
        click("protocol");
        WebView page = view("webview");
        assertNotNull(page);
        assertEquals(string("protocol_name"), title());
        // Checks the exact URL the shadow WebView last loaded after the protocol link was clicked.
        assertEquals("http://www.vendor.example/wap/info?token=", shadowOf(page).getLastLoadedUrl());
    }
}
