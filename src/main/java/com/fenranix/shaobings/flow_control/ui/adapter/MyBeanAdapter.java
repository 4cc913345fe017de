/*
 * Renders MyBean items as one text view with the item's icon drawn above the text. Rows are reused
 * through a MyBeanViewHolder kept in each view's tag. The items, context and inflater come from
 * ObjectListAdapter.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.MyBean;

import java.util.List;

public class MyBeanAdapter extends ObjectListAdapter<MyBean> {


    public MyBeanAdapter(Context context, List<MyBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyBeanViewHolder viewHolder = null;
        if (convertView == null) {

            // Passing parent with attachToRoot false applies the parent's layout params without
            // adding the row; the list view attaches it.
            convertView = this.inflater.inflate(R.layout.adapter_bean_list_item,
                    parent, false);

            viewHolder = new MyBeanViewHolder(this);

            viewHolder.titleText = (TextView) convertView
                    .findViewById(R.id.adapter_bean_list_item_desc);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyBeanViewHolder) convertView.getTag();
        }

        viewHolder.titleText.setText(this.items.get(position).getDescTxt());
        // The drawable is looked up again from the item's icon resource id every time a row is
        // bound.
        Drawable drawable = this.context.getResources().getDrawable(
                this.items.get(position).getIconId());
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's own
        // size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        // The argument order is left, top, right, bottom, so the icon sits above the text.
        viewHolder.titleText
                .setCompoundDrawables(null, drawable, null, null);

        return convertView;
    }

}
