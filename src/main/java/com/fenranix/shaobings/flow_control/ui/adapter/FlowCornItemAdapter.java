package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.FlowCornGetFragmentBean2;

import java.util.List;

/**
 * 赚流量币列表：左图标、标题、说明、右箭头
 */
public class FlowCornItemAdapter extends ObjectListAdapter<FlowCornGetFragmentBean2> {

    public FlowCornItemAdapter(Context context, List<FlowCornGetFragmentBean2> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.flowcorn_get_item, null);
        }
        FlowCornGetFragmentBean2 item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.flowcorn_item_icon)).setImageResource(item.getLeftIconId());
        ((TextView) convertView.findViewById(R.id.flowcorn_item_title)).setText(item.getTitleString());
        ((TextView) convertView.findViewById(R.id.flowcorn_item_content)).setText(item.getContentString());
        ((ImageView) convertView.findViewById(R.id.flowcorn_item_arrow)).setImageResource(item.getRightIconId());
        return convertView;
    }
}
