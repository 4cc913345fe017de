/*
 * Keeps phone, password, login type and token until a preceding step answers; code 0 passes them
 * with the callback to PribeTro.requestResetPassword, and other codes answer 7 with the error_init
 * string.
 */
package pribetro.payment.lib;

import android.content.Context;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.ResourceUtil;

class ResetPasswordInitCallback implements CallBackListener  {
    private final Context context;
    private final String phone;
    private final String password;
    private final int loginType;
    private final String token;
    private final CallBackListener callback;
    /**
     * The arguments are stored in the order c, p, pass, i, t, cb and forwarded in that same order.
     */
    ResetPasswordInitCallback(Context c, String p, String pass, int i, String t, CallBackListener cb) {
        context = c;
        phone = p;
        password = pass;
        loginType = i;
        token = t;
        callback = cb;
    }
    @Override
    public void response(int errorCode, String message, Object data) {
        if (errorCode == 0) {
            PribeTro.requestResetPassword(context, phone, password, loginType, token, callback);
        } else {
            if (callback != null) {
                callback.response(7, context.getResources().getString(ResourceUtil.getResourceId(context, "string", "error_init")), null);
            }
        }
    }
}
