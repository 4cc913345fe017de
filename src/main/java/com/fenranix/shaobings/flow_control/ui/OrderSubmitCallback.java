/*
 * Handles the result of an exchange-order submission for FlowCornExchangeActivity, using its
 * context, selected product and balance text. onHandle casts the incoming object to
 * Result<FluxExchangeOrder> and passes it to onOrderSubmitted. That method closes the loading
 * dialog and branches on the error code: 0 updates the stored balance, 9 logs the user out, and
 * anything else shows a failure toast.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.FluxExchangeOrder;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.utils.event.EventBus;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

/**
 * 兑换回调
 */
class OrderSubmitCallback extends Callback {

    final FlowCornExchangeActivity activity;
    private final LoadingDialog progressDialog;

    OrderSubmitCallback(FlowCornExchangeActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        progressDialog = dialog;
    }

    public void onOrderSubmitted(Result<FluxExchangeOrder> result) {
        // The dialog is optional, so a null one is skipped.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (result.getError() == 0) {
            activity.queryProduct(result.getDatas().getOrderid());
            //更新余额
            UserInfo info = UserInfo.getDataFromPreferences(activity.context);
            // Deducts the price locally rather than refetching the balance; intValue truncates, so
            // a price of 12.9 takes 12 off.
            info.setMoney(info.getMoney() - activity.selectedProduct.getMprice().intValue());
            info.saveSelfAsJson(activity.context);
            // Shows the unlocked money, not the total just saved.
            activity.balanceText.setText(String.valueOf(info.getUnlockMoney()));
        } else if (result.getError() == 9) {
            UserInfo.loginOut(activity.context);
            Toast.makeText(activity.context, activity.context.getResources().getString(R.string.err_info_error),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity.context, "提交兑换申请失败", Toast.LENGTH_LONG).show();
        }
        // Posted after every branch, including failures.
        EventBus.getInstance().post("refresh_flow");
    }

    @Override
    public void onHandle(Object data) {
        // Unchecked cast: any other object type throws ClassCastException here.
        onOrderSubmitted((Result<FluxExchangeOrder>) data);
    }
}
