/*
 * Keeps the login avatar in step with the account field. After each edit it compares the typed
 * text with the saved account. It shows the saved header image only on an exact match with a
 * non-empty saved header, and the default header drawable otherwise. It reads savedAccount,
 * savedHeader and headImage, which LoginFragment sets in initForm before attaching this watcher.
 */
package pribetro.payment.lib;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import wo.pribetro.wo.lib.net.NetConfig;
import wo.pribetro.wo.lib.tools.ImageLoader2;
import wo.pribetro.wo.lib.tools.ResourceUtil;

class AccountTextWatcher implements TextWatcher {
	final LoginFragment fragment;

	AccountTextWatcher(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String phone = fragment.accountEditor.getText().toString();
		// Any mismatch, including an empty field or no saved account, shows the default drawable;
		// e.g. a saved 13000000000 and a typed 1300000000 shows the default.
		if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(fragment.savedAccount)
				|| !phone.equals(fragment.savedAccount)) {
			ImageLoader2
					.getInstance(fragment.getActivity())
					.displayResource(
							fragment.headImage,
							ResourceUtil.getResId(fragment.getActivity(),
									"drawable",
									"pribetro_index_icon_header_define"));
		} else {
			if (!TextUtils.isEmpty(fragment.savedHeader)) {
				// The saved header is a server-relative path, so it is prefixed with
				// NetConfig.IP_MYSERVER_BASE.
				ImageLoader2.getInstance(fragment.getActivity()).displayImage(
						fragment.headImage,
						NetConfig.IP_MYSERVER_BASE + fragment.savedHeader,
						ResourceUtil.getResId(fragment.getActivity(),
								"drawable",
								"pribetro_index_icon_header_define"));
			} else {
				ImageLoader2
						.getInstance(fragment.getActivity())
						.displayResource(
								fragment.headImage,
								ResourceUtil.getResId(fragment.getActivity(),
										"drawable",
										"pribetro_index_icon_header_define"));
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
