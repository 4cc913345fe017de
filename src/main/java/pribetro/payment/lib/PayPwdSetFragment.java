/*
 * Shows a form for setting a six-character payment password and submits the MD5 of it through
 * PribeTro.setPayPassword; in recovery mode the form also requires an SMS code. onCreateView reads
 * the mode from the arguments before initViews uses it to pick the title and to show or hide the
 * code row, and then it binds the click listeners. Requesting a code checks the phone number,
 * disables the button and starts the countdown that PayPwdCountdownHandler advances. onStop pauses
 * that countdown, and onStart resumes it if the button is still disabled.
 */
package pribetro.payment.lib;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import wo.pribetro.wo.lib.fragment.BaseFragment;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ResourceUtil;
import wo.pribetro.wo.lib.tools.ToastUtil;

public class PayPwdSetFragment extends BaseFragment {
    private EditText accountEditor;
    private EditText verifyCodeEditor;
    private EditText newPswEditor;
    private EditText confirmPswEditor;

    /**
     * Package-private so PayPwdCountdownHandler can relabel it and toggle whether it is clickable.
     */
    Button getCodeButton;
    private Button nextButton;

    private String phone;
    private View authCodeLayout;

    /**
     * Seconds left before another code may be requested; the handler decrements it and resets it
     * to 60 at zero.
     */
    int countdown = 60;
    /**
     * True means first-time setup with no SMS code, and false means recovery; readArguments may
     * overwrite it.
     */
    boolean isNewSet = true;

    private final Handler countdownHandler = new PayPwdCountdownHandler(this);

    public PayPwdSetFragment(PribeTroActivity activity) {
        super(activity);
    }

    private void initViews(View rootView) {
        accountEditor = (EditText) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "account_editor"));
        verifyCodeEditor = (EditText) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "verify_code_editor"));
        newPswEditor = (EditText) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "new_psw_editor"));
        confirmPswEditor = (EditText) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "confirm_psw_editor"));
        nextButton = (Button) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "next"));
        getCodeButton = (Button) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "get_verify_code"));
        authCodeLayout = rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "layout_authcode"));

        // In setup mode the code row stays hidden, so submitForm skips the code check and passes
        // null.
        if (isNewSet) {
            setTitle(rootView, "设置支付密码");
            authCodeLayout.setVisibility(View.GONE);
        } else {
            setTitle(rootView, "忘记支付密码");
            authCodeLayout.setVisibility(View.VISIBLE);
            // In recovery mode the account field is filled with the stored phone number and
            // locked.
            accountEditor.setText(AccountManager.getUserPhone(getActivity()));
            accountEditor.setEnabled(false);
            accountEditor.setFocusable(false);
        }
    }

    private void submitPassword(String code, String pwd) {
        if (IUtil.isNetworkConnected(getActivity())) {
            showLoading();
            // Only the MD5 digest of the password is sent; the callback gets this fragment so it
            // can handle the result.
            PribeTro.setPayPassword(getActivity(), AccountManager.getAuthToken(getActivity()), IUtil.genMD5String(pwd), code, new PwdSetCallback(this));

        } else {
            ToastUtil.toast(getActivity(), ResourceUtil.getResourceId(getActivity(), "string", "no_network_message"));
        }
    }

    private boolean validatePhone(String s) {
        boolean flag = false;
        // A string must have exactly 11 characters and pass IUtil.isValidNumber before
        // IUtil.isUnicomNumber is tried. For example, a 10-digit entry shows number_format_error,
        // and a well-formed number that fails the second check shows number_field_error.
        if (TextUtils.isEmpty(s) || s.length() != 11 || !IUtil.isValidNumber(s)) {
            int errorMessage = ResourceUtil.getResourceId(getActivity(), "string", "number_format_error");
            ToastUtil.toast(getActivity(), errorMessage);
        } else if (IUtil.isUnicomNumber(s)) {
            // The phone field is set only when the number is accepted.
            phone = s;
            flag = true;
        } else {
            int errorMessage = ResourceUtil.getResourceId(getActivity(), "string", "number_field_error");
            ToastUtil.toast(getActivity(), errorMessage);
        }
        return flag;
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // If the arguments exist but lack the key, this gives false (recovery mode); with no
            // arguments the field keeps true.
            isNewSet = args.getBoolean("is_new_set", false);
        }
    }

    private void bindListeners() {
        getCodeButton.setOnClickListener(new VerifyCodeClickListener(this));
        nextButton.setOnClickListener(new SubmitClickListener(this));
    }

    private void requestVerifyCode() {
        if (IUtil.isNetworkConnected(getActivity())) {
            getCodeButton.setClickable(false);
            // Clearing any pending tick first stops two chains from each decrementing countdown
            // every second.
            countdownHandler.removeMessages(0);
            // The button is disabled before the request so it cannot be tapped twice, and the
            // first tick comes one second later.
            countdownHandler.sendMessageDelayed(countdownHandler.obtainMessage(0), 1000);

            showLoading();

            PribeTro.sendPayPwdSmsCode(getActivity(), AccountManager.getAuthToken(getActivity()), new VerifyCodeCallback(this));

        } else {
            ToastUtil.toast(getActivity(), ResourceUtil.getResourceId(getActivity(), "string", "no_network_message"));
        }
    }

    protected void submitForm() {
        String smsCode = null;
        if (!isNewSet) {
            smsCode = verifyCodeEditor.getText().toString();
            // Check for a valid SMS verification code.
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtil.toast(getActivity(), getString(ResourceUtil.getResourceId(getActivity(), "string", "please_input_verify_code")));
                return;
            }
        }
        String newPsw = newPswEditor.getText().toString();
        // Only the character count is checked, and all-space input is rejected. For example,
        // "12345" fails and "123456" passes.
        if (TextUtils.isEmpty(newPsw.trim()) || newPsw.length() != 6) {
            ToastUtil.toast(getActivity(), "请输入6位数字密码");
        } else {
            String confirmPsw = confirmPswEditor.getText().toString();
            if (TextUtils.isEmpty(confirmPsw.trim()) || confirmPsw.length() != 6) {
                ToastUtil.toast(getActivity(), "请确认6位数字密码");
            } else if (!newPsw.equals(confirmPsw)) {
                ToastUtil.toast(getActivity(), ResourceUtil.getResourceId(getActivity(), "string", "new_password_confilct_error"));
            } else {
                // Here confirmPsw equals newPsw, so either one could be sent.
                submitPassword(smsCode, confirmPsw);
            }
        }
    }

    protected void onGetCodeClick() {
        // When validatePhone rejects the number it has already shown the error toast.
        if (validatePhone(accountEditor.getText().toString())) {
            requestVerifyCode();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(ResourceUtil.getResourceId(getActivity(), "layout", "pribetro_pay_pwd_set"), container, false);
        // This must run before initViews, because initViews branches on isNewSet.
        readArguments();
        initViews(rootView);
        bindListeners();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A disabled button means a countdown was running when onStop cleared the ticks, so the
        // chain restarts from the value countdown still holds.
        if (!getCodeButton.isClickable()) {
            countdownHandler.removeMessages(0);
            countdownHandler.sendMessageDelayed(countdownHandler.obtainMessage(0), 1000);
        }
    }

    @Override
    public void onStop() {
        // Removing pending ticks keeps the handler from updating the button while the fragment is
        // stopped.
        countdownHandler.removeMessages(0);
        super.onStop();
    }
}
