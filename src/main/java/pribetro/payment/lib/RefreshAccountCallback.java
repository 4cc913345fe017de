/*
 * Maps the network result of an account refresh onto one listener reply. On transport code 0, a
 * RefreshAccountResponse that passes IUtil's success check sends its code, message and data. A
 * failing response sends its code and message only. A missing or foreign payload gives the
 * network-exception string.
 */
package pribetro.payment.lib;

import android.content.Context;

import wo.pribetro.wo.lib.entity.RefreshAccountResponse;
import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.net.NetParams;
import wo.pribetro.wo.lib.net.NetServerTask.NetDataCallBack;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ResourceUtil;

class RefreshAccountCallback implements NetDataCallBack
{
    private final CallBackListener listener;
    private final Context context;

    RefreshAccountCallback(CallBackListener listener, Context context)
    {
        this.listener = listener;
        this.context = context;
    }

    public void callBack(int code, NetParams params, Object result)
    {
        // Without a listener nothing is computed or reported.
        if(null == listener)
            return;

        if(null != result)
        {
            RefreshAccountResponse data = null;
            // A payload of another type leaves data null and is treated like no response.
            if(result instanceof RefreshAccountResponse)
                data = (RefreshAccountResponse)result;

            if(code == 0)
            {
                // When code is 0 but data is null, the reply carries code 0 with the
                // network-exception text.
                if(IUtil.isSuccess(data))
                    listener.response(data.getCode(), data.getMessage(), data.getData());
                else if(null != data)
                    listener.response(data.getCode(), data.getMessage(), null);
                else
                    listener.response(code, context.getResources().getString(ResourceUtil.getIdentifier(context, "string", "system_tips_network_exception")), null);
            }
            else
            {
                if(null != data)
                    listener.response(data.getCode(), data.getMessage(), null);
                else
                    listener.response(code, context.getResources().getString(ResourceUtil.getIdentifier(context, "string", "system_tips_network_exception")), null);
            }
        }
        else
            listener.response(1, context.getResources().getString(ResourceUtil.getIdentifier(context,"string","system_tips_network_exception")), null);
    }
}
