/*
 * Checks the recharge form and starts a recharge for the chosen payment method.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.ui.HomeMainActivity;

class RechargeClickListener implements View.OnClickListener
{
    final RechargeFragment fragment;

    RechargeClickListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // The count label's tag holds the amount as a string, and zero means no amount was
        // entered.
        if (Float.parseFloat((String)fragment.countLabel.getTag()) == 0) {
            Toast.makeText(fragment.activity, "请输入充值数量", Toast.LENGTH_SHORT).show();
            return;
        } else if (fragment.paymentAdapter.getSelectedIndex() == 0) {
            // Index 0 selects method 1 and index 1 selects method 2. Both pass the typed amount
            // and ten times that amount, so an input of 5 calls recharge(5, 50, 1).
            int i = Integer.parseInt(fragment.amountInput.getText().toString());
            // Sets the static HomeMainActivity.pendingRefresh flag before the recharge is started.
            HomeMainActivity.pendingRefresh = true;
            fragment.recharge(Integer.valueOf(i), Integer.valueOf(i * 10), 1);
            return;
        } else if (fragment.paymentAdapter.getSelectedIndex() == 1) {
            int i = Integer.parseInt(fragment.amountInput.getText().toString());
            HomeMainActivity.pendingRefresh = true;
            fragment.recharge(Integer.valueOf(i), Integer.valueOf(i * 10), 2);
        } else {
            // Any other index means no payment method has been picked.
            Toast.makeText(fragment.activity, "请选择支付方式", Toast.LENGTH_SHORT).show();
        }
    }
}
