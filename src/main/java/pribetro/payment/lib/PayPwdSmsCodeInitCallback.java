/*
 * Acts on a preceding step's result code: 0 sends the pay-password SMS code request through
 * PribeTro with the stored name and listener, while any other code answers 7 with the error_init
 * string.
 */
package pribetro.payment.lib;

import android.content.Context;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.ResourceUtil;

class PayPwdSmsCodeInitCallback implements CallBackListener {

    private final Context context;
    private final String name;
    private final CallBackListener listener;

    PayPwdSmsCodeInitCallback(Context context, String name, CallBackListener listener) {
        this.context = context;
        this.name = name;
        this.listener = listener;
    }

    @Override
    public void response(int what, String message, Object data) {
        if (what == 0) {
            PribeTro.requestPayPwdSmsCode(this.context, this.name, this.listener);
        } else {
            // A null listener gets no failure reply, but on code 0 it is still passed on.
            if (this.listener != null) {
                this.listener.response(7, this.context.getResources().getString(ResourceUtil.getIdentifier(this.context, "string", "error_init")), null);
            }
        }
    }

}
