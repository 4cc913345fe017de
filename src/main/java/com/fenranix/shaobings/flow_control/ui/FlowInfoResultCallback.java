/*
 * Fills the three total labels of FlowCornDetailActivity from a GetFluxMInfoBean result. With
 * error code 0 it writes emoney minus umoney, emoney and umoney into firstTotalText,
 * secondTotalText and yearTotalText. Code 9 logs the user out with the token error toast, and
 * other codes toast the server's message.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetFluxMInfoBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;

/**
 * 积分信息调用的结果
 */
 class FlowInfoResultCallback extends Callback<Result<GetFluxMInfoBean>> { 
 final FlowCornDetailActivity activity;

 FlowInfoResultCallback(FlowCornDetailActivity paramFlowCornDetailActivity) {
 this.activity = paramFlowCornDetailActivity; 
}

 public void handleFluxInfoResult(Result<GetFluxMInfoBean> paramResult) {
 if (paramResult.getError() == 0) {
 GetFluxMInfoBean localGetFluxMInfoBean = paramResult.getDatas();
 // A successful result with no data leaves all three labels unchanged.
 if (localGetFluxMInfoBean != null) {
 // Example: emoney 500 and umoney 120 show 380 here, 500 in secondTotalText and 120 in
 // yearTotalText.
 this.activity.firstTotalText.setText(String.valueOf(localGetFluxMInfoBean.getEmoney().intValue() - localGetFluxMInfoBean.getUmoney().intValue()));
 this.activity.secondTotalText.setText(String.valueOf(localGetFluxMInfoBean.getEmoney()));
 this.activity.yearTotalText.setText(String.valueOf(localGetFluxMInfoBean.getUmoney()));
 }
 }
 else if (paramResult.getError() == 9) {
 UserInfo.loginOut(this.activity.context);
 Toast.makeText(this.activity.context, this.activity.context.getResources().getString(R.string.token_error), 1).show();
 } else {
 Toast.makeText(this.activity.context, paramResult.getErrormsg(), 1).show();
 }
 }

 public void onHandle(Result<GetFluxMInfoBean> paramResult) {
 handleFluxInfoResult(paramResult);
 }
}
