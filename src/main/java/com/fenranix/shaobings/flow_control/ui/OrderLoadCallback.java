/*
 * Merges one page of MyOrderListActivity orders into the held list for the current tab, first
 * closing the dialog and ending refreshList's refresh so neither is left showing whatever the
 * outcome.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.OrderItem;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.List;

/**
 * 订单加载结果：第一页替换当前列表，之后的页接在后面
 */
class OrderLoadCallback extends Callback<Result<List<OrderItem>>> {
	final MyOrderListActivity activity;
	private final LoadingDialog dialog;
	private final int lastId;

	OrderLoadCallback(MyOrderListActivity activity, LoadingDialog dialog, int lastId) {
		this.activity = activity;
		this.dialog = dialog;
		this.lastId = lastId;
	}

	@Override
	public void onHandle(Result<List<OrderItem>> result) {
		dialog.dismiss();
		activity.refreshList.onRefreshComplete();
		if (result.getError() == 0) {
			activity.ensureOrders(activity.currentTab);
			List<OrderItem> orders = activity.getOrders(activity.currentTab);
			// The list is cleared only when lastId is Integer.MAX_VALUE; with lastId 120 the
			// returned page is appended to the orders already held.
			if (lastId == Integer.MAX_VALUE) {
				orders.clear();
			}
			// A null datas leaves the list as it was, or empty after a first-page clear, and the
			// view is still reloaded.
			if (result.getDatas() != null) {
				orders.addAll(result.getDatas());
			}
			activity.loadCurrentOrders();
		} else if (result.getError() == 9) {
			UserInfo.loginOut(activity.context);
			Toast.makeText(activity.context, activity.context.getResources().getString(R.string.token_error), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();
		}
	}
}
