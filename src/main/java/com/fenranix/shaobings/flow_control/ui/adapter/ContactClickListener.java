/*
 * Contact row tap: puts the chosen contact from ContactAdapter's static list under ContactBean,
 * sets result code 1 and finishes the activity.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 选中一个联系人：以结果码1把它交回给打开通讯录的页面
 */
class ContactClickListener implements View.OnClickListener {
    final ContactAdapter adapter;
    private final int position;

    ContactClickListener(ContactAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        // The adapter's context must be the Activity itself; any other Context fails this cast.
        Activity activity = (Activity) this.adapter.context;
        Intent intent = new Intent();
        intent.putExtra("ContactBean", ContactAdapter.contacts.get(this.position));
        activity.setResult(1, intent);
        activity.finish();
    }
}
