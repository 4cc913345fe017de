/*
 * On a tap, starts PayZfbActivity1 from the adapter's context, passing order id, product name,
 * description and unit price as extras. The values are constants, so every package row opens the
 * same order.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fenranix.shaobings.flow_control.ui.PayZfbActivity1;

class PayClickListener implements View.OnClickListener {

	final FluxPackageAdapter adapter;
	PayClickListener(FluxPackageAdapter fluxPackageAdapter) {
		this.adapter = fluxPackageAdapter;
	}

	@Override
	public void onClick(View v) {
		// 调用支付宝充值
		Intent intent = new Intent();
		intent.setClass(adapter.context, PayZfbActivity1.class);
		intent.putExtra("product_order_id","345345345345453"); // 订单号
		intent.putExtra("product_subject","测试商品名称"); // 商品名称
		intent.putExtra("product_desc","测试商品描述"); // 产品描述
		intent.putExtra("order_price","0.01"); // 商品单价
		adapter.context.startActivity(intent);

	}

}
