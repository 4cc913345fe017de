/*
 * Handles the set button in the input-password dialog.
 */
package pribetro.payment.lib;

import android.os.Bundle;
import android.view.View;

// 设置支付密码
class SetPwdClick implements View.OnClickListener {

    final PayFreeFragment owner;

    SetPwdClick(PayFreeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // With a payment password already set, it opens PwdModifyFragment with is_login_pw false;
        // otherwise it opens PayPwdSetFragment with is_new_set true.
        if (AccountManager.isPayPassSet(owner.getActivity())) {
            PwdModifyFragment modifyFragment = new PwdModifyFragment(owner.activity);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_login_pw", false);
            modifyFragment.setArguments(bundle);
            owner.pushFragment(modifyFragment);
        } else {
            PayPwdSetFragment payPwdSetFragment = new PayPwdSetFragment(owner.activity);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_new_set", true);
            payPwdSetFragment.setArguments(bundle);
            owner.pushFragment(payPwdSetFragment);
        }
    }
}
