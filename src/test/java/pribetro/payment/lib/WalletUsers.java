package pribetro.payment.lib;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import stubs.pribetro.PayServer;
import wo.pribetro.wo.lib.tools.IUtil;

/** For other areas' tests: a flow-bank account made through the SDK's own calls. */
public final class WalletUsers {
    private WalletUsers() {
    }

    /** Registers a new account with a free-pay limit and the given points; answers {phone, token}. */
    public static String[] create(Context context, int points) throws Exception {
        // Same server and device state as PribeTroTest, so a caller needs no setup of its own.
        PribeTroTest.setUp((android.app.Application) context.getApplicationContext());
        String phone = PribeTroTest.registerAndLogin(context);
        String token = AccountManager.getAuthToken(context);
        PribeTroTest.Result pass = new PribeTroTest.Result();
        PribeTro.setPayPassword(context, token, IUtil.genMD5String("123456"), null, pass);
        assertEquals(0, pass.code());
        AccountManager.setPayPassSet(context, true); // as the SDK's own screens record it
        AccountManager.setQuickPassSet(context, true);
        PribeTroTest.Result limit = new PribeTroTest.Result();
        // A limit of 100000 lets the caller's later payments within it go through without a pay
        // password.
        PribeTro.setFreeBalance(context, token, IUtil.genMD5String("123456"), 100000, limit);
        assertEquals(0, limit.code());
        PayServer.credit(phone, points);
        return new String[] {phone, token};
    }
}
