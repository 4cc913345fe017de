/*
 * Converts one network task result into exactly one listener.response call with a code, message
 * and optional payload, or into no call when no listener is set. Fields of a parsed
 * RegisterResponse are preferred, and when no entity exists the localized
 * system_tips_network_exception string is looked up by name instead.
 */
package pribetro.payment.lib;

import android.content.Context;

import wo.pribetro.wo.lib.entity.RegisterResponse;
import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.net.NetParams;
import wo.pribetro.wo.lib.net.NetServerTask.NetDataCallBack;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ResourceUtil;

class RegisterCallback implements NetDataCallBack {

    private final CallBackListener listener;
    private final Context context;

    RegisterCallback(CallBackListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void callBack(int what, NetParams params, Object data) {
        if (listener != null) {
            if (data != null) {
                RegisterResponse entity = null;
                // Data of any other type leaves entity null, so it is handled like an unparsed
                // reply.
                if (data instanceof RegisterResponse) {
                    entity = (RegisterResponse) data;
                }
                if (what == 0) {
                    if (IUtil.isSuccess(entity)) {
                        // Only this success branch forwards the response payload; every failure
                        // passes null data.
                        listener.response(entity.getCode(), entity.getMessage(), entity.getData());
                    } else {
                        if (entity != null) {
                            listener.response(entity.getCode(), entity.getMessage(), null);
                        } else {
                            // With no entity and what equal to 0, this reports code 0 with the
                            // network-exception text.
                            listener.response(what, this.context.getResources().getString(ResourceUtil.getIdentifier(this.context, "string", "system_tips_network_exception")), null);
                        }
                    }
                } else {
                    if (entity != null) {
                        listener.response(entity.getCode(), entity.getMessage(), null);
                    } else {
                        listener.response(what, this.context.getResources().getString(ResourceUtil.getIdentifier(this.context, "string", "system_tips_network_exception")), null);
                    }
                }
            } else {
                // Null data always reports code 1 with the network-exception text.
                listener.response(1, this.context.getResources().getString(ResourceUtil.getIdentifier(this.context, "string", "system_tips_network_exception")), null);
            }
        }
    }

}
