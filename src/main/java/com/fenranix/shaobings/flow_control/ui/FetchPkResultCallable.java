/*
 * Callable that asks DbProxyApi.pkRobot for the outcome of a pk against the current robot. At call
 * time it reads the robot's mobile, the bet slider's chip amount and the selected type from the
 * activity.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.PkRobotResult;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

import java.util.concurrent.Callable;

class FetchPkResultCallable implements Callable {
    final FlowCornGamePkActivity activity;

    FetchPkResultCallable(FlowCornGamePkActivity activity) {
        this.activity = activity;
    }

    public OpResult<PkRobotResult> fetchPkResult() {
        return DbProxyApi.pkRobot(this.activity.context, this.activity.robotInfo.getMobile(), this.activity.betSlider.getChip().intValue(), this.activity.getSelectedType());
    }

    @Override
    public Object call() {
        return fetchPkResult();
    }
}
