/*
 * Screen for switching free payment on or off and choosing its amount. onCreateView builds the
 * views, shows the stored state, then asks the server for the current value. The fields payState,
 * adapter, checkView, dialog, pwdInput and payPwd are package-visible so the separate listener and
 * callback classes can read and change them. Saving runs checkPayStatus, then one of three
 * dialogs, then InputPwdConfirmClick, submitPayPwd and SubmitResultCallback.
 */
package pribetro.payment.lib;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import wo.pribetro.wo.lib.fragment.BaseFragment;
import wo.pribetro.wo.lib.tools.ImageLoader2;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ResourceUtil;
import wo.pribetro.wo.lib.tools.ToastUtil;

public class PayFreeFragment extends BaseFragment {

    private ImageView iconView;

    private TextView nameView;

    private ListView listView;

    /**
     * Switch image whose Integer tag (0 or 1) holds the on/off state read by CheckBoxClick;
     * refreshHeader, BalanceCallback and setCheckState keep image and tag in step.
     */
    ImageView checkView;

    /**
     * 0 means off; otherwise it is an amount from the adapter. Written by refreshHeader,
     * BalanceCallback, ItemClick and setCheckState, and sent by submitPayPwd.
     */
    int payState;

    /**
     * Created in initViews, so it is null until the view has been built.
     */
    AmountAdapter adapter;

    public PayFreeFragment(PribeTroActivity activity) {
        super(activity);
    }

