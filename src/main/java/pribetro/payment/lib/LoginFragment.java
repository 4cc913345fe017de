/*
 * Builds the phone-and-password login screen and starts the login request. onCreateView runs
 * readArguments, initViews and initForm in that order. The arguments and remember flag must be
 * read before the form is filled, and the views must exist before listeners and saved values are
 * applied. Small package listener classes call back into its package-private fields and methods.
 * LoginCallback finishes the flow after PribeTro.login answers.
 */
package pribetro.payment.lib;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import wo.pribetro.wo.lib.fragment.BaseFragment;
import wo.pribetro.wo.lib.net.NetConfig;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ImageLoader2;
import wo.pribetro.wo.lib.tools.ResourceUtil;
import wo.pribetro.wo.lib.tools.SharedPreferencesHelper;
import wo.pribetro.wo.lib.tools.SharedPreferencesHelper.Field;
import wo.pribetro.wo.lib.tools.ToastUtil;

public class LoginFragment extends BaseFragment {

	EditText accountEditor;
	EditText passwordEditor;
	ImageView clearPwdButton;
	private CheckBox rememberCheck;
	ImageView headImage;
	/**
	 * Set from the reset_psw argument; when true the remembered password is left out of the form.
	 */
	private boolean resetPsw;
	/**
	 * Loaded from preferences in initForm; AccountTextWatcher compares the typed account against
	 * savedAccount and uses savedHeader.
	 */
	String savedAccount;
	private String savedPassword;
	String savedHeader;
	/**
	 * Trimmed phone from the last login() call; LoginCallback reuses it for voice authentication.
	 */
	String phone;
	private String password;
	/**
	 * Mirrors the remember checkbox; it defaults to true when the preference is unset, and
	 * LoginCallback reads it.
	 */
	boolean rememberPassword;

	/**
	 * -1 means no req_code argument was given; LoginCallback sets an activity result only when
	 * this differs from -1.
	 */
	int reqCode = -1;

	public LoginFragment(PribeTroActivity activity) {
		super(activity);
	}

	private void initViews(View root) {

		setTitle(root, ResourceUtil.getResId(getActivity(), "string", "login"));
		String registerBtn = getResources().getString(
				ResourceUtil.getResId(getActivity(), "string", "register"));
		setHomeTitle(root, registerBtn);
		// The title bar's right button opens registration via openRegister.
		setRightButton(root, new RegisterClickListener(this));

		accountEditor = (EditText) root.findViewById(ResourceUtil.getResId(
				getActivity(), "id", "account_editor"));
		passwordEditor = (EditText) root.findViewById(ResourceUtil.getResId(
				getActivity(), "id", "psw_editor"));
		clearPwdButton = (ImageView) root.findViewById(ResourceUtil.getResId(
				getActivity(), "id", "imageview_clear_pwd"));
		rememberCheck = (CheckBox) root.findViewById(ResourceUtil.getResId(
				getActivity(), "id", "cb_remenber_password"));
		headImage = (ImageView) root.findViewById(ResourceUtil.getResId(
				getActivity(), "id", "user_head_pic"));

		View forgotPsw = root.findViewById(ResourceUtil.getResId(getActivity(),
				"id", "forgot_psw"));
		forgotPsw.setOnClickListener(new ForgotClickListener(this));

		View loginBtn = root.findViewById(ResourceUtil.getResId(getActivity(),
				"id", "login"));
		loginBtn.setOnClickListener(new LoginClickListener(this));
	}

	private void readArguments() {
		Bundle args = getArguments();
		if (args != null) {
			resetPsw = args.getBoolean("reset_psw", false);
			reqCode = args.getInt("req_code", -1);
		}
		// Read outside the null check, so the remember flag is loaded even without arguments.
		rememberPassword = SharedPreferencesHelper.getBooleanPreference(
				getActivity(), Field.KEY_IS_REMENBER_PWD, true);
	}

