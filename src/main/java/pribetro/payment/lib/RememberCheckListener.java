/*
 * Keeps the remember-password choice in sync: each change updates LoginFragment.rememberPassword,
 * which LoginCallback reads, and persists it under KEY_IS_REMENBER_PWD, which readArguments reads
 * on the next screen start.
 */
package pribetro.payment.lib;

import android.widget.CompoundButton;

import wo.pribetro.wo.lib.tools.SharedPreferencesHelper;
import wo.pribetro.wo.lib.tools.SharedPreferencesHelper.Field;

class RememberCheckListener implements CompoundButton.OnCheckedChangeListener {
	final LoginFragment fragment;

	RememberCheckListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		fragment.rememberPassword = isChecked;
		SharedPreferencesHelper.putBooleanPreference(fragment.getActivity(),
				Field.KEY_IS_REMENBER_PWD, isChecked);
	}
}
