/*
 * Second step of a gift on FlowCornGiveActivity: once the order exists, this callback passes its
 * order id and the phone to activity.sendGift, handing over the same loading dialog.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.LargessOrder;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

/**
 * 转赠订单已建立：确认转赠，成功后扣减本地流量币并刷新显示
 */
class GiveCallback extends Callback<Result<LargessOrder>> {
    final FlowCornGiveActivity activity;
    private final LoadingDialog dialog;
    final int amount;
    private final String phone;

    GiveCallback(FlowCornGiveActivity activity, LoadingDialog dialog, int amount, String phone) {
        this.activity = activity;
        this.dialog = dialog;
        this.amount = amount;
        this.phone = phone;
    }

    public void onHandle(Result<LargessOrder> data) {
        if (data.getError() == 0) {
            // The dialog is passed to sendGift instead of being dismissed, and the return skips
            // the dismiss below, so this class does not close it on the success path.
            this.activity.sendGift(this.phone, data.getDatas().getOrderid(), this.dialog, new Callback<String>() {
                public void onHandle(String result) {
                    UserInfo user = UserInfo.getDataFromPreferences(activity.context);
                    // The inner callback deducts the captured amount from the stored money and
                    // saves it, then shows getUnlockMoney, not getMoney, in moneyView.
                    user.setMoney(user.getMoney() - amount);
                    user.saveSelfAsJson(activity.context);
                    activity.moneyView.setText(String.valueOf(user.getUnlockMoney()));
                    activity.amountInput.setText("");
                    // The literal 1 equals Toast.LENGTH_LONG.
                    Toast.makeText(activity.context, "赠送成功", 1).show();
                }
            });
            return;
        }
        this.dialog.dismiss();
        if (data.getError() == 9) {
            UserInfo.loginOut(this.activity.context);
            Toast.makeText(this.activity.context, this.activity.context.getResources().getString(R.string.token_error), 1).show();
        } else {
            Toast.makeText(this.activity.context, data.getErrormsg(), 1).show();
        }
    }
}
