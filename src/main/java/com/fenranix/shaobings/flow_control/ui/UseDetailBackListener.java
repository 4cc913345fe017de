/*
 * Reuses BackClickListener's behaviour unchanged for FlowUseDetailActivity.
 */
package com.fenranix.shaobings.flow_control.ui;

/**
 * 点击空白状态区返回
 */
class UseDetailBackListener extends BackClickListener {

    UseDetailBackListener(FlowUseDetailActivity activity) {
        super(activity);
    }
}
