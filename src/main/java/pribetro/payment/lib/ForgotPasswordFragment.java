/*
 * Drives a password-reset screen for an 11-digit phone account. onCreateView wires the get-code
 * and next buttons to listener objects that call back into onGetCodeClick and onNextClick, and
 * both first run validatePhone, which stores the accepted number in account. requestVerifyCode
 * locks the get-code button, posts a delayed message 0 to the CountdownHandler and asks PribeTro
 * to send an SMS code. onNextClick checks the code and both password fields before resetPassword
 * submits the MD5 of the new password. onStop cancels the pending message and onStart re-posts it
 * while the button is still locked.
 */
package pribetro.payment.lib;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import wo.pribetro.wo.lib.fragment.BaseFragment;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ResourceUtil;
import wo.pribetro.wo.lib.tools.ToastUtil;

/**
 * the fragment for forget password
 * 
 */
public class ForgotPasswordFragment extends BaseFragment {

    /**
     * All views are looked up in onCreateView, so the click handlers and onStart rely on it having
     * run first.
     */
    private EditText accountEditor, verifyCodeEditor, newPswEditor,
            confirmPswEditor;
    private TextView errorText;
    private Button nextButton;
    /**
     * Set only by validatePhone on success and read by both network requests, so a failed
     * validation leaves the previously accepted number in place.
     */
    String account;
    int countdown = 60;
    Button getCodeButton;
    /**
     * onNextClick refuses to submit while this is false; it starts false.
     */
    boolean codeSent = false;

    /**
     * Receives message 0, posted with a 1000 ms delay by requestVerifyCode and onStart;
     * removeMessages(0) before each post keeps at most one pending.
     */
    private final Handler handler = new CountdownHandler(this);

    public ForgotPasswordFragment(PribeTroActivity activity) {
        super(activity);
    }

    /**
     * reset the password with the new password and verify code
     */
    private void resetPassword(String code, String newPsw) {
        // Connectivity is checked before showing loading, so an offline attempt only toasts and
        // never leaves the loading state shown.
        if (!IUtil.isNetworkConnected(getActivity())) {
            ToastUtil.toast(
                    getActivity(),
                    ResourceUtil.getResId(getActivity(), "string",
                            "no_network_message"));
            return;
        }
        showLoading();
        // Only the MD5 digest of the new password is sent; the plain value goes to
        // ResetPasswordCallback together with this fragment.
        PribeTro.resetPassword(getActivity(), account, code, 1,
                IUtil.genMD5String(newPsw),
                new ResetPasswordCallback(this, newPsw));
    }

    private boolean validatePhone(String number) {
        // 1. validate the phone number
        if (TextUtils.isEmpty(number) || number.length() != 11
                || !IUtil.isValidNumber(number)) {
            ToastUtil
                    .toast(getActivity(), ResourceUtil.getResId(getActivity(),
                            "string", "number_format_error"));
            return false;
        }

        // Unlike format errors, this failure is shown inline in errorText rather than as a toast,
        // and stays visible until a later number passes.
        if (!IUtil.isUnicomNumber(number)) {
            errorText.setText(ResourceUtil.getResId(getActivity(), "string",
                    "number_field_error"));
            errorText.setVisibility(View.VISIBLE);
            return false;
        }

        // Hides any earlier inline error before accepting the number.
        errorText.setVisibility(View.GONE);
        account = number;
        return true;
    }

    final void onGetCodeClick() {
        String number = accountEditor.getText().toString();

        if (!validatePhone(number)) {
            return;
        }

        requestVerifyCode();
    }

    final void onNextClick() {
        String number = accountEditor.getText().toString();

        if (!validatePhone(number)) {
            return;
        }

        String code = verifyCodeEditor.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.toast(
                    getActivity(),
                    getString(ResourceUtil.getResId(getActivity(), "string",
                            "please_input_verify_code")));
            return;
        }

        // Checked after the code field, so an empty code gets its own toast even when no code was
        // requested.
        if (!codeSent) {
            ToastUtil.toast(getActivity(), "请获取验证码");
            return;
        }

        // 2. validate password
        String password = newPswEditor.getText().toString();
        // Whitespace-only input counts as empty, but the later length check counts spaces, so "a"
        // followed by five spaces passes.
        if (TextUtils.isEmpty(password.trim())) {
            ToastUtil
                    .toast(getActivity(), ResourceUtil.getResId(getActivity(),
                            "string", "new_password_cannot_empty"));
            return;
        }

