package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.Bean7;

import java.util.List;

/**
 * 大转盘获奖名单：手机号、奖励、时间
 */
public class PrizeListAdapter extends ObjectListAdapter<Bean7> {

    public PrizeListAdapter(Context context, List<Bean7> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.prize_item, null);
        }
        Bean7 item = items.get(position);
        ((TextView) convertView.findViewById(R.id.prize_mobile)).setText(item.getMobile());
        ((TextView) convertView.findViewById(R.id.prize_award)).setText(item.getAward());
        ((TextView) convertView.findViewById(R.id.prize_time)).setText(item.getTime());
        return convertView;
    }
}
