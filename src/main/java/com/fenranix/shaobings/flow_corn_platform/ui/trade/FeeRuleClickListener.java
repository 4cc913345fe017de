/*
 * Shows a fixed message dialog about the fee and custody rules when the attached view is clicked,
 * using the owning TuoguanFragment's activity as context. The dialog title and body are built
 * inline from string literals.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.view.View;

import com.fenranix.shaobings.flow_control.widget.DialogFactory;

//手续费点击事件监听器
class FeeRuleClickListener implements View.OnClickListener {
    final TuoguanFragment fragment;

    FeeRuleClickListener(TuoguanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        DialogFactory.showMessage(
                0,
                fragment.activity,
                "关于手续费/托管规则",
                "<strong>关于手续费</strong><br />" + "根据支付平台规定，平台付款到卖家支付宝账号时需要收取用户一定比率的服务费。" + "单笔费率：0.5%，最低1元/笔，最高25/笔<br /><br />" + "<strong>托管规则</strong><br />" + "买家将指定数量流量币以指定的价格托管到平台，其他用户购买成功后，平台将交易所得款（托管金额-手续费）" + "在2个工作日内支付给卖家"
        );
    }
}
