/*
 * Click listener that finishes the Activity it was built with, whatever view was clicked.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.app.Activity;
import android.view.View;

/**
 * 标题栏返回：关闭当前页面
 */
class BackClickListener implements View.OnClickListener {
    final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
