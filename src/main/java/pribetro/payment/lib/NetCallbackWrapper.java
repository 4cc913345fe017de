/*
 * Turns the network task's NetDataCallBack into one CallBackListener.response call with a code, a
 * message and data. A RegisterResponse payload supplies its own code and message; any other
 * payload type counts as no parsed response. Data is forwarded only when the transport code is 0
 * and IUtil.isSuccess accepts the response; every other path passes null. Paths without a
 * RegisterResponse use the localized network-exception string from resources as the message.
 */
package pribetro.payment.lib;

import android.content.Context;

import wo.pribetro.wo.lib.entity.RegisterResponse;
import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.net.NetParams;
import wo.pribetro.wo.lib.net.NetServerTask.NetDataCallBack;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ResourceUtil;

class NetCallbackWrapper implements NetDataCallBack {

    private final CallBackListener listener;

    private final Context context;

    NetCallbackWrapper(CallBackListener callBackListener, Context context) {
        this.listener = callBackListener;
        this.context = context;
    }

    @Override
    public void callBack(int code, NetParams params, Object o) {
        // With no listener the reply is dropped.
        if (listener != null) {
            if (o != null) {
                RegisterResponse registerResponse = null;
                // A non-null payload of another type leaves registerResponse null, so it ends up
                // in the network-exception branches below.
                if (o instanceof RegisterResponse) {
                    registerResponse = (RegisterResponse) o;
                }
                if (code == 0) {
                    // 正常请求回调
                    if (IUtil.isSuccess(registerResponse)) {
                        listener.response(registerResponse.getCode(),
                                registerResponse.getMessage(), registerResponse.getData());
                    } else {
                        if (registerResponse != null) {
                            listener.response(registerResponse.getCode(), registerResponse.getMessage(), null);
                        } else {
                            // The transport code forwarded here is 0 even though this is an error;
                            // BalanceCallback, which tests code == 0, does nothing only because
                            // the data is null.
                            listener.response(code,
                                    context.getResources().getString(ResourceUtil.getIdentifier(context, "string", "system_tips_network_exception")),
                                    null);
                        }
                    }
                } else {
                    // 网络或服务异常
                    if (registerResponse != null) {
                        listener.response(registerResponse.getCode(), registerResponse.getMessage(), null);
                    } else {
                        listener.response(code,
                                context.getResources().getString(ResourceUtil.getIdentifier(context, "string", "system_tips_network_exception")),
                                null);
                    }
                }
            } else {
                // 无响应数据
                listener.response(1, context.getResources().getString(ResourceUtil.getIdentifier(context,
                        "string", "system_tips_network_exception")), null);
            }
        }
    }
}
