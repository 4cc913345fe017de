/*
 * Screen for signing in with a voice verification code: the locked phone field is prefilled, the
 * resend button requests a new code, and the next button submits the typed code, each after the
 * same number and network checks. Requests go through PribeTro with callback objects that hold
 * this fragment, and the countdown handler updates getCodeButton through the package-visible
 * countdown field. onStart and onStop resume and pause that countdown.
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

public class VoiceAuthFragment extends BaseFragment {

    /**
     * Seconds left before a resend is allowed; the handler counts it down once per tick and resets
     * it to 30 at zero.
     */
    int countdown = 30;
    /**
     * Its ticks read getCodeButton, which is only set once onCreateView has run.
     */
    final Handler handler = new VoiceAuthCountdownHandler(this);
    Button getCodeButton;

    private String mobile;
    private EditText accountEditor; // 手机号码
    private EditText verifyCodeEditor;// 验证码

    private Button nextButton;

    public VoiceAuthFragment(PribeTroActivity activity) {
        super(activity);
    }

    private void initViews(View view) {
        setTitle(view, "语音短信验证");
        accountEditor = (EditText) view.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "account_editor"));
        verifyCodeEditor = (EditText) view.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "verify_code_editor"));
        nextButton = (Button) view.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "next"));
        getCodeButton = (Button) view.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "get_verify_code"));
    }

    // 请求语音验证码
    private void requestVerifyCode(String phone) {
        // Without a connection only a toast is shown; no loading indicator or request starts.
        if (!IUtil.isNetworkConnected(getActivity())) {
            ToastUtil.toast(getActivity(), ResourceUtil.getResourceId(getActivity(), "string", "no_network_message"));
            return;
        }

        showLoading();

        PribeTro.sendVoiceAuth(getActivity(), phone, new VerifyCodeCallBack(this));
    }

    // 语音验证登录
    private void loginWithVoiceCode(String phone, String code) {
        if (!IUtil.isNetworkConnected(getActivity())) {
            ToastUtil.toast(getActivity(), ResourceUtil.getResourceId(getActivity(), "string", "no_network_message"));
            return;
        }

        showLoading();

        PribeTro.verifyVoiceCode(getActivity(), phone, code,
                new LoginResponseListener(this));
    }

    /**
     * Empty input, a length other than 11 or a failed IUtil.isValidNumber gives one toast, and a
     * failed IUtil.isUnicomNumber gives another; only a number passing all checks is stored in
     * mobile and returns true.
     */
    private boolean checkPhoneNumber(String phoneNumber) {
        boolean enabled = false;

        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11
                || !IUtil.isValidNumber(phoneNumber)) {
            ToastUtil.toast(getActivity(),
                    ResourceUtil.getResourceId(getActivity(), "string", "number_format_error"));
        } else {
            if (!IUtil.isUnicomNumber(phoneNumber)) {
                ToastUtil.toast(getActivity(),
                        ResourceUtil.getResourceId(getActivity(), "string", "number_field_error"));
            } else {
                mobile = phoneNumber;
                enabled = true;
            }
        }

        return enabled;
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            String mobile = args.getString("mobile");
            if (!TextUtils.isEmpty(mobile)) {
                this.mobile = mobile;
            }
        }
    }

    private void setupViews() {
        // A mobile number passed in the arguments wins over the phone stored by AccountManager.
        if (TextUtils.isEmpty(mobile)) {
            String userPhone = AccountManager.getUserPhone(getActivity());
            accountEditor.setText(userPhone);
        } else {
            accountEditor.setText(mobile);
        }

        accountEditor.setEnabled(false);
        accountEditor.setFocusable(false);

        // 清除登录信息
        AccountManager.logout(getActivity());

        // 重新发送语音验证码点击事件
        getCodeButton.setOnClickListener(new ResendClickListener(this));
        nextButton.setOnClickListener(new VoiceAuthNextClickListener(this));
    }

    @Override
    public boolean interceptBackPressed() {

        boolean cancelled = false;

        // Both branches return true, so the caller treats back as handled; responseSent picks
        // between going back to LoginFragment and closing the activity.
        if (!activity.responseSent) {
            // 尚未返回登录结果，则回到登录页
            replaceFragment(new LoginFragment(activity));
        } else {
            // 已返回登录结果，则结束页面
            activity.finish();
        }

        cancelled = true;

        return cancelled;
    }

    protected void onNextClick() {
        String phoneNumber = accountEditor.getText().toString();
        if (checkPhoneNumber(phoneNumber)) {
            String code = verifyCodeEditor.getText().toString();
            // An empty code only shows a toast and sends nothing.
            if (TextUtils.isEmpty(code)) {
                ToastUtil.toast(getActivity(), getString(ResourceUtil.getResourceId(getActivity(), "string", "please_input_verify_code")));
            } else {
                // 语音验证请求登录
                loginWithVoiceCode(phoneNumber, code);
            }
        }
    }

    protected void onResendClick() {
        String phone = accountEditor.getText().toString();
        if (checkPhoneNumber(phone)) {
            requestVerifyCode(phone);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View contentView = inflater.inflate(
                ResourceUtil.getResourceId(getActivity(), "layout", "pribetro_voice_auth"),
                container, false);

        // readArguments must run before setupViews so a passed number is shown, and initViews must
        // also run first because setupViews uses the found views.
        readArguments();

        initViews(contentView);

        setupViews();

        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A non-clickable button means onStop cut a countdown short, so one tick is rescheduled a
        // second out; calling removeMessages first keeps a single tick queued.
        if (!getCodeButton.isClickable()) {
            handler.removeMessages(0);
            handler.sendMessageDelayed(handler.obtainMessage(0), 1000);
        }
    }

    @Override
    public void onStop() {
        // Removing pending ticks pauses the countdown while the fragment is stopped.
        handler.removeMessages(0);
        super.onStop();
    }

}
