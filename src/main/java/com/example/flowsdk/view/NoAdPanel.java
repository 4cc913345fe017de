/*
 * Wraps an existing layout holding an icon and a message view, found by resource name at
 * construction, and shows or hides that whole layout.
 */
package com.example.flowsdk.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.flowsdk.common.ResourceHelper;

/**
 * 没有任务 / 没有网络时的提示面板
 */
public class NoAdPanel {

    private final View parent;
    private final ImageView icon;
    private final TextView message;

    public NoAdPanel(Context context, View parent) {
        this.parent = parent;
        // If the layout lacks views with these names, findViewById yields null and later setIcon
        // or setMessage calls throw.
        icon = (ImageView) parent.findViewById(ResourceHelper.getViewId(context, "flow_task_noad_iv"));
        message = (TextView) parent.findViewById(ResourceHelper.getViewId(context, "flow_task_noad_tv"));
    }

    public void setVisibility(int visibility) {
        parent.setVisibility(visibility);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setIcon(int resId) {
        icon.setImageResource(resId);
    }
}
