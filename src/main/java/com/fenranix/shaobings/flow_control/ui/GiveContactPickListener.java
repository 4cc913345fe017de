/*
 * Validates the gift form before giving coins. The phone must match the mobile pattern resource
 * and equal the confirmation field, and the amount must be positive and no more than the stored
 * unlockable balance. The first failed check shows a short toast (0 is Toast.LENGTH_SHORT) and
 * stops; only when all pass does it call giveFlow.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.FlowUtils;
import com.fenranix.shaobings.flow_control.utils.StringUtils;

import java.util.regex.Pattern;

/**
 * 赠送按钮：检查手机号、确认手机号和数量后赠送
 */
class GiveContactPickListener implements View.OnClickListener {
    final FlowCornGiveActivity activity;

    GiveContactPickListener(FlowCornGiveActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String phone = this.activity.phoneEdit.getText().toString();
        String amountText = this.activity.amountInput.getText().toString();
        if (!Pattern.compile(this.activity.getString(R.string.settings_field_mobile_pattern)).matcher(phone).matches()) {
            Toast.makeText(this.activity.context, "手机号格式不正确", 0).show();
            return;
        }
        if (!phone.equals(this.activity.phoneInput.getText().toString())) {
            Toast.makeText(this.activity.context, "两次输入的手机号不一致", 0).show();
            return;
        }
        // Empty text counts as 0, which the next check rejects.
        int amount = StringUtils.isEmpty(amountText) ? 0 : Integer.parseInt(amountText);
        if (amount <= 0) {
            Toast.makeText(this.activity.context, "请输入赠送的流量币数量", 0).show();
            return;
        }
        if (amount > UserInfo.getDataFromPreferences(this.activity.context).getUnlockMoney()) {
            Toast.makeText(this.activity.context, "可赠送的流量币不足", 0).show();
            return;
        }
        // A new token is made on each tap that passes every check.
        this.activity.giveFlow(phone, amount, FlowUtils.generateToken());
    }
}
