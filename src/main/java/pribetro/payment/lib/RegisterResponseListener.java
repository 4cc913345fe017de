/*
 * Handles the result of a register request for RegisterFragment, hiding the loading indicator
 * first in every case. On success with RegisterResponseData, it saves the account, returns
 * nickname, phone-bind value and logo as the activity result, tells the global login callback and
 * closes the screen. A success without that payload, or a failure code, only shows a toast.
 */
package pribetro.payment.lib;

import android.app.Activity;
import android.content.Intent;

import wo.pribetro.wo.lib.entity.RegisterResponseData;
import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ResourceUtil;
import wo.pribetro.wo.lib.tools.ToastUtil;

class RegisterResponseListener implements CallBackListener {
	final RegisterFragment fragment;

	RegisterResponseListener(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void response(int code, String message, Object obj) {
		fragment.hideLoading();
		if(IUtil.isSuccess(code)) {
			//注册成功，保存账号
			if(obj != null && obj instanceof RegisterResponseData) {
				RegisterResponseData data = (RegisterResponseData)obj;
				//保存账号信息
                AccountManager.saveUserInfo(fragment.getActivity(), data);
				Intent intent=new Intent();
				String nickname = data.getNickname();
				String mobile=data.getIsBindPhone();
				String header_png=data.getUserlogo();
				intent.putExtra("user_name",nickname);
				intent.putExtra("mobile",mobile);
				intent.putExtra("user_header",header_png);
				fragment.getActivity().setResult(Activity.RESULT_OK,intent);
				ToastUtil.toast(fragment.getActivity(),ResourceUtil.getIdentifier(fragment.getActivity(), "string",
						"register_sucess"));

				//标记已发送回调
				fragment.activity.responseSent = true;
				if(PribeTro.loginCallback != null) {
					// Passes code 0 and the account as read back from AccountManager after saving.
					PribeTro.loginCallback.response(0, "register_sucess", AccountManager.getUserInfo(fragment.getActivity()));
				}
				fragment.getActivity().onBackPressed();
			}else {
				ToastUtil.toast(fragment.getActivity(), ResourceUtil.getIdentifier(fragment.getActivity(), "string",
						"system_tips_network_exception"));
			}
		} else {
			// A failure shows the server's message as given.
			ToastUtil.toast(fragment.getActivity(), message);
		}
	
	}

}
