/*
 * Turns the raw result of a network call into one CallBackListener reply about the free balance.
 * On transport code 0, a GetFreeBalanceResponse that passes IUtil's success check sends its code
 * and message, with the limit number as text. A failing response sends its code and message with
 * no payload. With no usable response, the reply carries the network-exception string looked up by
 * resource name.
 */
package pribetro.payment.lib;

import android.content.Context;

import wo.pribetro.wo.lib.entity.GetFreeBalanceResponse;
import wo.pribetro.wo.lib.entity.GetFreeBalanceResponse.GetFreeBalanceResponseData;
import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.net.NetParams;
import wo.pribetro.wo.lib.net.NetServerTask.NetDataCallBack;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.Logger;
import wo.pribetro.wo.lib.tools.ResourceUtil;

class GetFreeBalanceCallback implements NetDataCallBack {

    private final CallBackListener listener;
    private final Context context;

    GetFreeBalanceCallback(CallBackListener listener, Context contex) {
        this.listener = listener;
        this.context = contex;
    }

    @Override
    public void callBack(int what, NetParams params, Object data) {
        // With no listener the result is dropped; otherwise each branch below replies exactly
        // once.
        if (this.listener != null) {
            if (data != null) {
                GetFreeBalanceResponse entity = null;
                // Any other payload type leaves entity null, which the branches below treat like a
                // missing response.
                if (data instanceof GetFreeBalanceResponse) {
                    entity = (GetFreeBalanceResponse) data;
                }
                if (what == 0) {
                    if (IUtil.isSuccess(entity)) {
                        GetFreeBalanceResponseData item = entity.getData();
                        if (item != null) {
                            // The limit number is sent as a string, for example 3 becomes "3".
                            listener.response(entity.getCode(), entity.getMessage(), item.getLimitnum() + "");
                        } else {
                            // A success with no data item is reported as code 1, not with the
                            // server's code.
                            listener.response(1, this.context.getResources().getString(ResourceUtil.getIdentifier(this.context, "string", "system_tips_network_exception")), null);
                            Logger.error("ErrLimitnum=null__ErrMessage=" + entity.getMessage());
                        }
                    } else {
                        if (entity != null) {
                            listener.response(entity.getCode(), entity.getMessage(), null);
                        } else {
                            // Here what is 0, so a payload of another type is reported as code 0
                            // with the network-exception text.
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
                // A null payload is reported as code 1, whatever the transport code was.
                listener.response(1, this.context.getResources().getString(ResourceUtil.getIdentifier(this.context, "string", "system_tips_network_exception")), null);
            }
        }
    }

}
