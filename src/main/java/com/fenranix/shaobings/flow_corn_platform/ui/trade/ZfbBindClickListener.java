package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.view.View;

// 支付宝绑定点击事件监听器
class ZfbBindClickListener implements View.OnClickListener {
    final TradeFragment fragment;

    ZfbBindClickListener(TradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.bindZfbActivity();
    }
}
