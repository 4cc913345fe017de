/*
 * Handles the server reply to the password change sent by PwdModifyFragment.submit. It reads the
 * fragment's mode and new-password field. On success it updates local account state, shows a toast
 * and leaves the screen. On failure it shows the server's message.
 */
package pribetro.payment.lib;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.SharedPreferencesHelper;
import wo.pribetro.wo.lib.tools.SharedPreferencesHelper.Field;
import wo.pribetro.wo.lib.tools.ToastUtil;

class PwdModifyCallback implements CallBackListener {
    final PwdModifyFragment owner;
    PwdModifyCallback(PwdModifyFragment fragment) {
        this.owner = fragment;
    }
    @Override
    public void response(int errorCode, String message, Object data) {
        // Dismisses the indicator that submit showed before the request, whatever the outcome.
        owner.hideLoading();
        if (IUtil.isSuccess(errorCode)) {
            if(owner.isLoginPwd) {
                // The remember-password preference defaults to true, so the account list is
                // updated unless the user turned it off.
                boolean isSaveAccount = SharedPreferencesHelper.getBooleanPreference(owner.getActivity(), Field.KEY_IS_REMENBER_PWD, true);
                if(isSaveAccount) {
                    // Stores the trimmed new-password text under the current phone number.
                    IUtil.updateAccountList(owner.getActivity(), AccountManager.getUserPhone(owner.getActivity()), owner.newPswEditor.getText().toString().trim());
                }
                ToastUtil.toast(owner.getActivity(), "密码修改成功");
            } else {
                // In payment mode both the pay and quick-pay flags are marked as set.
                AccountManager.setPayPassSet(owner.getActivity(), true);
                AccountManager.setQuickPassSet(owner.getActivity(), true);
                ToastUtil.toast(owner.getActivity(), "支付密码修改成功");
            }
            // Leaving only happens on success, so the form stays open for another try after an
            // error.
            owner.getActivity().onBackPressed();
        } else {
            ToastUtil.toast(owner.getActivity(), message);
        }
    }
}
