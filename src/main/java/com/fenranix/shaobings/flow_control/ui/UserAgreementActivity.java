/*
 * Shows the user agreement screen, with its own title and no action text. onCreate sets the
 * layout, builds a progress dialog with a wait message and binds the agreement text view.
 * initExtras and bindListeners do nothing. agreementText and progressDialog are package-visible,
 * and UserAgreementHandler is built with this activity.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;

/**
 * 用户协议
 */
public class UserAgreementActivity extends TitleActivity {

    private UserAgreementActivity self;
    TextView agreementText;
    ProgressDialog progressDialog;
    private Handler handler = new UserAgreementHandler(this);

    @Override
    public String getTitleText() {
        return "用户协议";
    }

    @Override
    public String getActionText() {
        return "";
    }

    private void initExtras() {
    }

    public void bindViews() {
        agreementText = ((TextView) findViewById(R.id.agreementTextId));
    }

    public void bindListeners() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.user_agreement);
        super.onCreate(savedInstanceState);

        self = this;
        // The dialog is tied to this activity and only gets its message here; it is not shown in
        // this class.
        progressDialog = new ProgressDialog(self);
        progressDialog.setMessage("请稍后...");

        bindViews();
        bindListeners();
        initExtras();
    }
}
