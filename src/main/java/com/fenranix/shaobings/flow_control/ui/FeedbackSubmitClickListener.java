/*
 * Click handler for the feedback submit button. It disables the button and trims the input, then
 * either warns that the input is empty or submits it. The contact sent is the mobile number from
 * the UserInfo saved in preferences. The button is enabled again on both paths.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.bean.UserInfo;

/**
 * 反馈提交点击事件监听
 */
class FeedbackSubmitClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSubmitClickListener(FeedbackActivity paramFeedbackActivity) {
        this.activity = paramFeedbackActivity;
    }

    public void onClick(View paramView) {
        this.activity.submitButton.setEnabled(false);
        String str = this.activity.contentInput.getText().toString().trim();
        // Whitespace-only input such as "   " trims to "" and takes this branch.
        if ("".equals(str) || str == null) {
            Toast.makeText(this.activity.context, "还没输入意见或建议", 0).show();
            this.activity.submitButton.setEnabled(true);
        } else {
            UserInfo localUserInfo = UserInfo.getDataFromPreferences(this.activity.context);
            // The mobile number goes first as the contact and the text second. The button is
            // re-enabled as soon as submitFeedback returns.
            this.activity.submitFeedback(localUserInfo.getMobile(), str);
            this.activity.submitButton.setEnabled(true);
        }
    }
}
