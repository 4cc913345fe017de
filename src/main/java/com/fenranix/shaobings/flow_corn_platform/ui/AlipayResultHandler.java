/*
 * Turns the messages posted after an Alipay payment or check into UI updates on the purchase
 * screen, acting on the FlowCornZhiNengGou1 activity it is built with. A message with what 1
 * carries the raw pay result string, which PayResult parses into a status code that picks the
 * branch. A message with what 2 carries a check result that is only shown in a toast. Any other
 * code is only logged. The success branch sets the activity's doPayAction flag, closes its loading
 * dialog, reports the order as paid and broadcasts FLOW_CONTROL.PAY_SUCCESS.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.pay.demo.PayResult;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.DebugLog;

@SuppressLint("HandlerLeak")
class AlipayResultHandler extends Handler {
	final FlowCornZhiNengGou1 activity;

	AlipayResultHandler(FlowCornZhiNengGou1 activity) {
		this.activity = activity;
	}

	/**
	 * Runs on the looper this handler was created on, so the activity views it touches must belong
	 * to that thread.
	 */
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			DebugLog.log("&&&&&&&&&&case SDK_PAY_FLAG: start");
			// msg.obj is cast straight to String, so a what-1 message must carry the raw pay
			// result string or this throws ClassCastException.
			PayResult payResult = new PayResult((String) msg.obj);
			payResult.getResult();

			String resultStatus = payResult.getResultStatus();

			// 判断resultStatus 为9000则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				DebugLog.log("&&&&&&&&&&case SDK_PAY_FLAG: 9000");
				// doPayAction is set for both 9000 and 8000, so the activity reads a pending
				// confirmation the same way as a payment.
				activity.doPayAction = true;
				DebugLog.log("&&&&&&&&&&case SDK_PAY_FLAG: doPayAction =" + activity.doPayAction);
				// 支付成功
				if (activity.loadingDialog != null) {
					activity.loadingDialog.dismiss();
				}
				// productOrderId is read from the activity at handling time, not stored when the
				// payment started.
				activity.handlePaySuccess(activity.productOrderId);
				// 发送 "支付成功" 的广播
				activity.sendBroadcast(new Intent("FLOW_CONTROL.PAY_SUCCESS"));

			} else {
				// 判断resultStatus 为非"9000"则代表可能支付失败
				// "8000"代表支付结果确认中
				if (TextUtils.equals(resultStatus, "8000")) {
					DebugLog.log("&&&&&&&&&&case SDK_PAY_FLAG: 8000");
					activity.doPayAction = true;
					DebugLog.log("&&&&&&&&&&case SDK_PAY_FLAG: doPayAction =" + activity.doPayAction);
					activity.showMessage("支付结果确认中", activity.getResources().getDrawable(R.drawable.order_pay_success));
					// The status 8000 case also hides the check_result view; the failure case
					// leaves it visible.
					activity.findViewById(R.id.check_result).setVisibility(View.GONE);
				} else {
					DebugLog.log("&&&&&&&&&&case SDK_PAY_FLAG: 支付失败");
					// 其他值视为支付失败
					activity.showMessage("支付失败", activity.getResources().getDrawable(R.drawable.order_pay_failure));
				}
				// Both the pending and the failure case close the dialog here, after the message
				// has been shown.
				if (activity.loadingDialog != null) {
					activity.loadingDialog.dismiss();
				}
			}
			DebugLog.log("&&&&&&&&&&case SDK_PAY_FLAG: end");
			break;
		}
		// msg.obj is joined into the toast text with string concatenation, so a null object shows
		// as "null" rather than throwing.
		case 2: {
			DebugLog.log("&&&&&&&&&&case SDK_CHECK_FLAG: start");
			Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
					.show();
			DebugLog.log("&&&&&&&&&&case doPayAction = " + activity.doPayAction);
			DebugLog.log("&&&&&&&&&&case SDK_CHECK_FLAG: end");
			break;
		}
		// Unknown codes change nothing and only log the current doPayAction value.
		default:
			DebugLog.log("&&&&&&&&&&case default: start");
			DebugLog.log("&&&&&&&&&&case doPayAction = " + activity.doPayAction);
			DebugLog.log("&&&&&&&&&&case default: end");
			break;
		}
	}
}
