/*
 * On result code 0 it requests the registration SMS code through PribeTro with the stored key,
 * type and listener; other codes answer 7 with the error_init string, unless the listener is null.
 */
package pribetro.payment.lib;

import android.content.Context;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.ResourceUtil;

class RegSmsCodeInitCallback implements CallBackListener
{
    private final Context context;
    private final int type;
    private final String key;
    private final CallBackListener listener;

    /**
     * The constructor order is key then type, which matches the requestRegSmsCode call.
     */
    RegSmsCodeInitCallback(Context context, String key, int type, CallBackListener listener)
    {
        this.context = context;
        this.key = key;
        this.type = type;
        this.listener = listener;
    }

    public void response(int code, String message, Object data)
    {
        if (code == 0)
        {
          PribeTro.requestRegSmsCode(context,key,type,listener);
        }
        else
        {
            if (null != listener)
                listener.response(7, context.getResources().getString(ResourceUtil.getIdentifier(context, "string", "error_init")), null);
        }
    }
}
