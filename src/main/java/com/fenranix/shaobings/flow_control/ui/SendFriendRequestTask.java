/*
 * Callable that sends a friend request for the mobile number fixed at construction. It reads
 * activity.context only when call runs and returns DbProxyApi's Result unchanged.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class SendFriendRequestTask implements Callable<Result<String>> {
    final FlowCornGetRequestFriendActivity activity;
    private final String mobile;

    SendFriendRequestTask(FlowCornGetRequestFriendActivity activity, String mobile) {
        this.activity = activity;
        this.mobile = mobile;
    }

    public Result<String> sendRequest() {
        return DbProxyApi.requestFriend2(this.activity.context, this.mobile);
    }

    public Result<String> call() {
        return sendRequest();
    }
}