        // Checked before length, so "12345" gets the digit-only message rather than the length
        // one.
        if (TextUtils.isDigitsOnly(password)) {
            ToastUtil
                    .toast(getActivity(),
                            ResourceUtil
                                    .getResId(getActivity(),
                                            "string",
                                            "password_cannot_digit_only"));
            return;
        }

        if (password.length() < 6) {
            ToastUtil.toast(
                    getActivity(),
                    ResourceUtil.getResId(getActivity(), "string",
                            "password_length_error"));
            return;
        }

        String confirmedPsw = confirmPswEditor.getText().toString();
        if (TextUtils.isEmpty(confirmedPsw.trim())) {
            ToastUtil
                    .toast(getActivity(), ResourceUtil.getResId(getActivity(),
                            "string", "new_password_cannot_empty"));
            return;
        }

        if (TextUtils.isDigitsOnly(confirmedPsw)) {
            ToastUtil
                    .toast(getActivity(),
                            ResourceUtil
                                    .getResId(getActivity(),
                                            "string",
                                            "password_cannot_digit_only"));
            return;
        }

        if (confirmedPsw.length() < 6) {
            ToastUtil.toast(
                    getActivity(),
                    ResourceUtil.getResId(getActivity(), "string",
                            "password_length_error"));
            return;
        }

        // Runs last, so the mismatch message appears only when each field has passed the same
        // rules on its own.
        if (!password.equals(confirmedPsw)) {
            ToastUtil.toast(
                    getActivity(),
                    ResourceUtil.getResId(getActivity(), "string",
                            "new_password_confilct_error"));
            return;
        }

        // submit the password
        resetPassword(code, confirmedPsw);
    }

    /**
     * request sms code
     */
    private void requestVerifyCode() {
        if (!IUtil.isNetworkConnected(getActivity())) {
            ToastUtil.toast(
                    getActivity(),
                    ResourceUtil.getResId(getActivity(), "string",
                            "no_network_message"));
            return;
        }

        // change the state of the get code button
        getCodeButton.setClickable(false);
        handler.removeMessages(0);
        handler.sendMessageDelayed(handler.obtainMessage(0), 1000);

        // Loading is shown only after the button is locked; SendCodeCallback receives this
        // fragment to react to the result.
        showLoading();
        PribeTro.sendSmsCode(getActivity(), account, new SendCodeCallback(this));
    }

    @Override
    public boolean interceptBackPressed() {
        // Back always returns to LoginFragment and returns true to consume the press, discarding
        // the entered values.
        replaceFragment(new LoginFragment(activity));
        return true;
    }

    @Override
    public boolean onKeyIntercept(int keyCode, KeyEvent event) {
        // Key events are never consumed here.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(
                ResourceUtil.getResId(getActivity(), "layout",
                        "pribetro_forgot_psw"), container, false);

        setTitle(v,
                ResourceUtil.getResId(getActivity(), "string",
                        "pribetro_forgot_psw"));

        accountEditor = (EditText) v.findViewById(ResourceUtil.getResId(
                getActivity(), "id", "account_editor"));
        verifyCodeEditor = (EditText) v.findViewById(ResourceUtil.getResId(
                getActivity(), "id", "verify_code_editor"));
        getCodeButton = (Button) v.findViewById(ResourceUtil.getResId(
                getActivity(), "id", "get_verify_code"));
        // Listeners hold this fragment and forward clicks to onGetCodeClick and onNextClick.
        getCodeButton.setOnClickListener(new GetCodeClickListener(this));
        errorText = (TextView) v.findViewById(ResourceUtil.getResId(
                getActivity(), "id", "error"));
        nextButton = (Button) v.findViewById(ResourceUtil.getResId(
                getActivity(), "id", "next"));
        nextButton.setText(ResourceUtil.getResId(getActivity(), "string",
                "next"));
        nextButton.setOnClickListener(new NextClickListener(this));
        newPswEditor = (EditText) v.findViewById(ResourceUtil.getResId(
                getActivity(), "id", "new_psw_editor"));
        confirmPswEditor = (EditText) v.findViewById(ResourceUtil.getResId(
                getActivity(), "id", "confirm_psw_editor"));
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop removed the pending tick; if the button is still locked, a new tick is posted so
        // the countdown continues once the fragment is visible again.
        if (!getCodeButton.isClickable()) {
            handler.removeMessages(0);
            handler.sendMessageDelayed(handler.obtainMessage(0), 1000);
        }
    }

    @Override
    public void onStop() {
        // Removing the message before stopping means no tick is delivered while the fragment is
        // stopped.
        handler.removeMessages(0);
        super.onStop();
    }

}
