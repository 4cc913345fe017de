/*
 * Checks the typed payment password and hands it to the fragment for submission.
 */
package pribetro.payment.lib;

import android.text.TextUtils;
import android.view.View;

import wo.pribetro.wo.lib.tools.ToastUtil;

class InputPwdConfirmClick implements View.OnClickListener {

    final PayFreeFragment owner;

    InputPwdConfirmClick(PayFreeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        String payPwd = owner.pwdInput.getText().toString().trim();
        // Trimmed input must be non-empty and exactly 6 characters long; only the length is
        // tested, so "abc123" passes.
        if (TextUtils.isEmpty(payPwd)) {
            ToastUtil.toast(owner.getActivity(), "请输入支付密码");
            return;
        }

        if (payPwd.length() != 6) {
            ToastUtil.toast(owner.getActivity(), "请输入6位数字密码");
            return;
        }
        // The password is stored on the fragment first because submitPayPwd reads it from that
        // field.
        owner.payPwd = payPwd;
        owner.submitPayPwd();
    }
}
