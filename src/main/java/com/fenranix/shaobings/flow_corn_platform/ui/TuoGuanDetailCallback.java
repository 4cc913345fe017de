/*
 * Fills the detail screen of TuoGuanListDetialActivity from a MySellOrder Result such as the one
 * TuoGuanDetailTask returns. The dialog passed in is dismissed first whatever the outcome; error 0
 * writes the order fields into the activity's views, error 9 logs out through the activity's
 * context with the token-error toast, and any other code shows the server message.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_corn_platform.bean.MySellOrder;

class TuoGuanDetailCallback extends Callback<Result<MySellOrder>> {

	final TuoGuanListDetialActivity activity;
	private final LoadingDialog loadingDialog;

	TuoGuanDetailCallback(TuoGuanListDetialActivity activity, LoadingDialog loadingDialog) {
		this.activity = activity;
		this.loadingDialog = loadingDialog;
	}

    @Override
    public void onHandle(Result<MySellOrder> result) {
        showOrder(result);
    }

    public void showOrder(Result<MySellOrder> result) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (result.getError() == 0) {
            MySellOrder orderBean2 = result.getDatas();
            // Fields go to views as written here, not by matching names: buyer into titleView,
            // buyorder into sellerView, fluxm into statusView, the state label into timeView and
            // ctime into amountView.
            activity.titleView.setText(orderBean2.getBuyer());
            activity.sellerView.setText(String.valueOf(orderBean2.getBuyorder()));
            activity.statusView.setText(String.valueOf(orderBean2.getFluxm()));
            activity.timeView.setText(String.valueOf(activity.statusText(orderBean2.getState())));
            activity.amountView.setText(String.valueOf(orderBean2.getCtime()));
            // Price is treated as hundredths, so a price of 1250 shows as "￥12.5元".
            String string = "￥" + orderBean2.getPrice() / 100.0f + "元";
            activity.priceView.setText(string);
            // Shows price minus commission with the commission in brackets; price 1250 and
            // commission 50 give "￥12.0(手续费￥0.5)".
            activity.subjectView.setText("￥" + (orderBean2.getPrice() - orderBean2.getCommision()) / 100.0f + "(手续费￥" + orderBean2.getCommision() / 100.0f + ")");
            activity.orderNoView.setText(String.valueOf(orderBean2.getId()));
            // Rectype 1 and 2 each pick a fixed payment label; any other value leaves feeView as
            // it was.
            if (1 == orderBean2.getRectype()) {
                activity.feeView.setText("支付宝");
            } else if (2 == orderBean2.getRectype()) {
                activity.feeView.setText("微信");
            }
        } else if (result.getError() == 9) {
            UserInfo.loginOut(activity.context);
            Toast.makeText(activity.context, activity.context.getResources().getString(R.string.id_token_error), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();
        }
    }

}
