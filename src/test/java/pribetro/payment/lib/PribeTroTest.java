/*
 * Calls the payment SDK's public PribeTro methods directly against the local pay server stub. The
 * SDK runs on a bare Application. The tests check callback codes, stored vendor and account data,
 * and server balances. The helpers here are shared with the screen tests: Result keeps the first
 * callback, waitFor polls while idling the main looper, setUp prepares the server and device
 * state, and newPhone and registerAndLogin make fresh accounts.
 */
package pribetro.payment.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.example.flowsdk.FlowManager;
import com.example.flowsdk.fragment.FlowMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubs.pribetro.PayServer;
import wo.pribetro.wo.lib.entity.BaseResponse;
import wo.pribetro.wo.lib.entity.RefreshAccountResponseData;
import wo.pribetro.wo.lib.entity.RegisterResponseData;
import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.net.NetParams;
import wo.pribetro.wo.lib.net.NetUtil;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.SharedPreferencesHelper;

/** The SDK's public calls (PribeTro) against the local Pribetro server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the SDK on its own, not initialised by the app
public class PribeTroTest {
    /**
     * Counter behind newPhone. Being static, it keeps numbers distinct across all tests in one
     * process.
     */
    private static int phones;
    private final Application app = RuntimeEnvironment.getApplication();

    /** The first answer a CallBackListener receives: code, message, data. */
    static final class Result implements CallBackListener {
        /**
         * Null until the first response. Later responses never overwrite it.
         */
        Object[] got;

        @Override
        public void response(int code, String message, Object data) {
            if (got == null) {
                got = new Object[] {code, message, data};
            }
        }

        Object[] await() throws InterruptedException {
            // Blocks, idling the main looper, until a response has arrived or the 20-second limit
            // fails the test.
            waitFor(() -> got != null);
            return got;
        }

        int code() throws InterruptedException {
            // The code is stored boxed as the first element.
            return (Integer) await()[0];
        }
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round checks the condition and then sleeps 10 ms, for up to 20000 ms. fail throws
        // an AssertionError, which ends the loop.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Lets callbacks posted to the main thread run, so conditions that depend on them can
            // turn true.
            ShadowLooper.idleMainLooper();
        }
    }

    public static void setUp(Application app) throws Exception {
        PayServer.start();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** A phone number the server has not seen in this run. */
    static String newPhone() {
        // Builds 1, then three pid digits, then seven counter digits, for eleven digits in all.
        // For example, pid 12345 on the first call gives 13450000001, so two processes collide
        // only if their pids end alike.
        return String.format("1%03d%07d", (int) (ProcessHandle.current().pid() % 1000), ++phones);
    }

    /** Registers a new account through the SDK's own calls and keeps it as the logged-in user. */
    public static String registerAndLogin(Context context) throws Exception {
        String phone = newPhone();
        Result sms = new Result();
        PribeTro.sendRegSmsCode(context, phone, sms);
        assertEquals(0, sms.code());
        Result reg = new Result();
        // register takes the code the stub issued for the SMS just sent.
        PribeTro.register(context, phone, "secret1", PayServer.code(phone), null, null, reg);
        // Saves the registration data as the current user, which AccountManager.getAuthToken and
        // isLogin later read.
        AccountManager.saveUserInfo(context, (RegisterResponseData) reg.await()[2]);
        return phone;
    }

    @Before
    public void server() throws Exception {
        setUp(app);
    }

    @Test
    public void initStoresVendorInfoAndStartsFlowSdk() throws Exception {
        Result r = new Result();
        PribeTro.initPribetro(app, "301", "PribetroDemo", "1.0", r);
        assertEquals(0, r.code());
        assertEquals("PribetroDemo", PribeTro.getGetAppName(app));
        assertEquals("示例公司", PribeTro.getCPName(app));
        assertEquals("http://pay.pribetro.example/logo/301.png", PribeTro.getAppLogo(app));
        assertEquals("YOUR_APP_ID", FlowManager.getInstance().getAppId());
    }

    @Test
    public void requestsInitialiseFirstAndFailWithSevenWithoutAKey() throws Exception {
        Result noKey = new Result();
        PribeTro.GetFreeBalanceRequest(app, "token", noKey);
        // No key is stored yet, so the request fails with 7 without going out.
        assertEquals(7, noKey.code());

        Result unknown = new Result();
        PribeTro.initPribetro(app, "nokey", "X", "1.0", unknown);
        assertEquals(7, unknown.code());

        // a stored key without vendor info: the request initialises first, then goes out (202: no such token)
        SharedPreferencesHelper.putStringPreference(app, SharedPreferencesHelper.Field.KEY_APPKEY, "301");
        Result lazy = new Result();
        PribeTro.RefreshAccountRequest(app, "token", lazy);
        // The lazy initialisation stored the vendor info, as the app name check that follows
        // confirms.
        assertEquals(202, lazy.code());
        assertEquals("PribetroDemo", PribeTro.getGetAppName(app));
    }

    @Test
    public void freePayLimitBalanceAndPayToVendor() throws Exception {
        PribeTro.initPribetro(app, "301", "PribetroDemo", "1.0", null);
        String phone = registerAndLogin(app);
        String token = AccountManager.getAuthToken(app);

        Result limit = new Result();
        PribeTro.GetFreeBalanceRequest(app, token, limit);
        // A new account's free limit comes back as the string "0".
        assertEquals("0", limit.await()[2]);
        Result overLimit = new Result();
        PribeTro.PayToVendorRequest(app, token, 1, "test", overLimit);
        // Paying 1 against a zero free limit is refused with 912.
        assertEquals(912, overLimit.code());

        Result payPass = new Result();
        PribeTro.setPayPassword(app, token, IUtil.genMD5String("123456"), null, payPass);
        assertEquals(0, payPass.code());
        Result wrong = new Result();
        PribeTro.setFreeBalance(app, token, IUtil.genMD5String("654321"), 50, wrong);
        // The limit call with a wrong pay password returns a code that IUtil.isPayPwdErr
        // recognises.
        assertTrue(IUtil.isPayPwdErr(wrong.code()));
        Result set = new Result();
        PribeTro.setFreeBalance(app, token, IUtil.genMD5String("123456"), 50, set);
        assertEquals("50", set.await()[2]);

        PayServer.credit(phone, 40);
        Result pay = new Result();
        PribeTro.PayToVendorRequest(app, token, 30, "test", pay);
        assertEquals(0, pay.code());
        Result refresh = new Result();
        PribeTro.RefreshAccountRequest(app, token, refresh);
        RefreshAccountResponseData account = (RefreshAccountResponseData) refresh.await()[2];
        // Trace: a credit of 40 and a payment of 30 leave a balance of 10, while the free limit
        // stays at 50.
        assertEquals(10, account.getBalance());
        assertEquals(50, account.getFreeBalance());
        Result noBalance = new Result();
        PribeTro.PayToVendorRequest(app, token, 30, "test", noBalance);
        // A second payment of 30 is more than the 10 left, so it gets 913 and the server balance
        // stays at 10.
        assertEquals(913, noBalance.code());
        assertEquals(10, PayServer.balance(phone));
    }

    @Test
    public void openAdNeedsALoginAndOpensTheTaskWall() throws Exception {
        PribeTro.initPribetro(app, "301", "PribetroDemo", "1.0", null);
        Result anonymous = new Result();
        PribeTro.OpenAD(app, anonymous);
        // Without a logged-in user, OpenAD answers 8 and starts nothing.
        assertEquals(8, anonymous.code());

        String phone = registerAndLogin(app);
        Result opened = new Result();
        PribeTro.OpenAD(app, opened);
        assertEquals(0, opened.code());
        assertEquals(FlowMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Opening the task wall hands the logged-in phone to FlowManager.
        assertEquals(phone, FlowManager.getInstance().getPhone());

        PribeTro.Logout(app);
        assertFalse(AccountManager.isLogin(app));
        Result loggedOut = new Result();
        PribeTro.OpenAD(app, loggedOut);
        assertEquals(8, loggedOut.code());
    }

    @Test
    public void requestNetReportsTransportFailures() throws Exception {
        // One slot per request. The lambdas write into the array because a local they capture must
        // be effectively final.
        Object[][] got = new Object[3][];
        NetParams missing = new NetParams();
        missing.setActionId(105);
        missing.setActionUrl("http://pay.pribetro.example/missing");
        // The action id and URL are set, but the stub has no such path.
        NetUtil.requestNet(app, missing, (code, params, entity) -> got[0] = new Object[] {code, entity});
        NetParams empty = new NetParams();
        // A request with no parameters set is answered with 5.
        NetUtil.requestNet(app, empty, (code, params, entity) -> got[1] = new Object[] {code, entity});
        waitFor(() -> got[0] != null && got[1] != null);
        assertEquals(3, got[0][0]);
        // The transport failure code 3 appears both as the callback code and inside the
        // BaseResponse entity.
        assertEquals(3, ((BaseResponse) got[0][1]).getCode());
        assertEquals(5, got[1][0]);

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, requestNet has to call back before it returns, since the next
        // check reads the slot without waiting.
        shadowOf(cm).setActiveNetworkInfo(null);
        NetUtil.requestNet(app, missing, (code, params, entity) -> got[2] = new Object[] {code, entity});
        assertEquals(6, got[2][0]);
        Result offline = new Result();
        PribeTro.initPribetro(app, "301", "PribetroDemo", "1.0", offline);
        // Offline, initialisation fails with 7.
        assertEquals(7, offline.code());
    }
}
