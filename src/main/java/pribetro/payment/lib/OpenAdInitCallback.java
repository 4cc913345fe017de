/*
 * On result code 0 it starts the flow task through PribeTro with the stored listener; any other
 * code reports 7 with the error_init string, or nothing when the listener is null.
 */
package pribetro.payment.lib;

import android.content.Context;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.ResourceUtil;

class OpenAdInitCallback implements CallBackListener
{
    private final Context context;
    private final CallBackListener listener;

    OpenAdInitCallback(Context context, CallBackListener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    public void response(int code, String message, Object data)
    {
        if (code == 0)
        {
            PribeTro.openFlowTask(context, listener);
        }
        else
        {
            if (null != listener)
                listener.response(7, context.getResources().getString(ResourceUtil.getIdentifier(context, "string", "error_init")), null);
        }
    }
}
