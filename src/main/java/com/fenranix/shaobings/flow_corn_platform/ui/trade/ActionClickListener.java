/*
 * Forwards a click on the view it is attached to into the owning TuoguanFragment's submit method.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.view.View;

//操作按钮点击事件监听器
class ActionClickListener implements View.OnClickListener {
    final TuoguanFragment fragment;

    ActionClickListener(TuoguanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.submit();
    }
}
