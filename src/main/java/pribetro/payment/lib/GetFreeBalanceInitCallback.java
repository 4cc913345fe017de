/*
 * Waits for a preceding step's result: code 0 sends the free-balance request through PribeTro with
 * the stored key and listener, and any other code reports 7 with the error_init string.
 */
package pribetro.payment.lib;

import android.content.Context;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.ResourceUtil;

class GetFreeBalanceInitCallback implements CallBackListener {

    private final Context context;
    private final String key;
    private final CallBackListener listener;

    GetFreeBalanceInitCallback(Context context, String key, CallBackListener listener) {
        this.context = context;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void response(int what, String message, Object data) {
        if (what == 0) {
            PribeTro.requestFreeBalance(context, this.key, this.listener);
        } else {
            // A null listener hears nothing on failure, though on code 0 it is still passed on.
            if (this.listener != null) {
                listener.response(7, this.context.getResources().getString(ResourceUtil.getIdentifier(this.context, "string", "error_init")), null);
            }
        }
    }

}
