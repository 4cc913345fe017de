/*
 * Converts the network result of the voice-auth completion call into one listener reply. On
 * transport code 0, a RegisterResponse that passes IUtil's success check sends its code, message
 * and data. A failing response sends code and message only. A null payload gives code 1 and a
 * foreign one the transport code, both with the network-exception string.
 */
package pribetro.payment.lib;

import android.content.Context;

import wo.pribetro.wo.lib.entity.RegisterResponse;
import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.net.NetParams;
import wo.pribetro.wo.lib.net.NetServerTask.NetDataCallBack;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ResourceUtil;

class VoiceAuthDoneCallback implements NetDataCallBack {

    private final CallBackListener callback;
    private final Context context;

    VoiceAuthDoneCallback(CallBackListener callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void callBack(int code, NetParams params, Object result) {
        // With no callback the result is dropped; each branch below replies once.
        if (callback != null) {
            if (result != null) {
                RegisterResponse response = null;
                if (result instanceof RegisterResponse) {
                    // Other payload types leave response null and take the fallback branches.
                    response = (RegisterResponse) result;
                }
                if (code == 0) {
                    if (IUtil.isSuccess(response)) {
                        callback.response(response.getCode(), response.getMessage(), response.getData());
                    } else {
                        if (response != null) {
                            callback.response(response.getCode(), response.getMessage(), null);
                        } else {
                            // Here code is 0, so a foreign payload is reported as code 0 with the
                            // network-exception text.
                            callback.response(code,
                                    context.getResources().getString(ResourceUtil.getResourceId(context,
                                            "string", "system_tips_network_exception")), null);
                        }
                    }
                } else {
                    if (response != null) {
                        callback.response(response.getCode(), response.getMessage(), null);
                    } else {
                        callback.response(code, context.getResources().getString(ResourceUtil.getResourceId(context,
                                "string", "system_tips_network_exception")), null);
                    }
                }
            } else {
                // A null payload is reported as code 1, whatever the transport code.
                callback.response(1, context.getResources().getString(ResourceUtil.getResourceId(context,
                        "string", "system_tips_network_exception")), null);
            }
        }
    }
}
