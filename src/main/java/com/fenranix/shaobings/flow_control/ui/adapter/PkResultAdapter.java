/*
 * Lists PK challenge results. Each row combines a masked mobile number with the challenge state
 * into a title, shows the start time and the flow-coin amount, and picks an icon by result. Rows
 * are recycled through PkResultHolder tags. A second reference to the constructor's list, items5,
 * backs clear, addItems and getLastItem, so appended pages land in the same list that getView
 * reads.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetPksResultBean;
import com.fenranix.shaobings.flow_control.utils.StringUtils;

import java.util.List;

public class PkResultAdapter extends ObjectListAdapter<GetPksResultBean> {

	private List<GetPksResultBean> items5;

	public PkResultAdapter(Context context, List<GetPksResultBean> items) {
		super(context, items);
		this.items5 = items;
	}

	@Override
	public void clear() {
		items5.clear();
	}

	public void addItems(List<GetPksResultBean> moreItems) {
		for (GetPksResultBean bean : moreItems) {
			items5.add(bean);
		}
	}

	public GetPksResultBean getLastItem() {
		// Throws IndexOutOfBoundsException on an empty list, so callers must check the size first.
		return items5.get(items5.size() - 1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PkResultHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_pk_result, null);
			holder = new PkResultHolder();
			holder.icon = (ImageView) convertView
					.findViewById(R.id.avatar_imageview);
			holder.titleText = (TextView) convertView.findViewById(R.id.label);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.pkresult_time);
			holder.amountText = (TextView) convertView
					.findViewById(R.id.pkresult_amount);
			convertView.setTag(holder);
		} else {
			holder = (PkResultHolder) convertView.getTag();
		}
		StringBuilder flowBuilder = new StringBuilder();
		StringBuilder subjectBuilder = new StringBuilder();
		// The icon and amount text start from defaults on every bind, so a recycled row never
		// keeps an earlier row's icon or amount. A state other than 1 or 2 leaves the amount blank
		// and keeps the fighting icon.
		int iconResId = R.drawable.icon_fighting; // 进行中或结果未知时的图标
		if (!StringUtils.isBlank(items5.get(position).getMobile())) {
			subjectBuilder.append(items5.get(position).getMobile());
		}
		// Numbers of 11 or more characters keep their first three and last four characters:
		// 12345678901 becomes 123****8901.
		if (subjectBuilder.length() >= 11) {
			// 隐藏手机号中间的数字
			subjectBuilder
					.replace(3, subjectBuilder.length() - 4, "****");
		}
		subjectBuilder.insert(0, "挑战");
		if (items5.get(position).getState() == 1) {// 待结果
			subjectBuilder.append("进行中");
			flowBuilder.append("等待结果");
		} else if (items5.get(position).getState() == 2) { // 已结果
			switch (items5.get(position).getResult()) {
			// Result -1 is a loss, 0 a draw and 1 a win; only a win prefixes the amount with +. An
			// unknown result keeps the fighting icon and shows no amount.
			case -1:
				subjectBuilder.append("失败");
				flowBuilder.append(items5.get(position).getMoney()
						+ "流量币");
				iconResId = R.drawable.pk_fail;
				break;
			case 0:
				subjectBuilder.append("平局");
				flowBuilder.append(items5.get(position).getMoney()
						+ "流量币");
				iconResId = R.drawable.pk_draw;
				break;
			case 1:
				subjectBuilder.append("成功");
				flowBuilder.append("+" + items5.get(position).getMoney()
						+ "流量币");
				iconResId = R.drawable.pk_win;
				break;
			default:
				subjectBuilder.append("结果未知");
				break;
			}
		}
		holder.titleText.setText(subjectBuilder);
		holder.timeText.setText(items5.get(position).getStime());
		holder.amountText.setText(flowBuilder);
		holder.icon.setImageResource(iconResId);
		return convertView;
	}
}
