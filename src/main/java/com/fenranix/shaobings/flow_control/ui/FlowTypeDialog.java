/*
 * Shows a list dialog of flow packages for the exchange activity. initView sets the prompt text,
 * then fills the list view with a FlowAdapter over the given types. The adapter gets the
 * activity's context, its queryHandler and this dialog, whereas AreaDialog passes the main handler
 * instead.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.adapter.FlowAdapter;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.List;

class FlowTypeDialog extends LoadingDialog {

    final FlowCornExchangeActivity activity;
    private final List types;

    FlowTypeDialog(FlowCornExchangeActivity activity, Context context, int layRes, int styleRes, List types) {
        super(context, layRes, styleRes);
        this.activity = activity;
        this.types = types;
    }

    @Override
    public void initView() {
        TextView promptTextView = (TextView) findViewById(R.id.promptTextViewId);
        promptTextView.setText("选择流量包");
        ListView flowListView = (ListView) findViewById(R.id.dialogListViewId);
        FlowAdapter adapter = new FlowAdapter(activity.context, types, activity.queryHandler, dialog);
        flowListView.setAdapter(adapter);
    }
}
