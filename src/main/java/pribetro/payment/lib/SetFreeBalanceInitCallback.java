/*
 * Defers a set-free-balance request: on code 0 it calls PribeTro.requestSetFreeBalance with the
 * stored name, value, amount and listener; any other code answers 7 with the error_init string.
 */
package pribetro.payment.lib;

import android.content.Context;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.ResourceUtil;

class SetFreeBalanceInitCallback implements CallBackListener {

    private final Context context;
    private final String name;
    private final String value;
    private final int amount;
    private final CallBackListener listener;

    /**
     * Value comes before amount here, matching requestSetFreeBalance; PayToVendorInitCallback uses
     * the opposite order.
     */
    SetFreeBalanceInitCallback(Context context, String name, String value, int amount, CallBackListener listener) {
        this.context = context;
        this.name = name;
        this.value = value;
        this.amount = amount;
        this.listener = listener;
    }

    @Override
    public void response(int what, String message, Object data) {
        if (what == 0) {
            PribeTro.requestSetFreeBalance(this.context, this.name, this.value, this.amount, this.listener);
        } else {
            // With a null listener a failure goes unreported.
            if (this.listener != null) {
                this.listener.response(7, this.context.getResources().getString(ResourceUtil.getIdentifier(this.context, "string", "error_init")), null);
            }
        }
    }

}
