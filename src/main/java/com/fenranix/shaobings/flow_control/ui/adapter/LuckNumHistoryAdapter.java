/*
 * Lists lucky-number guesses in the platform's two-line row, the number on top and its time below;
 * clearData and addData change the backing list in place.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.bean.GetLuckeyNumsBean;

import java.util.List;

/**
 * 幸运数字竞猜记录
 */
public class LuckNumHistoryAdapter extends ObjectListAdapter<GetLuckeyNumsBean> {

	public LuckNumHistoryAdapter(Context context, List<GetLuckeyNumsBean> items) {
		super(context, items);
	}

	/**
	 * Neither this nor addData notifies the list view, so the caller must call
	 * notifyDataSetChanged after changing the data.
	 */
	public void clearData() {
		items.clear();
	}

	public void addData(List<GetLuckeyNumsBean> list) {
		items.addAll(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_2, null);
		}
		GetLuckeyNumsBean bean = items.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText("竞猜数字 " + bean.getLuckeynum());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(bean.getTime());
		return convertView;
	}
}
