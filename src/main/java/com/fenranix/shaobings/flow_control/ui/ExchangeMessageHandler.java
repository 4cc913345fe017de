/*
 * Handler that writes each message's obj, cast to String, into the exchange screen's areaText.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 兑换Handler消息
 */
 class ExchangeMessageHandler extends Handler { 
 final FlowCornExchangeActivity activity;

 ExchangeMessageHandler(FlowCornExchangeActivity paramFlowCornExchangeActivity)
 {
 this.activity = paramFlowCornExchangeActivity;
 }

 public void handleMessage(Message paramMessage)
 {
 // The what field is ignored. A non-String obj throws ClassCastException here.
 String str = (String)paramMessage.obj;
 this.activity.areaText.setText(str);
 } 
}
