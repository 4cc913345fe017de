/*
 * Register or bind-phone screen that collects a phone number, SMS code, password and optional
 * recommend code, then calls PribeTro.register. onCreateView must run first: it reads the
 * bind-phone flag, finds the views and only then attaches the click listeners, which call
 * onVerifyCodeClick, onRegisterClick and onProtocolClick. validatePhone stores the accepted number
 * in phone, and doRegister later sends that field. RegisterCountdownHandler ticks the resend timer
 * through countdown and verifyCodeButton; onStart resumes it and onStop pauses it.
 */
package pribetro.payment.lib;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import wo.pribetro.wo.lib.fragment.BaseFragment;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ResourceUtil;
import wo.pribetro.wo.lib.tools.ToastUtil;
import wo.pribetro.wo.lib.widget.ConfirmDialog;

public class RegisterFragment extends BaseFragment{
	private EditText accountInput;
	private EditText verifyCodeInput;
	
	/**
	 * 第一步提交按钮
	 */
	private Button nextButton;
	
	/**
	 * 发送验证码按钮
	 */
	Button verifyCodeButton;
	
	/**
	 * 用户协议复选框
	 */
	private CheckBox protocolCheck;
	
	/**
	 * 错误提示 
	 */
	private TextView errorText;
	
	/**
	 * 用户协议
	 */
	private TextView protocolText;

	private EditText passwordInput;
	
	private EditText confirmPasswordInput;
	
	private EditText recommendInput;
	
	/**
	 * Set either from the "mobile" argument in bind mode or by a successful validatePhone call;
	 * doRegister reads it instead of the input box.
	 */
	private String phone;
	protected String partnerId;
	
	protected String recommendCode; //推荐码
	
	/**
	 * 是否是绑定手机号模式
	 */
	private boolean bindPhoneMode = false;

	/**
	 * 验证码60s倒计时器
	 */
	int countdown = 60;
	/**
	 * Bound to this fragment, so it reads and writes countdown and verifyCodeButton directly.
	 */
	final Handler countdownHandler = new RegisterCountdownHandler(this);

	private View accountLayout;

	public RegisterFragment(PribeTroActivity activity) {
		super(activity);
	}

	/**
	 * Uses the phone field rather than a parameter, so the caller must have passed validatePhone
	 * first; RegisterResponseListener handles the result.
	 */
	private void doRegister(String verifyCode, String password) {
		
		showLoading();
		PribeTro.register(getActivity(),
				phone,
				password,
				verifyCode,
				partnerId,
				recommendCode,
                new RegisterResponseListener(this));
	}
	
	/**
	 * Checks run in order and only the first failure is toasted: empty, then not 11 characters or
	 * not a valid number, then the isUnicomNumber check. For example, a 10-digit entry shows
	 * number_format_error. On success it hides errorText and stores the number.
	 */
	private boolean validatePhone(String account) {
		if(TextUtils.isEmpty(account)) {
            ToastUtil.toast(getActivity(),ResourceUtil.getIdentifier(getActivity(),"string","mobile_hint"));
		} else if(TextUtils.isEmpty(account) || account.length() != 11 || !IUtil.isValidNumber(account)) {
			ToastUtil.toast(getActivity(),ResourceUtil.getIdentifier(getActivity(),"string","number_format_error"));
		}else if(!IUtil.isUnicomNumber(account)){
            ToastUtil.toast(getActivity(),ResourceUtil.getIdentifier(getActivity(),"string","number_field_error") );
        }else {
			errorText.setVisibility(View.GONE);
			this.phone = account;
			return true;
		}
		return false;
	}

	private void setListeners() {
		verifyCodeButton.setOnClickListener(new RegisterVerifyCodeClickListener(this));
		nextButton.setOnClickListener(new RegisterSubmitClickListener(this));
		protocolText.setOnClickListener(new ProtocolClickListener(this));
	}
	
	/**
	 * 发送验证码
	 * @param account
	 */
	private void sendVerifyCode(String account) {
		// Shows loading and requests the SMS only when not in bind-phone mode; in bind mode the
		// call does nothing.
		if (!bindPhoneMode) {
			showLoading();
			PribeTro.sendRegSmsCode(getActivity(), account,
					new VerifyCodeResponseListener(this));
		}
	}

	final void onVerifyCodeClick() {
		String phone;
		if (!bindPhoneMode) {
			if (bindPhoneMode) {
				phone = this.phone;
			} else {
				phone = accountInput.getText().toString();
			}
		}else {
			if (bindPhoneMode) {
				phone = this.phone;
			} else {
				phone = accountInput.getText().toString();
			}
		}
		// Sending happens only after validation, which also updates the phone field.
		if (validatePhone(phone)) {
			sendVerifyCode(phone);
		}
	}
	
