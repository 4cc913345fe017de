/*
 * Callable that fetches the robot opponent's info through DbProxyApi.getPkRobot2, using the
 * activity's context; call() returns that Result unchanged for the async runner.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.PkRobotInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class FetchUserInfoCallable implements Callable {
    final FlowCornGamePkActivity activity;

    FetchUserInfoCallable(FlowCornGamePkActivity activity) {
        this.activity = activity;
    }

    public Result<PkRobotInfo> fetchUserInfo() {
        return DbProxyApi.getPkRobot2(this.activity.context);
    }

    @Override
    public Object call() {
        return fetchUserInfo();
    }
}
