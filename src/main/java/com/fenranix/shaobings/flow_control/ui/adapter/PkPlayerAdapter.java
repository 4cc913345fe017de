/*
 * Keeps a list of online PK opponents, shown one per row with the name, a masked mobile number and
 * a detail control that opens the PK screen for that row. Players are keyed by mobile number, so
 * adding one whose number is already listed does nothing. limitSize fills in missing distances
 * from the current position held by FlowMonitor, sorts nearest first and cuts the list to a given
 * count; addPlayerWithLimit runs it after each add. None of the list-changing methods call
 * notifyDataSetChanged themselves.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetOnlinePkPlayersBean;
import com.fenranix.shaobings.flow_control.ui.FlowCornGamePkSearchActivity;
import com.fenranix.shaobings.flow_control.utils.DistanceUtils;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.ui.service.FlowMonitor;

import java.util.List;

/**
 * Adapter for pk player displaying
 */
public class PkPlayerAdapter extends ObjectListAdapter {
	FlowCornGamePkSearchActivity activity;

	/**
	 * Constructor
	 */
	public PkPlayerAdapter(Context context, List items) {
		super(context, items);
		// The context must be a FlowCornGamePkSearchActivity; any other Context makes this cast
		// throw a ClassCastException.
		this.activity = (FlowCornGamePkSearchActivity)context;
		this.items = items;
	}

	/**
	 * Bubble sort, ascending by distance; swapping only on a strict greater-than keeps players at
	 * equal distance in their current order.
	 */
	private void sortByDistance(List<GetOnlinePkPlayersBean> list) {
		int length = list.size();
		for (int i = 0; i < length - 1; i++) {
			for (int j = 0; j < length - i - 1; j++) {
				GetOnlinePkPlayersBean head = list.get(j);
				GetOnlinePkPlayersBean tail = list.get(j + 1);
				if (head.getDistance() > tail.getDistance()) {
					list.set(j, tail);
					list.set(j + 1, head);
				}
			}
		}
	}

	private void updateDistance(GetOnlinePkPlayersBean options) {
		// A distance of 0.1 or less is taken as not yet known and is computed from the current
		// position; larger values are kept as they are.
		if(options.getDistance() <= 0.1) {
			options.setDistance(DistanceUtils.getDistance(FlowMonitor.getLongitude(),
							FlowMonitor.getLatitude(), options.getLng().intValue(),
							options.getLat().intValue()));
		}
	}

	private void updateDistances(List<GetOnlinePkPlayersBean> options) {
		for (GetOnlinePkPlayersBean option : options) {
			updateDistance(option);
		}
	}

	public void limitSize(int limit) {
		updateDistances(items);
		sortByDistance(items);
		// After sorting, the farthest players sit at the end and are dropped first; a limit of
		// zero or less empties the list.
		while(items.size() > limit){
			items.remove(items.size() - 1);
		}
	}

	public void removePlayer(GetOnlinePkPlayersBean bean){
		for(Object obj: items){
			if(((GetOnlinePkPlayersBean)obj).getMobile().equals(bean.getMobile())){
				// Breaking right after the remove ends the loop before the iterator is used again,
				// and only the first matching player is removed.
				items.remove(obj);
				break;
			}
		}
	}

	public void addPlayerWithLimit(GetOnlinePkPlayersBean option, int filterSize) {
		addPlayer(option);
		limitSize(filterSize);
	}

	public void addItem(List<GetOnlinePkPlayersBean> players) {
		for (GetOnlinePkPlayersBean player : players) {
			addPlayer(player);
		}
	}

	/**
	 * adds a new player if not exist
	 *
	 * @param bean
	 */
	public void addPlayer(GetOnlinePkPlayersBean bean) {
		for (Object obj: items) {
			if (((GetOnlinePkPlayersBean)obj).getMobile().equals(bean.getMobile())) {
				return;
			}
		}
		items.add(bean);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PkPlayerViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_pk_list_player, null);
			holder = new PkPlayerViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.label);
			holder.mobileText = (TextView) convertView.findViewById(R.id.pkresult_time);
			holder.detailButton = (TextView) convertView.findViewById(R.id.detail);
			convertView.setTag(holder);
		} else {
			holder = (PkPlayerViewHolder) convertView.getTag();
		}
		holder.nameText.setText(((GetOnlinePkPlayersBean) items.get(position)).getName());
		StringBuilder subjectBuilder = new StringBuilder();
		if(!StringUtils.isBlank(((GetOnlinePkPlayersBean) items.get(position)).getMobile())) {
			subjectBuilder.append(((GetOnlinePkPlayersBean) items.get(position)).getMobile());
		}
		// For an 11-character number such as 12345678901, replace(3, 7) swaps four digits for
		// stars and gives 123****8901; shorter strings are shown unchanged.
		if (subjectBuilder.length() >= 11) {
			// 隐藏手机号中间的数字
			subjectBuilder.replace(3, subjectBuilder.length() - 4, "****");
		}
		holder.mobileText.setText(subjectBuilder);
		// The listener keeps the row index and reads the item at click time, so it sees whatever
		// player sits at that index then.
		holder.detailButton.setOnClickListener(new PkPlayerClickListener(
						this, position));
		return convertView;
	}

}
