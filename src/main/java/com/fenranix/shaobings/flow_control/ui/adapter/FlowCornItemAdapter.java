/*
 * Binds FlowCornEarnItem rows using ObjectListAdapter's inflater and items: a recycled convertView
 * is reused, otherwise flowcorn_get_item is inflated, and every call sets both icons and both
 * texts from the item at position.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.FlowCornEarnItem;

import java.util.List;

/**
 * 赚流量币列表：左图标、标题、说明、右箭头
 */
public class FlowCornItemAdapter extends ObjectListAdapter<FlowCornEarnItem> {

    public FlowCornItemAdapter(Context context, List<FlowCornEarnItem> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null parent the inflater does not apply the layout root's layout_ parameters
            // to the row.
            convertView = inflater.inflate(R.layout.flowcorn_get_item, null);
        }
        FlowCornEarnItem item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.flowcorn_item_icon)).setImageResource(item.getLeftIconId());
        ((TextView) convertView.findViewById(R.id.flowcorn_item_title)).setText(item.getTitleString());
        ((TextView) convertView.findViewById(R.id.flowcorn_item_content)).setText(item.getContentString());
        ((ImageView) convertView.findViewById(R.id.flowcorn_item_arrow)).setImageResource(item.getRightIconId());
        return convertView;
    }
}
