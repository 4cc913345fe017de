/*
 * Shows the GameMoney balance in GameCornExchangeActivity's infoText on error 0, clears the stored
 * login with the token_error toast on error 9, and toasts errormsg otherwise; unlike
 * ExchangeCallback it has no dialog to dismiss.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GameMoney;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class UserDataCallback extends Callback<Result<GameMoney>> {
	final GameCornExchangeActivity activity;

	UserDataCallback(GameCornExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHandle(Result<GameMoney> result) {
		if (result.getError() == 0) {
			activity.infoText.setText("游戏币余额:" + result.getDatas().getMoney());
		} else if (result.getError() == 9) {
			UserInfo.loginOut(activity.context);
			Toast.makeText(activity.context, activity.getResources().getString(R.string.token_error), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();
		}
	}
}
