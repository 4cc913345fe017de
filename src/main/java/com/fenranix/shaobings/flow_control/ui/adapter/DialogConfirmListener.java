/*
 * On confirm, closes the dialog, shows a spinner, and asks DbProxyApi.getFreeBalance to charge 20
 * using the token stored in preferences. The PayCallback carries the position, buyId and spinner
 * so the purchase can be finished after a successful charge.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class DialogConfirmListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    private final int position;
    private final int buyId;

    DialogConfirmListener(ConfirmDialog dialog, int position, int buyId) {
        this.dialog = dialog;
        this.position = position;
        this.buyId = buyId;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        LoadingDialog loadingDialog = DialogFactory.createSpinner(dialog.adapter.context);
        loadingDialog.show();
        // The adapter's context is cast to Activity, so this only works when the adapter was built
        // with an Activity.
        DbProxyApi.getFreeBalance(loadingDialog, (Activity) dialog.adapter.context, UserInfo.getDataFromPreferences(dialog.adapter.context).getToken_flow_bank(), 20, "足球竞猜查看高手", new PayCallback(this, position, buyId, loadingDialog), null);
    }
}
