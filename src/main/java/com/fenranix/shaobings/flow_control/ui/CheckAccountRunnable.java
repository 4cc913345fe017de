/*
 * Runnable for a background thread that asks the payment SDK's PayTask whether an account exists,
 * then posts the boolean, boxed into obj, to the activity's resultHandler as a message with what
 * 2.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class CheckAccountRunnable implements Runnable {
    final PayActivity activity;
    CheckAccountRunnable(final PayActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask payTask = new PayTask(activity);
        // 调用查询接口，获取查询结果
        boolean isExist = payTask.checkAccountIfExist();

        Message msg = new Message();
        msg.what = 2;
        msg.obj = isExist;
        activity.resultHandler.sendMessage(msg);
    }
}
