/*
 * Sends a click on its view to TuoguanFragment.bindZfbActivity, the same call ZfbBindClickListener
 * makes.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.view.View;

// 跳转绑定支付宝
class ZfbBindAltClickListener implements View.OnClickListener {
    final TuoguanFragment fragment;

    ZfbBindAltClickListener(TuoguanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.bindZfbActivity();
    }
}
