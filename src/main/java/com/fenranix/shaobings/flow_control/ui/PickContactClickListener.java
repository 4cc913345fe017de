/*
 * Starts the contact chooser with request code 1, so the hosting BaseActivity's onActivityResult
 * has to look for code 1 to get the picked contact.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.view.View;

class PickContactClickListener implements View.OnClickListener {
    final BaseActivity activity;

    PickContactClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.startActivityForResult(new Intent(this.activity.context, ChooseOneSendContactListActivity.class), 1);
    }
}