	private void initForm() {
		// The checked state is set before the listener is attached, so the initial value is not
		// written back to preferences.
		rememberCheck.setChecked(rememberPassword);
		rememberCheck.setOnCheckedChangeListener(new RememberCheckListener(this));
		savedAccount = SharedPreferencesHelper.getStringPreference(
				getActivity(), Field.KEY_ACCOUNT_LIST, "");
		savedPassword = SharedPreferencesHelper.getStringPreference(
				getActivity(), Field.KEY_CODE_LIST, "");
		savedHeader = SharedPreferencesHelper.getStringPreference(
				getActivity(), Field.KEY_HEADER, "");

		// Saved values fill the form only when remembering is on and an account was saved; e.g.
		// remember on with a saved account and reset_psw true leaves the account filled and the
		// password empty.
		if (rememberPassword) {
			if (!TextUtils.isEmpty(savedAccount)) {
				accountEditor.setText(savedAccount);
				passwordEditor.setText(savedPassword);
				if (!TextUtils.isEmpty(savedHeader)) {
					ImageLoader2.getInstance(getActivity()).displayImage(
							headImage,
							NetConfig.IP_MYSERVER_BASE + savedHeader,
							ResourceUtil.getResId(getActivity(), "drawable",
									"pribetro_index_icon_header_define"));
				}
				if (resetPsw) {
					passwordEditor.setText("");
				}
			}
		}

		// Watchers are added after the fields are filled, so the setText calls above do not
		// trigger them.
		accountEditor.addTextChangedListener(new AccountTextWatcher(this));
		passwordEditor.addTextChangedListener(new PasswordTextWatcher(this));
		clearPwdButton.setOnClickListener(new ClearPasswordClickListener(this));
	}

	final void openForgotPassword() {
		if (IUtil.isNetworkConnected(getActivity())) {
			replaceFragment(new ForgotPasswordFragment(activity));
		} else {
			ToastUtil.toast(
					getActivity(),
					ResourceUtil.getResId(getActivity(), "string",
							"no_network_message"));
		}
	}

	final void login() {
		phone = accountEditor.getText().toString().trim();
		password = passwordEditor.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.toast(
					getActivity(),
					ResourceUtil.getResId(getActivity(), "string",
							"mobile_hint"));
			return;
		}
		// Checks stop at the first failure with a toast, in order: empty phone, length not 11 or
		// invalid format, rejected by isUnicomNumber, empty password, password under 6 characters,
		// no network; e.g. a 10-digit entry stops here.
		if (phone.length() != 11 || !IUtil.isValidNumber(phone)) {
			ToastUtil.toast(
					getActivity(),
					ResourceUtil.getResId(getActivity(), "string",
							"number_format_error"));
			return;
		}
		if (!IUtil.isUnicomNumber(phone)) {
			ToastUtil
					.toast(getActivity(), ResourceUtil.getResId(getActivity(),
							"string", "number_field_error"));
			return;
		}
		if (TextUtils.isEmpty(password.trim())) {
			ToastUtil.toast(getActivity(), ResourceUtil.getResId(getActivity(),
					"string", "password_cannot_empty"));
			return;
		}
		if (password.length() < 6) {
			ToastUtil.toast(getActivity(), ResourceUtil.getResId(getActivity(),
					"string", "password_length_error"));
			return;
		}
		if (!IUtil.isNetworkConnected(getActivity())) {
			ToastUtil.toast(
					getActivity(),
					ResourceUtil.getResId(getActivity(), "string",
							"no_network_message"));
			return;
		}
		// Only the MD5 of the trimmed password is sent; the loading shown here is hidden in
		// LoginCallback.
		String passwordMD5 = IUtil.genMD5String(password);
		showLoading();
		PribeTro.login(getActivity(), phone, passwordMD5, new LoginCallback(this));
	}

	final void openRegister() {
		replaceFragment(new RegisterFragment(activity));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(ResourceUtil.getResId(getActivity(),
				"layout", "pribetro_login"), container, false);
		readArguments();
		initViews(root);
		initForm();
		return root;
	}

}
