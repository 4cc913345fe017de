/*
 * Handles the prepay Result on the activity: it first dismisses the activity's loading dialog,
 * then on error code 0 pays according to the selected adapter position, on code 9 logs the user
 * out with a token-error toast, and on any other code toasts the server message.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.content.Context;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.bean.TradeOrder;

class SmartBuyPrepayCallback extends Callback<Result<TradeOrder>> {

	final FlowCornZhiNengGou1 activity;
	private final Context context;

	SmartBuyPrepayCallback(FlowCornZhiNengGou1 activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	public void onHandle(Result<TradeOrder> result) {
        handlePrepayResult(result);
	}

    public void handlePrepayResult(Result<TradeOrder> result) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (result.getError() == 0) {
            // Position 0 pays without a prepay id, position 1 pays with one, and any other
            // position does nothing even on success.
            if (activity.payAdapter.getSelectedIndex() == 0) {
                activity.pay(null);
            } else if (activity.payAdapter.getSelectedIndex() == 1) {
                // The id is cached on the activity and taken from this result only when none is
                // stored yet, so later successful results reuse the first id.
                if (activity.prepayId == null) {
                    activity.prepayId = (result.getDatas()).getPrepayid();
                }
                activity.payWithPrepayId(activity.prepayId);
            }
        } else if (result.getError() == 9) {
            UserInfo.loginOut(activity);
            Toast.makeText(activity, activity.getResources().getString(R.string.id_token_error), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, result.getErrormsg(), Toast.LENGTH_LONG).show();
        }
    }
}
