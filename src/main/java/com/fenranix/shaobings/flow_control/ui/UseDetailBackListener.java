package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

/**
 * 点击空白状态区返回
 */
class UseDetailBackListener implements View.OnClickListener {
    final FlowUseDetailActivity activity;

    UseDetailBackListener(FlowUseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
