/*
 * Sends a click on its view to TuoguanFragment.bindZfbActivity, the same call
 * ZfbBindAltClickListener makes.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.view.View;

// 支付宝绑定点击事件监听器
class ZfbBindClickListener implements View.OnClickListener {
    final TuoguanFragment fragment;

    ZfbBindClickListener(TuoguanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.bindZfbActivity();
    }
}
