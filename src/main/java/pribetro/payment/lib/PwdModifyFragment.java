/*
 * Shows a form for changing either the login password or the payment password, chosen by the
 * is_login_pw argument. onCreateView binds the views and reads the mode. In payment mode it also
 * limits both new-password fields to six numeric characters. The next button runs submit, which
 * validates input locally, shows the loading indicator and sends both passwords MD5-hashed.
 * PwdModifyCallback then hides the indicator and reports the result.
 */
package pribetro.payment.lib;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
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

public class PwdModifyFragment extends BaseFragment {
    private EditText oldPswEditor;
    /**
     * Package-visible because PwdModifyCallback reads its text after a successful change to update
     * the saved account list.
     */
    EditText newPswEditor;
    private EditText confirmPswEditor;
    private TextView noticeText;

    private Button nextButton;

    /**
     * Selects the validation rules, the mode code sent with the request and the callback's success
     * handling. It is set from the arguments in onCreateView.
     */
    boolean isLoginPwd = true;

    public PwdModifyFragment(PribeTroActivity activity) {
        super(activity);
    }

    /**
     * IDs are resolved by resource name at runtime, so the layout must define all five names or
     * findViewById returns null.
     */
    private void initViews(View rootView) {
        oldPswEditor = (EditText) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "psw_editor"));
        newPswEditor = (EditText) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "new_psw_editor"));
        confirmPswEditor = (EditText) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "confirm_psw_editor"));
        noticeText = (TextView) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "notice"));
        nextButton = (Button) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "next"));

        nextButton.setOnClickListener(new PwdModifyClickListener(this));
    }

    /**
     * A missing bundle and a missing key both leave the fragment in login-password mode.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            isLoginPwd = args.getBoolean("is_login_pw", true);
        }
    }

    /**
     * Runs the checks in order, and the first one that fails shows a toast and returns without a
     * request. Network availability is checked before any field.
     */
    final void submit() {
        if (IUtil.isNetworkConnected(getActivity())) {
            String oldPassword = oldPswEditor.getText().toString();
            // The old password is only checked for emptiness, without trimming.
            if (TextUtils.isEmpty(oldPassword)) {
                ToastUtil.toast(getActivity(), ResourceUtil.getResourceId(getActivity(), "string", "password_cannot_empty"));
            } else {
                String newPassword = newPswEditor.getText().toString();
                String confirmPassword = confirmPswEditor.getText().toString();

                if(isLoginPwd) {
                    // Login rules for the new password: non-empty after trimming, not all digits,
                    // at least six characters. For example "abc12" fails on length, "123456" fails
                    // as digits only, and "abc123" passes.
                    if (TextUtils.isEmpty(newPassword.trim())) {
                        ToastUtil.toast(getActivity(), ResourceUtil.getResourceId(getActivity(), "string", "new_password_cannot_empty"));
                        return;
                    }
                    if (TextUtils.isDigitsOnly(newPassword)) {
                        ToastUtil.toast(getActivity(), ResourceUtil.getResourceId(getActivity(), "string", "password_cannot_digit_only"));
                        return;
                    }
                    if (newPassword.length() < 6) {
                        ToastUtil.toast(getActivity(), ResourceUtil.getResourceId(getActivity(), "string", "password_length_error"));
                        return;
                    }
                    // The same three checks are applied to the confirmation field before the two
                    // are compared.
                    if (TextUtils.isEmpty(confirmPassword.trim())) {
                        ToastUtil.toast(getActivity(), ResourceUtil.getResourceId(getActivity(), "string", "new_password_cannot_empty"));
                        return;
                    }
                    if (TextUtils.isDigitsOnly(confirmPassword)) {
                        ToastUtil.toast(getActivity(), ResourceUtil.getResourceId(getActivity(), "string", "password_cannot_digit_only"));
                        return;
                    }
                    if (confirmPassword.length() < 6) {
                        ToastUtil.toast(getActivity(), ResourceUtil.getResourceId(getActivity(), "string", "password_length_error"));
                        return;
                    }
                    if (!newPassword.equals(confirmPassword)) {
                        ToastUtil.toast(getActivity(), ResourceUtil.getResourceId(getActivity(), "string", "new_password_confilct_error"));
                        return;
                    }
                    // The old and new passwords are compared untrimmed.
                    if(oldPassword.equals(newPassword)) {
                        ToastUtil.toast(getActivity(), "请输入与原密码不同的新密码");
                        return;
                    }
                } else {
                    // Payment rules: exactly six characters in each field. The numeric input type
                    // set in onCreateView keeps entry to digits, and the length filter caps it at
                    // six.
                    if (TextUtils.isEmpty(newPassword.trim()) || newPassword.length() != 6) {
                        ToastUtil.toast(getActivity(), "请输入6位数字密码");
                        return;
                    } else if (TextUtils.isEmpty(confirmPassword.trim()) || confirmPassword.length() != 6) {
                        ToastUtil.toast(getActivity(), "请确认6位数字密码");
                        return;
                    }

                    if (!newPassword.equals(confirmPassword)) {
                        ToastUtil.toast(getActivity(), ResourceUtil.getResourceId(getActivity(), "string", "new_password_confilct_error"));
                        return;
                    }
                    if(oldPassword.equals(newPassword)) {
                        ToastUtil.toast(getActivity(), "请输入与原密码不同的新密码");
                        return;
                    }
                }
                // Shown before the request; PwdModifyCallback hides it on both success and
                // failure.
                showLoading();
                // Sends the new password hash before the old one, both computed from the untrimmed
                // text, with mode code 1 for login and 3 for payment.
                PribeTro.modifyPassword(getActivity(), AccountManager.getAuthToken(getActivity()), IUtil.genMD5String(newPassword), IUtil.genMD5String(oldPassword), isLoginPwd ? 1 : 3, new PwdModifyCallback(this));
            }
        }else {
            ToastUtil.toast(getActivity(), ResourceUtil.getResourceId(getActivity(), "string", "no_network_message"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(ResourceUtil.getResourceId(getActivity(), "layout", "pribetro_modify_psw"), container, false);
        initViews(rootView);
        // Must follow initViews, because the payment branch below configures the editors it binds.
        // Must precede the isLoginPwd check so the title and field setup match the argument.
        readArguments();
        if(isLoginPwd) {
            setTitle(rootView, "修改登录密码"); 
        } else {
            setTitle(rootView, "修改支付密码");
            // setFilters replaces any filters already on the field; the six-character cap matches
            // the exact-length check in submit.
            newPswEditor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            newPswEditor.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            confirmPswEditor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            confirmPswEditor.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // The notice text is only changed in payment mode; login mode keeps the layout's own
            // text.
            noticeText.setText("快捷支付密码为6位数字");
        }
        return rootView;
    }
}
