/*
 * Robolectric tests that drive the demo's MainActivity through its buttons against PayServer: each
 * test runs DemoLaunch.start, builds a fresh MainActivity, and uses waitFor on toasts, dialogs or
 * fields before asserting. Helpers chain the SDK's screens: signUp registers a new phone through
 * the screens the login button opens, and setFree sets a pay password and then turns on the
 * free-pay limit. The static counter phones gives every signUp in one JVM its own number.
 */
package com.example.flowbanklibdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pribetro.payment.lib.PribeTroTest.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.example.flowsdk.FlowManager;
import com.example.flowsdk.fragment.FlowMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import pribetro.payment.lib.PribeTro;
import pribetro.payment.lib.PribeTroActivity;
import stubs.pribetro.PayServer;

/** The demo's seven buttons, through MainActivity's own click handlers, against the local Pribetro server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PribeTroApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainActivityTest {
    /**
     * Incremented before each use and never reset, so numbers differ across tests in the same
     * process.
     */
    private static int phones;
    private Application app;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        app = DemoLaunch.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted before the test checks the result.
        ShadowLooper.idleMainLooper();
    }

    /** Taps a button (of a screen or of the last dialog) and returns the toast it leads to. */
    private static String toastOf(Runnable tap) throws InterruptedException {
        // Resetting first keeps a toast from an earlier step from ending the wait.
        ShadowToast.reset();
        tap.run();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private String toastOf(int button) throws InterruptedException {
        return toastOf(() -> tap(main, button));
    }

    private static void tapInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the SDK screen's loading dialog to go. */
    private static void loaded() throws InterruptedException {
        // Checks the latest dialog, so the loading dialog must be the last one shown.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The SDK screen that the last tap started. */
    private PribeTroActivity sdkScreen() {
        Intent started = shadowOf(main).getNextStartedActivity();
        // Robolectric only records the started Intent, so the SDK screen is built from it here.
        return Robolectric.buildActivity(PribeTroActivity.class, started).setup().get();
    }

    /** A new user signs up on the SDK's screens that the demo's login button opens (login, then register). */
    private String signUp() throws Exception {
        // Example: pid 12345 gives 345, and the first call gives 5000001, so the phone is
        // 13455000001, eleven digits with a leading 1.
        String phone = String.format("1%03d%07d", (int) (ProcessHandle.current().pid() % 1000), 5000000 + ++phones);
        tap(main, R.id.login);
        PribeTroActivity sdk = sdkScreen();
        // layout_right moves from the login screen to registration before the fields are filled.
        tap(sdk, R.id.layout_right);
        type(sdk, R.id.account_editor, phone);
        tap(sdk, R.id.get_verify_code);
        // The verification code is read back from PayServer once it has been issued.
        waitFor(() -> PayServer.code(phone) != null);
        type(sdk, R.id.verify_code_editor, PayServer.code(phone));
        type(sdk, R.id.account_pwd, "secret1");
        type(sdk, R.id.account_rpwd, "secret1");
        tap(sdk, R.id.next);
        waitFor(() -> main.mUserInfo != null);
        return phone;
    }

    /** setfreenum: sets a pay password on the SDK's screen, then switches the free-pay limit on (10). */
    private PribeTroActivity setFree(String firstTry) throws Exception {
        tap(main, R.id.setfreenum);
        PribeTroActivity first = sdkScreen();
        loaded();
        tap(first, R.id.layout_right);
        // layout_right opens a dialog whose OK leads to the password fields filled next.
        tapInDialog(R.id.button_ok);
        type(first, R.id.new_psw_editor, "123456");
        type(first, R.id.confirm_psw_editor, "123456");
        assertEquals("支付密码设置成功", toastOf(() -> tap(first, R.id.next)));
        // (Robolectric's Activity.onBackPressed finishes the screen instead of going back to the limit: open it again)
        tap(main, R.id.setfreenum);
        PribeTroActivity sdk = sdkScreen();
        loaded();
        // check_btn turns the free-pay switch on; layout_right then opens the pay-password dialog
        // where firstTry is typed.
        tap(sdk, R.id.check_btn);
        tap(sdk, R.id.layout_right);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edittext_input_pwd)).setText(firstTry);
        tapInDialog(R.id.button_ok);
        // Returns before the outcome, so callers wait themselves: a wrong firstTry brings a retry
        // dialog, the right one finishes the screen.
        return sdk;
    }

    @Test
    public void startFetchesTheVendorInfo() {
        // These come from PayServer's vendor data, fetched while the application starts.
        assertEquals("PribetroDemo", PribeTro.getGetAppName(app));
        assertEquals("示例公司", PribeTro.getCPName(app));
    }

    @Test
    public void loginKeepsTheUserOfTheSdkLoginScreen() throws Exception {
        String phone = signUp();
        String registered = main.mUserInfo.getToken();
        tap(main, R.id.logout);

        tap(main, R.id.login);
        PribeTroActivity sdk = sdkScreen();
        type(sdk, R.id.account_editor, phone);
        type(sdk, R.id.psw_editor, "secret2");
        assertEquals("手机号或密码错误", toastOf(() -> tap(sdk, R.id.login)));
        assertNull(main.mUserInfo);
        type(sdk, R.id.psw_editor, "secret1");
        tap(sdk, R.id.login);
        waitFor(() -> main.mUserInfo != null);
        assertEquals(phone, main.mUserInfo.getIsBindPhone());
        // A new login issues a new token, so it must differ from the sign-up token, and the login
        // screen finishes itself.
        assertNotEquals(registered, main.mUserInfo.getToken());
        assertTrue(sdk.isFinishing());
    }

    @Test
    public void getfreeShowsTheLimitOrToastsTheError() throws Exception {
        // Before sign-up the button only toasts; afterwards the field shows 0 because no free-pay
        // limit has been set.
        assertEquals("登录已失效", toastOf(R.id.getfree));
        signUp();
        tap(main, R.id.getfree);
        TextView limit = main.findViewById(R.id.getfreenum);
        waitFor(() -> limit.getText().length() > 0);
        assertEquals("0", limit.getText().toString());
    }

    @Test
    public void setfreenumSetsTheLimitBehindThePayPassword() throws Exception {
        signUp();
        PribeTroActivity sdk = setFree("654321");
        // the wrong-password dialog: enter it again
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.edittext_input_pwd) == null);
        tapInDialog(R.id.button_cancel);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edittext_input_pwd)).setText("123456");
        tapInDialog(R.id.button_ok);
        waitFor(sdk::isFinishing);

        tap(main, R.id.getfree);
        TextView limit = main.findViewById(R.id.getfreenum);
        waitFor(() -> limit.getText().length() > 0);
        assertEquals("10", limit.getText().toString());
    }

    @Test
    public void payToastsSuccessOrTheRefusal() throws Exception {
        // Refusals come in order: no login, no free-pay limit, then no balance; after crediting 5
        // one pay succeeds and leaves 4, so a pay charges 1.
        assertEquals("登录已失效", toastOf(R.id.pay));
        String phone = signUp();
        assertEquals("超出免密支付额度", toastOf(R.id.pay));
        PribeTroActivity sdk = setFree("123456");
        waitFor(sdk::isFinishing);
        assertEquals("余额不足", toastOf(R.id.pay));
        PayServer.credit(phone, 5);
        assertEquals("成功", toastOf(R.id.pay));
        assertEquals(4, PayServer.balance(phone));
    }

    @Test
    public void getuserinfoNeedsALogin() throws Exception {
        assertEquals("登录已失效", toastOf(R.id.getuserinfo));
        signUp();
        assertEquals("成功", toastOf(R.id.getuserinfo));
    }

    @Test
    public void openadOpensTheTaskWallOnlyWhenLoggedIn() throws Exception {
        tap(main, R.id.openad);
        assertNull(shadowOf(main).getNextStartedActivity());
        String phone = signUp();
        tap(main, R.id.openad);
        assertEquals(FlowMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The task wall receives the signed-up phone through FlowManager.
        assertEquals(phone, FlowManager.getInstance().getPhone());
    }

    @Test
    public void logoutForgetsTheAccount() throws Exception {
        signUp();
        assertEquals("注销成功", toastOf(R.id.logout));
        assertNull(main.mUserInfo);
        tap(main, R.id.openad);
        // After logout no task wall opens and getfree gives the same toast as before sign-up.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("登录已失效", toastOf(R.id.getfree));
    }
}
