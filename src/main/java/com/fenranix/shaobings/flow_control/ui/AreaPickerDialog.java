/*
 * Shows a list dialog titled "选择类型" ("choose type") over the given areas, using an AreaAdapter
 * that is handed the owning activity's context, its mainHandler and this dialog.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.adapter.AreaAdapter;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.List;

class AreaPickerDialog extends LoadingDialog {
    final BuyLoadCallback parent;
    private final List areas;

    AreaPickerDialog(BuyLoadCallback parent, Context context, int layoutResId, int styleResId, List areas) {
        super(context, layoutResId, styleResId);
        this.parent = parent;
        this.areas = areas;
    }

    /**
     * Views are looked up by id, so the layout passed as layoutResId must contain
     * global_dialog_title and global_dialog_list1, or the casts' targets are null and this throws.
     */
    @Override
    public void initView() {
        ((TextView) findViewById(R.id.global_dialog_title)).setText("选择类型");
        ((ListView) findViewById(R.id.global_dialog_list1))
                .setAdapter(new AreaAdapter(parent.activity.context, areas, parent.activity.mainHandler, dialog));
    }
}
