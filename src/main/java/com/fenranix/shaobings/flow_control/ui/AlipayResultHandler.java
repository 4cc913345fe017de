/*
 * Handler that turns messages into feedback on a payment screen, running on the thread whose
 * Looper it is bound to. A message with what 1 carries a raw payment result string, whose parsed
 * status leads to the order check plus a broadcast, a pending notice or a failure notice; what 2
 * shows its payload in a short toast.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;

class AlipayResultHandler extends Handler {

	final PayZfbActivity1 activity;

	AlipayResultHandler(final PayZfbActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1: {
			// msg.obj must be a String here, or the cast throws ClassCastException.
			com.alipay.sdk.pay.demo.PayResult payResult = new com.alipay.sdk.pay.demo.PayResult((String) msg.obj);

			payResult.getResult();
			String resultStatus = payResult.getResultStatus();

			// resultStatus 为“9000”代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				// 查单
				activity.handlePaySuccess(activity.productOrderId);
				// 发支付成功广播
				activity.sendBroadcast(new Intent("FLOW_CONTROL.PAY_SUCCESS"));
			} else {
				// "8000"代表支付结果确认中
				if (TextUtils.equals(resultStatus, "8000")) {
					// Neither the pending nor the failure branch checks the order or sends the
					// broadcast; both only show a message with a coloured dot.
					activity.showMessage("支付结果确认中", activity.getResources().getDrawable(R.drawable.blue_dot));
				} else {
					activity.showMessage("支付失败", activity.getResources().getDrawable(R.drawable.red_dot));
				}
			}
			break;
		}
		case 2: {
			Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
					.show();
			break;
		}
		default:
			break;
		}
	}
}
