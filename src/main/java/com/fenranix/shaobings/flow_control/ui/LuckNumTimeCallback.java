/*
 * Shows how many players have joined the current round and how many places remain, and stores that
 * remainder in activity.pendingCount. A nonzero error code only shows the server's message.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.bean.GetLuckNumTimeBean;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class LuckNumTimeCallback extends Callback {

	final FlowCornGameLuckNumActivity activity;

	LuckNumTimeCallback(FlowCornGameLuckNumActivity activity) {
		this.activity = activity;
	}
	
	public void handleTimeResult(Result<GetLuckNumTimeBean> result) {
		if (result.getError() == 0) {
			activity.countdownView.setVisibility(View.VISIBLE);
			activity.countdownView.setText("此轮共"
					+ result.getDatas().getGames()
					+ "位玩家加入游戏,还有"
					+ (result.getDatas().getTotal() - result
							.getDatas().getGames()) + "个位置空缺");
			activity.pendingCount = result.getDatas().getTotal()
					- result.getDatas().getGames();
		} else {
			Toast.makeText(activity.context, result.getErrormsg(),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onHandle(Object result) {
		this.handleTimeResult((Result<GetLuckNumTimeBean>)result);
	}
	
	
	
}
