/*
 * Shows the message from the ad-opening request on the flow-corn screen's activity as a short
 * toast, but only when the returned action code is nonzero.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.widget.Toast;

import wo.pribetro.wo.lib.net.CallBackListener;

class AdOpenCallback implements CallBackListener {

    final FlowCornItemClickListener clickListener;

    AdOpenCallback(FlowCornItemClickListener flowCornItemClickListener) {
    	clickListener = flowCornItemClickListener;
    }

    @Override
    public void response(int action, String result, Object obj) {
        // An action code of 0 shows nothing.
        if (action != 0) {
            Toast.makeText(clickListener.fragment.activity, result, 0).show();
        }
    }
}
