/*
 * Continues a registration once initialization has reported back, holding every registration
 * argument until then. On code 0 it calls PribeTro.requestRegister with those arguments and the
 * caller's callback. Any other code goes to that callback, if present, as code 7 with the
 * localized error_init string and no data.
 */
package pribetro.payment.lib;

import android.content.Context;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.ResourceUtil;

/**
 * 注册初始化完成
 */
class RegisterInitCallback implements CallBackListener {

    private final Context context;
    private final String name;
    private final String value;
    private final String key;
    private final String secret;
    private final String token;
    private final CallBackListener callback;

    RegisterInitCallback(Context context, String name, String value, String key,
                         String secret, String token,
                         CallBackListener callback) {
        this.context = context;
        this.name = name;
        this.value = value;
        this.key = key;
        this.secret = secret;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void response(int code, String message, Object object) {
        // Only exactly 0 counts as success here, unlike the IUtil.isSuccess check in the
        // voice-auth listeners.
        if (code == 0) {
            PribeTro.requestRegister(context, name, value, key, secret, token, callback);
        } else {
            if (callback != null) {
                callback.response(7,
                        context.getResources().getString(ResourceUtil.getResourceId(context, "string", "error_init")), null);
            }
        }
    }
}
