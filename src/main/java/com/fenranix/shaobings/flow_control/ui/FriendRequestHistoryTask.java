/*
 * Wraps the friend-request history query as a Callable so an executor can run it; its result type
 * is the one FriendRequestHistoryCallback handles.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.GetRequestFriendsBean;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

class FriendRequestHistoryTask implements Callable<Result<List<GetRequestFriendsBean>>> {
    final FlowCornGetRequestFriendHistoryActivity activity;

    FriendRequestHistoryTask(FlowCornGetRequestFriendHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads activity.context when the task runs, not when it is built, and returns the DbProxyApi
     * result unchanged.
     */
    public Result<List<GetRequestFriendsBean>> loadHistory() {
        return DbProxyApi.getRequestFriends2(this.activity.context);
    }

    public Result<List<GetRequestFriendsBean>> call() {
        return loadHistory();
    }
}
