/*
 * Click handler for the pk button. It checks the selection before starting a match: a type index
 * of -1 or below, or a chip of 0 or less, only shows a toast. With no pkMobile it checks the free
 * balance through DbProxyApi behind a spinner. Otherwise it shows the searching state and starts a
 * fake connect with the chip amount.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class PkButtonClickListener implements View.OnClickListener {
    final FlowCornGamePkActivity activity;

    PkButtonClickListener(FlowCornGamePkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.getSelectedType() <= -1) {
            Toast.makeText(this.activity.context, "", 0).show();
        } else if (this.activity.betSlider.getChip().intValue() <= 0) {
            Toast.makeText(this.activity.context, "\u8bf7\u9009\u62e9\u4e0b\u6ce8\u91d1\u989d", 0).show();
        } else if (StringUtils.isEmpty(this.activity.pkMobile)) {
            // The same spinner goes to both the success and the failure callback, so either
            // outcome can dismiss it.
            LoadingDialog loadingDialog = DialogFactory.createSpinner(this.activity.context);
            loadingDialog.show();
            DbProxyApi.getFreeBalance(loadingDialog, this.activity, UserInfo.getTokenFLowBlank(this.activity.context), this.activity.betSlider.getChip().intValue(), "", new PkLaunchSuccessCallback(this, loadingDialog), new PkLaunchFailureCallback(this, loadingDialog));
        } else {
            this.activity.showSearching();
            this.activity.retryDelay(2);
            this.activity.startFakePkConnect(this.activity.betSlider.getChip().intValue());
        }
    }
}
