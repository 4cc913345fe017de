/*
 * Binds transaction records to list rows. Each row's views are cached in a FluxDealViewHolder kept
 * as the view's tag, and each row gets a click handler that opens that deal's details.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetFluxMDealsBean;

import java.util.List;

public class FluxDealsAdapter extends ObjectListAdapter<GetFluxMDealsBean> {

    public FluxDealsAdapter(Context context, List<GetFluxMDealsBean> items) {
        super(context, items);
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FluxDealViewHolder holder = null;
        if (convertView == null) {
            // Inflating without a parent means the root layout parameters from the XML are not
            // applied to the row.
            convertView = inflater.inflate(R.layout.flow_item_mcredit_deal, null);
            holder = new FluxDealViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.title);
            // The deal time is shown in the view with the id status.
            holder.dealTime = (TextView) convertView.findViewById(R.id.status);
            holder.money = (TextView) convertView.findViewById(R.id.money);
            holder.source = (TextView) convertView.findViewById(R.id.source);
            convertView.setTag(holder);
        } else {
            holder = (FluxDealViewHolder) convertView.getTag();
        }
        holder.name.setText(items.get(position).getName());
        holder.dealTime.setText(items.get(position).getDealtime());
        holder.money.setText(String.valueOf(items.get(position).getMoney()));
        holder.source.setText(items.get(position).getSource());
        // A new listener is set on every bind, so a recycled row opens the deal for its current
        // position.
        convertView.setOnClickListener(new FluxDealClickListener(this, position));
        return convertView;
    }
}
