/*
 * Checks the BuyFragment form when submit is clicked. The mobile number must fully match the
 * pattern from the mobile_regexp string resource, and at least one coin must be selected;
 * otherwise a toast explains the problem. Only when both checks pass does it call submitOrder.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.view.View;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 提交按钮点击事件监听器
class SubmitClickListener implements View.OnClickListener {
    final BuyFragment fragment;

    SubmitClickListener(BuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        //禁用按钮，防止重复点击
        fragment.submitButton.setEnabled(false);

        //校验数据
        String mobile = fragment.mobileView.getText().toString();
        String mobileRegEx = fragment.getString(R.string.mobile_regexp);
        Pattern mobilePattern = Pattern.compile(mobileRegEx);
        Matcher matcher = mobilePattern.matcher(mobile);
        // matches() requires the whole input to fit the pattern, so a valid number with extra
        // characters fails.
        if(!matcher.matches()) {
            Toast.makeText(fragment.activity, "手机号格式不正确", Toast.LENGTH_SHORT).show();
            fragment.submitButton.setEnabled(true);
        } else if(fragment.selectedCoins <= 0) {
            Toast.makeText(fragment.activity, "请选择流量币", Toast.LENGTH_SHORT).show();
            fragment.submitButton.setEnabled(true);
        } else {
            fragment.submitOrder();
            // The button is re-enabled on every branch once the handler finishes.
            fragment.submitButton.setEnabled(true);
        }
    }
}
