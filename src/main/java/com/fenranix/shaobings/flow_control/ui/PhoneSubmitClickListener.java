/*
 * Checks the typed phone number against the mobile pattern from string resources and rejects the
 * user's own stored number. Any other valid number is handed to sendInvite on the friend-request
 * activity.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;

import java.util.regex.Pattern;

class PhoneSubmitClickListener implements View.OnClickListener {
    final FlowCornGetRequestFriendActivity activity;

    PhoneSubmitClickListener(FlowCornGetRequestFriendActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The submit button is disabled during the check, and each of the three exits below turns
        // it back on.
        this.activity.submitButton.setEnabled(false);
        String phone = this.activity.phoneInput.getText().toString();
        if (Pattern.compile(this.activity.getString(R.string.settings_field_mobile_pattern)).matcher(phone).matches()) {
            UserInfo user = UserInfo.getDataFromPreferences(this.activity.context);
            // The number is compared with the mobile saved in preferences; a match shows a toast
            // saying it cannot be the user's own number.
            if (phone.equals(user.getMobile())) {
                Toast.makeText(this.activity.context, "不能是自己的手机号", 0).show();
                this.activity.submitButton.setEnabled(true);
                return;
            }
            this.activity.sendInvite(phone);
            this.activity.submitButton.setEnabled(true);
            return;
        }
        Toast.makeText(this.activity.context, "手机号格式不正确", 0).show();
        this.activity.submitButton.setEnabled(true);
    }
}
