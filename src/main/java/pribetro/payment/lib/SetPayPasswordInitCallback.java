/*
 * Defers a set-pay-password request: code 0 forwards name, value, extra and the listener to
 * PribeTro.requestSetPayPassword, and any other code answers 7 with the error_init string.
 */
package pribetro.payment.lib;

import android.content.Context;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.ResourceUtil;

class SetPayPasswordInitCallback implements CallBackListener {

    private final Context context;
    private final String name;
    private final String value;
    private final String extra;
    private final CallBackListener listener;

    /**
     * The three strings are kept and forwarded in constructor order, so swapped arguments from a
     * caller change what is sent.
     */
    SetPayPasswordInitCallback(Context context, String name, String value, String extra, CallBackListener listener) {
        this.context = context;
        this.name = name;
        this.value = value;
        this.extra = extra;
        this.listener = listener;
    }

    @Override
    public void response(int what, String message, Object data) {
        if (what == 0) {
            PribeTro.requestSetPayPassword(this.context, this.name, this.value, this.extra, this.listener);
        } else {
            // A null listener gets no failure reply.
            if (this.listener != null) {
                this.listener.response(7, this.context.getResources().getString(ResourceUtil.getIdentifier(this.context, "string", "error_init")), null);
            }
        }
    }

}
