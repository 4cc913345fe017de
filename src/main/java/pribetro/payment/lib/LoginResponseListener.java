/*
 * Receives the result of a voice-verification login for a VoiceAuthFragment. On an error code it
 * toasts the message, and when the payload is not RegisterResponseData it toasts the
 * network-exception string. Otherwise it saves the user, returns nickname, bind-phone value and
 * logo to the calling activity as a RESULT_OK intent, notifies the global login callback and
 * closes the screen by a back press.
 */
package pribetro.payment.lib;

import android.app.Activity;
import android.content.Intent;

import wo.pribetro.wo.lib.entity.RegisterResponseData;
import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ResourceUtil;
import wo.pribetro.wo.lib.tools.ToastUtil;

/**
 * 语音验证登录结果
 */
class LoginResponseListener implements CallBackListener {
    final VoiceAuthFragment owner;

    LoginResponseListener(VoiceAuthFragment fragment) {
        owner = fragment;
    }

    @Override
    public void response(int error_code, String message, Object obj) {
        // Loading is hidden first so it goes away on every outcome.
        owner.hideLoading();

        if (!IUtil.isSuccess(error_code)) {
            ToastUtil.toast(owner.getActivity(), message);
        } else {
            if (obj == null || !(obj instanceof RegisterResponseData)) {
                ToastUtil.toast(
                        owner.getActivity(),
                        ResourceUtil.getResourceId(owner.getActivity(), "string",
                                "system_tips_network_exception"));
            } else {
                RegisterResponseData userInfo = (RegisterResponseData) obj;

                AccountManager.saveUserInfo(owner.getActivity(), userInfo);

                Intent intent = new Intent();
                String userName = userInfo.getNickname();
                String phone = userInfo.getIsBindPhone();
                String logo = userInfo.getUserlogo();

                intent.putExtra("user_name", userName);
                intent.putExtra("mobile", phone);
                intent.putExtra("user_header", logo);
                // The result is set before onBackPressed finishes the activity, so the caller
                // receives these extras.
                owner.getActivity().setResult(Activity.RESULT_OK, intent);

                ToastUtil.toast(
                        owner.getActivity(),
                        ResourceUtil.getResourceId(owner.getActivity(), "string",
                                "login_sucess"));

                owner.activity.responseSent = true;
                if (PribeTro.loginCallback != null) {
                    // The callback gets code 0 and the user info read back from AccountManager
                    // after saving, not the raw response object.
                    PribeTro.loginCallback.response(0, "login_sucess",
                            AccountManager.getUserInfo(owner.getActivity()));
                }

                owner.getActivity().onBackPressed();
            }
        }
    }
}
