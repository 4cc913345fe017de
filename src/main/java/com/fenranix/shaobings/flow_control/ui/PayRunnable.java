/*
 * Runnable that makes the payment call for the given order info string on whatever thread runs it.
 * It then posts the SDK's result string to the activity's resultHandler as a message with what 1.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
    final PayActivity activity;
    private final String payInfo;

    PayRunnable(final PayActivity activity, final String payInfo){
        super();
        this.activity = activity;
        this.payInfo = payInfo;
    }
    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.resultHandler.sendMessage(msg);
    }
}
