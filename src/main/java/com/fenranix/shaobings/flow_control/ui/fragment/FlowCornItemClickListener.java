/*
 * Handles taps on the flow-corn list by routing each row position to a destination. Positions 0, 1
 * and 3 start activities through BaseActivity.launch. Position 2 opens an ad through PribeTro,
 * whose result reaches AdOpenCallback.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.fenranix.shaobings.flow_control.ui.BaseActivity;
import com.fenranix.shaobings.flow_control.ui.FlowCornGetRequestFriendActivity;
import com.fenranix.shaobings.flow_control.ui.FlowCornGetWatchAdActivity;
import com.fenranix.shaobings.flow_control.ui.FlowCornGetZhuanPanActivity;

import pribetro.payment.lib.PribeTro;

class FlowCornItemClickListener implements AdapterView.OnItemClickListener {

    final FlowCornGetFragment fragment;

    FlowCornItemClickListener(FlowCornGetFragment flowCornGetFragment) {
        fragment = flowCornGetFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // The routing depends on the list's row order. Positions outside 0 to 3 fall through the
        // switch and do nothing.
        switch (position) {
        case 0:
            BaseActivity.launch(fragment.activity, FlowCornGetRequestFriendActivity.class);
            break;
        case 1:
            BaseActivity.launch(fragment.activity, FlowCornGetZhuanPanActivity.class);
            break;
        case 2:// 应用下载
            // Passing this listener lets the callback reach fragment.activity later to show its
            // toast.
            PribeTro.OpenAD(fragment.activity, new AdOpenCallback(this));
            break;
        case 3:
            BaseActivity.launch(fragment.activity, FlowCornGetWatchAdActivity.class);
            break;
        }
    }
}
