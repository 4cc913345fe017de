/*
 * Shows each flux package as a list row with its amount in MB, its price after a yuan sign and a
 * buy button. Rows reuse inflated views by keeping a FluxPackageViewHolder in the view's tag. The
 * amount label's background cycles through four drawables by row position, and each buy button
 * gets a PayClickListener tied to this adapter, which opens the payment screen.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.FluxPackageItem;

import java.util.List;

/**
 * 流量银行中包的adapter
 *
 */
public class FluxPackageAdapter extends ObjectListAdapter<FluxPackageItem> {


	/**
	 * Points at the same list handed to the superclass; getView reads each row's strings from it
	 * by position.
	 */
	private List<FluxPackageItem> items2;
	public FluxPackageAdapter(Context context, List<FluxPackageItem> items) {
		super(context, items);
		this.items2 = items;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FluxPackageViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.flow_bank_package_item, null);
			holder = new FluxPackageViewHolder();
			holder.leftText = (TextView) convertView.findViewById(R.id.leftText);
			holder.centerText = (TextView) convertView.findViewById(R.id.centerText);
			holder.buyButton = (Button) convertView.findViewById(R.id.buyButton);
			convertView.setTag(holder);
			
		} else {
			holder = (FluxPackageViewHolder) convertView.getTag();
		}
		
		holder.leftText.setText(items2.get(position).getLeftStr()+"MB");
		// Non-negative positions give only 0 to 3, so the background repeats every four rows:
		// position 5 gives 1 and the second drawable, position 8 gives 0 and the gift background.
		switch (position%4) {
		case 0:
			holder.leftText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.flow_bank_gift_bg));
			break;
		case 1:
			holder.leftText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.flow_bank_cricle_bl));
			break;
		case 2:
			holder.leftText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.flow_bank_cricle_red));
			break;
		case 3:
			holder.leftText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.flow_bank_cricle_green));
			break;
		default:
			holder.leftText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.flow_bank_gift_bg));
			break;
		}
		
		holder.centerText.setText("￥"+items2.get(position).getCenterStr());
		
		// A new listener is set on every bind and holds only the adapter, not the position, so
		// each row's button starts the same payment.
		holder.buyButton.setOnClickListener(new PayClickListener(this));
		
		return convertView;
		
	}

}
