/*
 * Shows a list dialog titled "选择流量包" ("choose flow package") over the given types, using a
 * FlowAdapter that is handed the activity's context, its queryHandler and this dialog.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.adapter.FlowAdapter;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.List;

class BuyAreaPickerDialog extends LoadingDialog {
    final FlowCornExchangeActivity1 activity;
    private final List types;

    BuyAreaPickerDialog(FlowCornExchangeActivity1 activity, Context context, int layoutResId, int styleResId, List types) {
        super(context, layoutResId, styleResId);
        this.activity = activity;
        this.types = types;
    }

    /**
     * The layout passed as layoutResId must contain global_dialog_title and global_dialog_list1; a
     * missing id gives a null view and the call on it throws.
     */
    @Override
    public void initView() {
        ((TextView) findViewById(R.id.global_dialog_title)).setText("选择流量包");
        ((ListView) findViewById(R.id.global_dialog_list1))
                .setAdapter(new FlowAdapter(activity.context, types, activity.queryHandler, dialog));
    }
}
