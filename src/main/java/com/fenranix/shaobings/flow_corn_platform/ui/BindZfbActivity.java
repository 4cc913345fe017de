/*
 * Screen for entering an Alipay account and holder name. onCreate inflates the layout, initViews
 * fills the inputs from the stored UserInfo, and bindListeners attaches three click handlers.
 * bindAlipay and unbindAlipay each show a spinner, then run a background task through AsyncUtil
 * and hand the spinner to the matching callback.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.os.Bundle;
import android.view.View;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.ClearEditText;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_corn_platform.R;

public class BindZfbActivity extends TitleBarActivity {

    View accountHint;
    private View backButton;
    private View saveButton;
    ClearEditText accountInput;
    ClearEditText nameInput;

    /**
     * The account and name are passed both to BindZfbTask and to BindZfbCallback, so the callback
     * receives the same values that were submitted.
     */
    public void bindAlipay(String account, String name) {
        // The spinner is shown before the task starts and is owned by the callback from then on.
        final LoadingDialog loadingDialog = DialogFactory.createSpinner(context);
        loadingDialog.show();
        AsyncUtil.goAsync(new BindZfbTask(this, account, name), new BindZfbCallback(this, loadingDialog, account, name));
    }

    @Override
    public String getPageTitle() {
        // Title text reads "Alipay account" in Chinese.
        return "支付宝账号";
    }

    @Override
    public String getBackText() {
        return null;
    }

    public void initViews() {
        accountHint = findViewById(R.id.zfb_unbind);
        backButton = findViewById(R.id.zfb_info_link);
        saveButton = findViewById(R.id.zfb_bind);
        accountInput = (ClearEditText) findViewById(R.id.zfb_account_input);
        nameInput = (ClearEditText) findViewById(R.id.zfb_name_input);
        // Inputs are prefilled only when a stored Alipay account is non-empty. Otherwise the
        // zfb_unbind view is hidden, so its click handler can only be reached when an account
        // exists.
        final UserInfo user = UserInfo.getDataFromPreferences(context);
        if (!StringUtils.isEmpty(user.getAlipay())) {
            accountInput.setText(user.getAlipay());
            nameInput.setText(user.getAlipayName());
        } else {
            accountHint.setVisibility(View.GONE);
        }
    }

    public void bindListeners() {
        accountHint.setOnClickListener(new BindZfbActionListener(this));
        // The zfb_info_link view, held in backButton, gets OpenBindZfbInfoListener rather than a
        // back action.
        backButton.setOnClickListener(new OpenBindZfbInfoListener(this));
        saveButton.setOnClickListener(new BindZfbSubmitListener(this));
    }

    /**
     * Unlike bindAlipay, this passes no input values: it pairs BindZfbQueryTask with
     * UnbindZfbCallback and gives the callback only the spinner.
     */
    public void unbindAlipay() {
        LoadingDialog loadingDialog = DialogFactory.createSpinner(context);
        loadingDialog.show();
        AsyncUtil.goAsync(new BindZfbQueryTask(this), new UnbindZfbCallback(this, loadingDialog));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // setContentView runs before super.onCreate, so the layout already exists when the
        // TitleBarActivity base setup runs. initViews must precede bindListeners because the
        // listeners are attached to the views it looks up.
        setContentView(R.layout.bind_zfb);
        super.onCreate(bundle);
        initViews();
        bindListeners();
    }
}
