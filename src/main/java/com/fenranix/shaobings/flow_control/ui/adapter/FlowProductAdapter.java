/*
 * Single-choice list of PayMethodItem rows: selectedIndex starts at 0 so the first row is
 * preselected, getView shows the right icon only on the row at selectedIndex, and tapping any row
 * moves the index and redraws the whole list.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.PayMethodItem;

import java.util.List;

/**
 * 单选列表（支付方式等）：左图标、文字，选中的一行显示右图标；点一行即选中它。
 */
public class FlowProductAdapter extends ObjectListAdapter<PayMethodItem> {

    private int selectedIndex = 0;

    public FlowProductAdapter(Context context, List<PayMethodItem> items) {
        super(context, items);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select, null);
        }
        PayMethodItem item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.left_icon)).setImageResource(item.getLeftIconId());
        ((TextView) convertView.findViewById(R.id.label)).setText(item.getDescTxt());
        ImageView right = (ImageView) convertView.findViewById(R.id.right_icon);
        right.setImageResource(item.getRightIconId());
        // INVISIBLE rather than GONE keeps the icon's space, so rows keep their layout when the
        // selection moves.
        right.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        // The listener is set on every bind because a recycled view may now show another position;
        // the final position is what the click stores.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = position;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
