/*
 * Feeds a list view with seven preset coin amounts, 10 to 1000, and marks at most one row as
 * chosen. The choice lives in selectedIndex and the selectionEnabled flag, and changes to them are
 * followed by notifyDataSetInvalidated so the rows are drawn again, except when selectAmount finds
 * no match. getView inflates a row layout looked up by name, reuses rows through an
 * AmountViewHolder kept in the view tag, fills the texts, picks a line style from the row's
 * position, and shows the tips and check mark only for the chosen row while selection is on.
 */
package pribetro.payment.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wo.pribetro.wo.lib.tools.ResourceUtil;
import wo.pribetro.wo.lib.widget.FreeImageView;

/**
 * 流量币数量选项列表
 */
public class AmountAdapter extends BaseAdapter{
	private Context context;
	
	/**
	 * 快捷流量币数量
	 */
	private List amounts = new ArrayList();

	/**
	 * 当前选中的下标
	 */
	private int selectedIndex;
	
	/**
	 * 是否显示选中状态
	 */
	private boolean selectionEnabled = true;
	
	/**
	 * Kept in ascending order; getView treats the first and last positions specially.
	 */
	public AmountAdapter(Context context) {
		this.context = context;
		amounts.add(10);
		amounts.add(50);
		amounts.add(100);
		amounts.add(300);
		amounts.add(500);
		amounts.add(800);
		amounts.add(1000);
	}
	/**
	 * 按照选项的位置来获取流量币数量
	 * @param position
	 * @return
	 */
	public Integer getAmount(int position) {
		// A position outside 0 to getCount()-1 throws from the list.
		return (Integer)amounts.get(position);
	}
	
	/**
	 * 关闭选中状态显示
	 */
	public void disableSelection() {
		// selectedIndex is left alone, so enableSelection later shows and returns the same row.
		selectionEnabled = false;
		notifyDataSetInvalidated();
	}
	
	/**
	 * 选中与数量相等的选项
	 * @param amount 流量币数量
	 * @param selectable <li/>true表示可选择,<li/>false表示不可选择
	 */
	public void selectAmount(int amount, boolean selectable) {
		selectionEnabled = selectable;
		// There is no break, so with duplicate amounts the last match wins; with no match the
		// index stays and no redraw happens. Example: an amount of 300 selects index 3.
		for(int i = 0; i < amounts.size(); i ++) {
			Integer en = (Integer)amounts.get(i);
			if(en != null && amount == en) {
				selectedIndex = i;
				notifyDataSetInvalidated();
			}
		}
	}
	
	/**
	 * 允许进行选择，返回当前选中的下标
	 */
	public int enableSelection() {
		selectionEnabled = true;
		notifyDataSetInvalidated();
		return selectedIndex;
	}
	
	/**
	 * 设置当前选中的流量币下标
	 */
	public void setSelectedIndex(int position) {
		// While selection is off the call is ignored.
		if(selectionEnabled) {
			selectedIndex = position;
			notifyDataSetInvalidated();
		}
	}

	@Override
	public int getCount() {
		return amounts.size();
	}

	@Override
	public Object getItem(int position) {
		return getAmount(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AmountViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					ResourceUtil.getIdentifier(context, "layout", "pribetro_setfree_item"), null);
			holder = new AmountViewHolder();
			holder.nameText = (TextView) convertView.findViewById(ResourceUtil.getIdentifier(context, "id", "name"));
			holder.checkImage = (ImageView) convertView.findViewById(ResourceUtil.getIdentifier(context, "id", "check"));
			holder.lineView = (FreeImageView) convertView.findViewById(ResourceUtil.getIdentifier(context, "id", "line"));
			holder.tipsText = (TextView) convertView.findViewById(ResourceUtil.getIdentifier(context, "id", "tips"));
			holder.tipsLayout = (RelativeLayout) convertView.findViewById(ResourceUtil.getIdentifier(context, "id", "layout_tips"));
			holder.customView = (FreeImageView) convertView.findViewById(ResourceUtil.getIdentifier(context, "id", "custom1"));
			convertView.setTag(holder);
		} else {
			holder = (AmountViewHolder) convertView.getTag();
		}
		Integer amount = (Integer)amounts.get(position);
		if(amount != null) {
			//设置名称
			int num = amount;
			holder.nameText.setText(num+"流量币");
			holder.tipsText.setText("支付金额≤"+num+"流量币/次，无需输入支付密码");
		} 
		
		//设置线条类型
		if(position == 0) {
			holder.lineView.setType(1);
			holder.customView.setVisibility(View.VISIBLE);
		}else if(position == getCount()-1) {
			holder.lineView.setType(2);
			holder.customView.setVisibility(View.INVISIBLE);
		}else {
			holder.lineView.setType(0);
			holder.customView.setVisibility(View.VISIBLE);
		}
		
		// Both branches set both views, since a recycled row may still show an earlier state.
		if(selectionEnabled && position== selectedIndex) {
			holder.tipsLayout.setVisibility(View.VISIBLE);
			holder.checkImage.setSelected(true);
		}else {
			holder.tipsLayout.setVisibility(View.GONE);
			holder.checkImage.setSelected(false);
		}
				
		return convertView;
	}

}
