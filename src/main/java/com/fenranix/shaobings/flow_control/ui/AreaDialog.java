/*
 * Shows a list dialog of product areas to choose from. initView sets the prompt text, then fills
 * the list view with an AreaAdapter over the given areas. The adapter is given the exchange
 * activity's context and main handler, both reached through the owning ProductListCallback, plus
 * this dialog.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.adapter.AreaAdapter;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.List;

class AreaDialog extends LoadingDialog {

    final ProductListCallback parent;
    private final List areas;

    AreaDialog(ProductListCallback parent, Context context, int layRes, int styleRes, List areas) {
        super(context, layRes, styleRes);
        this.parent = parent;
        this.areas = areas;
    }

    @Override
    public void initView() {
        TextView promptTextView = (TextView) findViewById(R.id.promptTextViewId);
        promptTextView.setText("选择类型");
        ListView flowListView = (ListView) findViewById(R.id.dialogListViewId);
        AreaAdapter adapter = new AreaAdapter(parent.activity.context, areas, parent.activity.mainHandler, dialog);
        flowListView.setAdapter(adapter);
    }
}
