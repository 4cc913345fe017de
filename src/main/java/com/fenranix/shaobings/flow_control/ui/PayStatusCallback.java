/*
 * Turns the order-state result from PayOrderCallable into feedback on the PayActivity. onHandle
 * casts the result, and handlePayResult branches on the error code and then on the pay state. On
 * success it broadcasts the pay-success and flow-refresh intents and flags the home screen for a
 * refresh. While payment is in progress it posts message 1 to statusHandler, and error 9 logs the
 * user out.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.OrderPayState;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class PayStatusCallback extends Callback {
	
	final PayActivity activity;
	
	PayStatusCallback(final PayActivity activity){
		this.activity = activity;
	}
	public void handlePayResult(final Result<OrderPayState> result) {
		// Error 0 means the query itself worked; pay states other than 1, 2 and 9 leave the screen
		// unchanged.
		if (result.getError() == 0) {
			int payState = result.getDatas().getPaystate();
			if (payState == 1) {// 支付中
				activity.showMessage("支付中", activity.getResources().getDrawable(R.drawable.blue_dot));
				activity.findViewById(R.id.btn_pay_query_result).setVisibility(View.GONE);
				// Hands off to statusHandler with message 1 so it can act on the still-pending
				// order.
				activity.statusHandler.sendEmptyMessage(1);
				return;
			}
			if (payState == 2) {// 支付成功
				activity.sendBroadcast(new Intent("FLOW_CONTROL.PAY_SUCCESS"));
				// 发流量刷新广播
				activity.sendBroadcast(new Intent("refresh_flow"));
				HomeMainActivity.pendingRefresh = true;
				// Example: orderPrice "10" with currencyUnit "" shows 已成功支付10元.
				activity.showMessage("已成功支付" + activity.orderPrice + "元"
						+ PayActivity.currencyUnit,
						activity.getResources().getDrawable(R.drawable.blue_dot));
				activity.findViewById(R.id.btn_pay_query_result).setVisibility(View.GONE);
				return;
			}
			if (payState == 9) {// 支付失败
				activity.showMessage("发起订购申请失败", activity.getResources()
						.getDrawable(R.drawable.red_dot));
				return;
			}
			return;
		} else {
			if (result.getError() == 9) {
				UserInfo.loginOut(activity);
				Toast.makeText(
						activity,
						activity.getResources().getString(
								R.string.have_another_login),
						Toast.LENGTH_LONG).show();
			} else {
				activity.showMessage("支付结果会以消息通知您", activity
						.getResources().getDrawable(R.drawable.blue_dot));
				activity.findViewById(R.id.btn_pay_query_result).setVisibility(View.GONE);
			}
		}
	}
	@Override
	public void onHandle(Object result) {
		// Unchecked cast: the result must be a Result<OrderPayState>, as produced by
		// PayOrderCallable.
		handlePayResult((Result<OrderPayState>)result);
		
	}
	
}
