/*
 * Holds the arguments of a vendor payment until a preceding step answers; code 0 calls
 * PribeTro.payToVendor with them in the same order (name, amount, value), and any other code
 * answers 7 with the error_init string.
 */
package pribetro.payment.lib;

import android.content.Context;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.ResourceUtil;

class PayToVendorInitCallback implements CallBackListener {

    private final Context context;
    private final String name;
    private final String value;
    private final int amount;
    private final CallBackListener listener;

    /**
     * The constructor takes amount before value, matching the payToVendor call, so callers must
     * pass them in that order.
     */
    PayToVendorInitCallback(Context context, String name, int amount, String value, CallBackListener listener) {
        this.context = context;
        this.name = name;
        this.amount = amount;
        this.value = value;
        this.listener = listener;
    }

    @Override
    public void response(int what, String message, Object data) {
        if (what == 0) {
            PribeTro.payToVendor(this.context, this.name, this.amount, this.value, this.listener);
        } else {
            if (this.listener != null) {
                this.listener.response(7, this.context.getResources().getString(ResourceUtil.getIdentifier(this.context, "string", "error_init")), null);
            }
        }
    }

}
