/*
 * call passes the activity context, order type and paging cursor lastId to DbProxyApi.getMyOrders2
 * and returns its Result; OrderLoadCallback holds its own lastId to choose between replacing and
 * appending.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.OrderItem;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 加载我的订单（一页：id小于lastId的订单）
 */
class OrderLoadTask implements Callable<Result<List<OrderItem>>> {
	final MyOrderListActivity activity;
	private final int type;
	private final int lastId;

	OrderLoadTask(MyOrderListActivity activity, int type, int lastId) {
		this.activity = activity;
		this.type = type;
		this.lastId = lastId;
	}

	@Override
	public Result<List<OrderItem>> call() throws Exception {
		return DbProxyApi.getMyOrders2(activity.context, type, lastId);
	}
}
