/*
 * Clears both the per-app and the total flow tables, then calls loadAppsFlow so the list shows the
 * emptied data.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

import com.fenranix.shaobings.flow_control.database.AppFluxDao;
import com.fenranix.shaobings.flow_control.database.TotalFlowDao;

/**
 * 清空流量记录，重新显示
 */
class UseDetailClearListener implements View.OnClickListener {
    final FlowUseDetailActivity activity;

    UseDetailClearListener(FlowUseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppFluxDao.getInstance(activity.context).clearFlows();
        TotalFlowDao.getInstance(activity.context).clearAll();
        // Must run after both clears, or the list would be rebuilt from rows that are about to be
        // deleted.
        this.activity.loadAppsFlow();
    }
}
