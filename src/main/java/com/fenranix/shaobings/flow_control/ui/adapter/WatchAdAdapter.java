/*
 * Adapter for the ad list: each row from watchad_item shows the ad's title, its content text and
 * the coin amount from getRightStr1.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.WatchAdFragmentBean;

import java.util.List;

/**
 * 广告列表：标题、说明、可得流量币
 */
public class WatchAdAdapter extends ObjectListAdapter<WatchAdFragmentBean> {

    public WatchAdAdapter(Context context, List<WatchAdFragmentBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a null convertView is inflated. A reused row is refilled below, so every field
            // must be set on each call.
            convertView = inflater.inflate(R.layout.watchad_item, null);
        }
        WatchAdFragmentBean item = items.get(position);
        ((TextView) convertView.findViewById(R.id.watchad_title)).setText(item.getTitleString());
        ((TextView) convertView.findViewById(R.id.watchad_content)).setText(item.getContentString());
        ((TextView) convertView.findViewById(R.id.watchad_flow)).setText(item.getRightStr1());
        return convertView;
    }
}
