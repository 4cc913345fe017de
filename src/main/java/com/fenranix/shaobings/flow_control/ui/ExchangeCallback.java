/*
 * Applies a game-coin exchange result on GameCornExchangeActivity: after dismissing the dialog,
 * success lowers the locally stored money, saves it, and refreshes the balance, info and input
 * views.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class ExchangeCallback extends Callback<Result<Integer>> {
	final GameCornExchangeActivity activity;
	private final LoadingDialog dialog;
	private final int amountValue;

	ExchangeCallback(GameCornExchangeActivity activity, LoadingDialog dialog, int amountValue) {
		this.activity = activity;
		this.dialog = dialog;
		this.amountValue = amountValue;
	}

	@Override
	public void onHandle(Result<Integer> result) {
		dialog.dismiss();
		if (result.getError() == 0) {
			UserInfo info = UserInfo.getDataFromPreferences(activity.context);
			// The amount captured at request time is subtracted from the stored money rather than
			// re-read from the server, e.g. money 100 and amountValue 30 gives 70; datas supplies
			// the game-coin balance shown next.
			info.setMoney(info.getMoney() - amountValue);
			info.saveSelfAsJson(activity.context);
			activity.balanceText.setText("" + info.getMoney());
			activity.infoText.setText("游戏币余额:" + result.getDatas());
			activity.amountInput.setText("");
			Toast.makeText(activity.context, "兑换成功", Toast.LENGTH_LONG).show();
		} else if (result.getError() == 9) {
			UserInfo.loginOut(activity.context);
			Toast.makeText(activity.context, activity.getResources().getString(R.string.token_error), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();
		}
	}
}
