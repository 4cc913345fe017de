/*
 * On click, dismisses the given confirm dialog and has the register fragment replace itself with a
 * login fragment on the same activity.
 */
package pribetro.payment.lib;

import android.view.View;

import wo.pribetro.wo.lib.widget.ConfirmDialog;

class DialogConfirmListener implements View.OnClickListener {
	final RegisterFragment fragment;
	private final ConfirmDialog dialog;

	DialogConfirmListener(RegisterFragment fragment, ConfirmDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
		fragment.replaceFragment(new LoginFragment(fragment.activity));
	}

}
