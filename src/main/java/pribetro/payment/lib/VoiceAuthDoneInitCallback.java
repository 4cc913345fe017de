/*
 * Continues a voice-auth-done request once initialization has reported back. On code 0 it calls
 * PribeTro.requestVoiceAuthDone with the stored context, name, value and callback. Otherwise it
 * reports code 7 with the localized error_init string and null data to the callback, when one is
 * given.
 */
package pribetro.payment.lib;

import android.content.Context;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.ResourceUtil;

/**
 * 初始化完成回调
 */
class VoiceAuthDoneInitCallback implements CallBackListener {

    private final Context context;

    private final String name;
    private final String value;
    private final CallBackListener callback;

    VoiceAuthDoneInitCallback(Context context, String name, String value, CallBackListener callback) {
        this.context = context;
        this.name = name;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void response(int code, String message, Object object) {
        if (code == 0) {
            PribeTro.requestVoiceAuthDone(context, name, value, callback);
        } else {
            if (callback != null) {
                callback.response(7,
                        context.getResources().getString(ResourceUtil.getResourceId(context, "string", "error_init")), null);
            }
        }
    }
}