	/**
	 * In bind mode the stored phone is used because the account input is hidden; otherwise the
	 * typed text is validated.
	 */
	final void onRegisterClick() {
		String phone;
		if (bindPhoneMode) {
			phone = this.phone;
		} else {
			phone = accountInput.getText().toString();
		}
		if(validatePhone(phone)) {
			// After the phone, the checks go: code not empty, agreement box ticked, then either
			// the bind-mode network check or the password rules.
			String verifyCode = verifyCodeInput.getText().toString();
			if(TextUtils.isEmpty(verifyCode)) {
				ToastUtil.toast(getActivity(), getString(ResourceUtil.getIdentifier(getActivity(),"string","please_input_verify_code")));
			}else if(protocolCheck.isChecked() == false) {
				//同意协议
				ToastUtil.toast(getActivity(), getString(ResourceUtil.getIdentifier(getActivity(),"string","agree_error")));
			}else if(bindPhoneMode) {
				//判断网络
				if(!IUtil.isNetworkConnected(getActivity())) {
					ToastUtil.toast(getActivity(), ResourceUtil.getIdentifier(getActivity(),"string","no_network_message"));
				} 
			}else {
				String password = passwordInput.getText().toString();
				String confirmPassword = confirmPasswordInput.getText().toString();
				// Read before the password checks, so it is stored even when a password rule
				// fails.
				recommendCode = recommendInput.getText().toString();
				// Password rules, first failure wins: blank after trimming, all digits such as
				// "12345678", shorter than 6 such as "abc12", then a mismatch with the
				// confirmation.
				if(TextUtils.isEmpty(password.trim())) {
					ToastUtil.toast(getActivity(), ResourceUtil.getIdentifier(getActivity(),"string", "password_cannot_empty"));
				}else if(TextUtils.isDigitsOnly(password)) {
					ToastUtil.toast(getActivity(), ResourceUtil.getIdentifier(getActivity(),"string","password_cannot_digit_only"));
				}else if(password.length() < 6) {
					ToastUtil.toast(getActivity(), ResourceUtil.getIdentifier(getActivity(),"string","password_length_error"));
				}else if(!password.equals(confirmPassword)) {
					ToastUtil.toast(getActivity(), ResourceUtil.getIdentifier(getActivity(),"string","new_password_confilct_error"));
				}else {
					//进行注册
					doRegister(verifyCode,password);
				}
			}
		}
	}
	
	/**
	 * Opens the agreement in a WebPageFragment, passing "url" and "title" arguments, only when a
	 * network connection is present.
	 */
	final void onProtocolClick() {
		if(IUtil.isNetworkConnected(getActivity())) {
			WebPageFragment fragment = new WebPageFragment(activity);
			Bundle b = new Bundle();
			b.putString("url", "http://www.vendor.example/wap/info");
			b.putString("title", getString(ResourceUtil.getIdentifier(getActivity(),"string", "protocol_name")));
			fragment.setArguments(b);
			pushFragment(fragment);
		} else {
            ToastUtil.toast(getActivity(),ResourceUtil.getIdentifier(getActivity(),"string", "no_network_message"));
		}
	}

	/**
	 * 显示重复注册对话框
	 */
	final void showRegisteredDialog() {
		// The dialog layout is looked up by name at runtime, like every resource in this screen.
		ConfirmDialog dlg = new ConfirmDialog(getActivity(),ResourceUtil.getIdentifier(getActivity(), "layout", "pribetro_registered_dialog"));
		DialogDismissListener listener1 = new DialogDismissListener(this, dlg);
		dlg.setClickListeners(listener1, new DialogConfirmListener(this, dlg));
		dlg.showDialog();
	}

	/**
	 * 处理返回事件
	 */
	@Override
	public boolean interceptBackPressed() {
		// Until the activity has sent its response, back returns to LoginFragment instead of
		// closing the activity.
		if(!activity.responseSent) {
			//跳到登录页面，并且不回调
			replaceFragment(new LoginFragment(activity));
		}else {
			activity.finish();
		}
		// Always consumes the back press, so default back handling never runs for this screen.
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(ResourceUtil.getIdentifier(getActivity(), "layout", "pribetro_register"),container, false);
		accountLayout = view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "account_layout"));
		Bundle bundle = getArguments();
		// When the bundle asks for bind mode and carries a non-empty mobile, that number becomes
		// phone and the account row is hidden.
		if(bundle != null) {
			boolean isbind = bundle.getBoolean("is_bind_phone", false);
			if(isbind) {
				String mobile = bundle.getString("mobile");
				if(!TextUtils.isEmpty(mobile)) {
					this.phone = mobile;
					accountLayout.setVisibility(View.GONE);
				}
			}
            // The bundle value is then ORed with the activity intent's "is_bind_phone" extra, so
            // either source enables bind mode.
            bindPhoneMode=isbind;
		}
		// 设置头部为注册/绑定手机号
		bindPhoneMode = bindPhoneMode || getActivity().getIntent().getBooleanExtra("is_bind_phone", false);

		setTitle(view, bindPhoneMode?ResourceUtil.getIdentifier(getActivity(), "string", "bind_phone"):ResourceUtil.getIdentifier(getActivity(), "string", "register"));
		protocolCheck = (CheckBox) view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "protocol_check"));
		nextButton = (Button) view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "next"));
		accountInput = (EditText) view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "account_editor"));
		verifyCodeInput = (EditText) view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "verify_code_editor"));
		verifyCodeButton = (Button) view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "get_verify_code"));
		errorText = (TextView) view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "error"));
		protocolText = (TextView) view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "protocol"));
		passwordInput = (EditText) view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "account_pwd"));
		confirmPasswordInput = (EditText) view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "account_rpwd"));
		// Listeners are attached only after every view has been found, since setListeners
		// dereferences the buttons and protocol text.
		recommendInput = (EditText) view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "account_recommend"));
		//设置
		setListeners();
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// A disabled button means a countdown was running when the fragment stopped, so one tick
		// is rescheduled after clearing any pending one to avoid double ticking.
		if (!verifyCodeButton.isClickable()) {
			countdownHandler.removeMessages(0);
			countdownHandler.sendMessageDelayed(countdownHandler.obtainMessage(0), 1000);
		}
	}

	@Override
	public void onStop() {
		// Removing pending ticks stops the countdown while the fragment is not visible.
		countdownHandler.removeMessages(0);
		super.onStop();
	}

}