    private void initViews(View view) {
        setTitle(view, ResourceUtil.getIdentifier(getActivity(), "string", "title_setfree"));
        setHomeTitle(view, getResources().getString(ResourceUtil.getIdentifier(getActivity(), "string", "save")));
        // The right title-bar button starts the save flow through checkPayStatus.
        setRightButton(view, new CheckPayClick(this));
        iconView = view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "icon"));
        nameView = view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "name"));
        checkView = view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "check_btn"));
        checkView.setOnClickListener(new CheckBoxClick(this));
        listView = view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "listview"));
        adapter = new AmountAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClick(this));
    }

    // 请求免密状态
    private void requestBalance() {
        // The loading indicator stays up until BalanceCallback hides it.
        showLoading();
        PribeTro.GetFreeBalanceRequest(getActivity(),
                AccountManager.getAuthToken(getActivity()), new BalanceCallback(this));
    }

    private void refreshHeader() {
        String icon = PribeTro.getAppLogo(getActivity());
        // An empty logo string skips loading, leaving the icon the layout provides.
        if(!TextUtils.isEmpty(icon)) {
            ImageLoader2.getInstance(getActivity()).displayImage(iconView, icon,
                    ResourceUtil.getIdentifier(getActivity(), "drawable", "pribetro_index_icon_header_define"));
        }
        String name = PribeTro.getGetAppName(getActivity());
        nameView.setText(name);
        // The locally stored value fills the screen first, and the reply to requestBalance then
        // overwrites it.
        payState = AccountManager.getFreeBalance(getActivity());
        if (payState == 0) {
            adapter.disableSelection();
            checkView.setImageResource(ResourceUtil.getIdentifier(getActivity(), "drawable", "pribetro_list_item_uncheck"));
            checkView.setTag(0);
        } else {
            adapter.selectAmount(payState, true);
            checkView.setImageResource(ResourceUtil.getIdentifier(getActivity(), "drawable", "pribetro_list_item_checked"));
            checkView.setTag(1);
        }
    }

    /**
     * 检查账号支付密码是否设置
     */
    final void checkPayStatus() {
        // Checks run in order: network, payment password set, quick pass set. With no payment
        // password the set-password dialog opens; with a payment password but no quick pass the
        // upgrade dialog opens; with both, the password input dialog opens.
        if (IUtil.isNetworkConnected(getActivity())) {
            if (AccountManager.isPayPassSet(getActivity())) {

                if (!AccountManager.isQuickPassSet(getActivity())) {
                    showUpgradeDialog();
                } else {
                    showInputPwdDialog();
                }
            } else {
                showSetPwdDialog();
            }
        } else {
            ToastUtil.toast(getActivity(), ResourceUtil.getIdentifier(getActivity(), "string", "no_network_message"));
        }
    }

    /**
     * 提交支付密码
     */
    String payPwd;

    /**
     * Sends the auth token, the MD5 of payPwd and the current payState. payPwd must already have
     * been set by InputPwdConfirmClick, and SubmitResultCallback hides the loading indicator and
     * handles the reply.
     */
    final void submitPayPwd() {
        showLoading();
        PribeTro.setFreeBalance(getActivity(), AccountManager.getAuthToken(getActivity()), IUtil.genMD5String(payPwd), payState, new SubmitResultCallback(this));
    }

    /**
     * 设置支付密码弹出层
     */
    private void showSetPwdDialog() {
        // Returns without a dialog when there is no auth token or a payment password already
        // exists.
        if (TextUtils.isEmpty(AccountManager.getAuthToken(getActivity()))) {
            return;
        }

        if (AccountManager.isPayPassSet(getActivity())) {
            return;
        }

        // Kept in a local, not the shared dialog field, so onStop and SubmitResultCallback never
        // dismiss it; the button listeners receive it directly instead.
        final Dialog dialog = new Dialog(getActivity(),
                ResourceUtil.getIdentifier(getActivity(), "style", "Theme_dialog"));
        View view = LayoutInflater.from(getActivity()).inflate(ResourceUtil.getIdentifier(getActivity(), "layout",
                "pribetro_view_set_paypwd_dialog"), null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Button buttonOk = view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "button_ok"));
        buttonOk.setClickable(true);
        buttonOk.setOnClickListener(new SetPwdOkClick(this,dialog));

        Button buttonCancel = view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "button_cancel"));
        buttonCancel.setClickable(true);
        buttonCancel.setOnClickListener(new SetPwdCancelClick(this,dialog));

        dialog.show();
    }

    /**
     * 升级新版本提示框
     */
    private void showUpgradeDialog() {
        // Repeats the token check but not the password check, since checkPayStatus only calls it
        // when a payment password exists.
        if (TextUtils.isEmpty(AccountManager.getAuthToken(getActivity()))) {
            return;
        }

        final Dialog dialog = new Dialog(getActivity(),
                ResourceUtil.getIdentifier(getActivity(), "style", "Theme_dialog"));
        View view = LayoutInflater.from(getActivity()).inflate(ResourceUtil.getIdentifier(getActivity(), "layout",
                "pribetro_view_set_paypwd_dialog"), null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        // Reuses the set-password layout and overwrites its hint text so the prompt asks for the
        // payment password to be changed.
        TextView hintText = view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "joke"));
        hintText.setText("由于客户端升级，为了方便支付购买流量币，请及时修改您的支付密码！");

        Button buttonOk = view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "button_ok"));
        buttonOk.setClickable(true);
        buttonOk.setOnClickListener(new UpgradeOkClick(this, dialog));

        Button buttonCancel = view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "button_cancel"));
        buttonCancel.setClickable(true);
        buttonCancel.setOnClickListener(new UpgradeCancelClick(this, dialog));

        dialog.show();
    }

    /**
     * 输入支付密码弹出层
     */

    EditText pwdInput;

    /**
     * Holds only the most recent input-password dialog; InputPwdCancelClick, SubmitResultCallback
     * and onStop dismiss it through this field.
     */
    Dialog dialog;

    /**
     * Each call builds a new dialog and replaces both dialog and pwdInput, so later listeners act
     * on the newest one; WrongPwdCancelClick calls this again to retry.
     */
    final void showInputPwdDialog() {
        dialog = new Dialog(getActivity(),
                ResourceUtil.getIdentifier(getActivity(), "style", "Theme_dialog"));
        View view = LayoutInflater.from(getActivity()).inflate(ResourceUtil.getIdentifier(getActivity(), "layout",
                "pribetro_view_input_pay_pwd_dialog"), null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        // Read by InputPwdConfirmClick and cleared by SubmitResultCallback after a wrong password.
        pwdInput = view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "edittext_input_pwd"));

        Button setPwdButton = view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "button_set_pwd"));
        Button forgotPwdButton = view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "button_forgot_pwd"));
        setPwdButton.setOnClickListener(new SetPwdClick(this));
        forgotPwdButton.setOnClickListener(new ForgotPwdClick(this));

        Button buttonOk = view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "button_ok"));
        buttonOk.setClickable(true);
        buttonOk.setOnClickListener(new InputPwdConfirmClick(this));

        Button buttonCancel = view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "button_cancel"));
        buttonCancel.setClickable(true);
        buttonCancel.setOnClickListener(new InputPwdCancelClick(this));

        dialog.show();
    }

    /**
     * 密码错误弹出层
     */
    final void showWrongPwdDialog() {
        // Shown by SubmitResultCallback after a wrong password: OK leads to resetting the
        // password, and cancel reopens the input dialog.
        final Dialog dialog = new Dialog(getActivity(),
                ResourceUtil.getIdentifier(getActivity(), "style", "Theme_dialog"));
        View view = LayoutInflater.from(getActivity()).inflate(ResourceUtil.getIdentifier(getActivity(), "layout",
                "pribetro_view_wrong_paypwd_dialog"), null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Button buttonOk = view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "button_ok"));
        buttonOk.setClickable(true);
        buttonOk.setOnClickListener(new WrongPwdOkClick(this,dialog));

        Button buttonCancel = view.findViewById(ResourceUtil.getIdentifier(getActivity(), "id", "button_cancel"));
        buttonCancel.setClickable(true);
        buttonCancel.setOnClickListener(new WrongPwdCancelClick(this,dialog));

        dialog.show();
    }

    /**
     * 切换免密开关状态
     */
    protected void setCheckState(int state, ImageView imageView) {
        // Turning off sets payState to 0. Turning on takes the index that enableSelection returns
        // and uses that row's amount, so a row holding 50 sets payState to 50; a null amount keeps
        // the old value.
        if (state == 0) {
            imageView.setImageResource(ResourceUtil.getIdentifier(getActivity(), "drawable", "pribetro_list_item_uncheck"));
            imageView.setTag(0);
            adapter.disableSelection();
            payState = 0;
        } else {
            imageView.setImageResource(ResourceUtil.getIdentifier(getActivity(), "drawable", "pribetro_list_item_checked"));
            imageView.setTag(1);
            int index = adapter.enableSelection();
            Integer amount = adapter.getAmount(index);
            if (amount != null) {
                payState = amount;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceUtil.getIdentifier(getActivity(), "layout", "pribetro_setfree"), container, false);
        // Order matters: views first, then the stored state, then the server request whose reply
        // overwrites it.
        initViews(view);
        refreshHeader();
        requestBalance();
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the dialog in the shared field is dismissed here; dialogs held in locals by the
        // other show methods are not touched.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
