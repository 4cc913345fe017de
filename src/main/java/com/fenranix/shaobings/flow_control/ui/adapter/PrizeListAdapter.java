/*
 * Binds LuckWheelWinner rows from ObjectListAdapter's items into prize_item views, reusing
 * convertView when given and inflating otherwise; each bind writes mobile, award and time into
 * three TextViews unformatted.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.LuckWheelWinner;

import java.util.List;

/**
 * 大转盘获奖名单：手机号、奖励、时间
 */
public class PrizeListAdapter extends ObjectListAdapter<LuckWheelWinner> {

    public PrizeListAdapter(Context context, List<LuckWheelWinner> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // No holder is kept, so the three views are looked up again on each bind.
            convertView = inflater.inflate(R.layout.prize_item, null);
        }
        LuckWheelWinner item = items.get(position);
        ((TextView) convertView.findViewById(R.id.prize_mobile)).setText(item.getMobile());
        ((TextView) convertView.findViewById(R.id.prize_award)).setText(item.getAward());
        ((TextView) convertView.findViewById(R.id.prize_time)).setText(item.getTime());
        return convertView;
    }
}
