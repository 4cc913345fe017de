/*
 * Opens PayPwdSetFragment from the input-password dialog's forgot button, pushed onto the owning
 * fragment's stack.
 */
package pribetro.payment.lib;

import android.os.Bundle;
import android.view.View;

// 忘记支付密码
class ForgotPwdClick implements View.OnClickListener {

    final PayFreeFragment owner;

    ForgotPwdClick(PayFreeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The is_new_set flag is false when a payment password already exists and true otherwise;
        // apart from that flag, both branches are identical.
        if (AccountManager.isPayPassSet(owner.getActivity())) {
            PayPwdSetFragment payPwdSetFragment = new PayPwdSetFragment(owner.activity);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_new_set", false);
            payPwdSetFragment.setArguments(bundle);
            owner.pushFragment(payPwdSetFragment);
        } else {
            PayPwdSetFragment payPwdSetFragment = new PayPwdSetFragment(owner.activity);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_new_set", true);
            payPwdSetFragment.setArguments(bundle);
            owner.pushFragment(payPwdSetFragment);
        }
    }
}
