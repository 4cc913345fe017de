/*
 * Binds a player's past match beans to players_item rows: team names, kick-off time, the handicap
 * shown from both sides, the side that was bought, and a result icon with the score. Rows reuse
 * inflated views through an ItemViewHolder kept in the view's tag. Because a reused row still
 * carries the previous item's backgrounds and visibility, getView resets those before applying the
 * current match.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetPlayerHisMatchBean;
import com.fenranix.shaobings.flow_control.utils.date.DateFormatUtil;

import java.util.List;

/**
 * 赛事列表
 *
 */
public class HistoryPlayerAdapter extends ObjectListAdapter<GetPlayerHisMatchBean> {

	public HistoryPlayerAdapter(Context context, List<GetPlayerHisMatchBean> items) {
		super(context, items);
		// Sets the inherited items field to the same list, which getView then reads by position.
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.players_item, null);
			holder = new ItemViewHolder();
			holder.titleText = (TextView)convertView.findViewById(R.id.mainTeamText);
			holder.subtitleText = (TextView)convertView.findViewById(R.id.guestTeamText);

			// 让球比(主队)
			holder.valueText = (TextView)convertView.findViewById(R.id.handicap_home);
			// 让球比(客队)
			holder.detailText = (TextView)convertView.findViewById(R.id.handicap_away);

			// 比分
			holder.extraText = (TextView)convertView.findViewById(R.id.score);
			// 主客队投注区域
			holder.firstPanel = convertView.findViewById(R.id.handicap_home_layout);
			holder.secondPanel = convertView.findViewById(R.id.handicap_away_layout);
			// 中奖状态
			holder.iconView = (ImageView)convertView.findViewById(R.id.hit_icon);
			holder.statusText = (TextView) convertView.findViewById(R.id.status);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		GetPlayerHisMatchBean match = items.get(position);
		holder.titleText.setText(match.getMtname());
		holder.subtitleText.setText(match.getGtname());
		holder.statusText.setText("开赛时间:" + DateFormatUtil.format(match.getMtime()));
		// The home side gets the spread with the opposite sign and the away side gets it as is:
		// spreads 1 gives "-1球" for home and "+1球" for away, spreads -1 gives "+1球" and "-1球", and
		// 0 gives "-0球" and "+0球".
		if(match.getSpreads()>=0){
			holder.valueText.setText("-"+match.getSpreads() + "球");
			holder.detailText.setText("+"+match.getSpreads() + "球");
		}else {
			holder.valueText.setText("+"+Math.abs(match.getSpreads()) + "球");
			holder.detailText.setText("-"+Math.abs(match.getSpreads()) + "球");
		}


		// Clears both panels first so a recycled row never keeps a highlight from an earlier
		// match.
		holder.firstPanel.setBackgroundResource(R.color.transparent);
		holder.secondPanel.setBackgroundResource(R.color.transparent);

		// A switch on a null wrapper would throw a NullPointerException, so a null buy type leaves
		// both panels clear; 1 marks home, 2 marks away, and other values mark neither.
		if(match.getBuytype()!=null){
			switch (match.getBuytype()) {
			case 1:
				holder.firstPanel.setBackgroundResource(R.drawable.flow_already_packageboder);
				break;
			case 2:
				holder.secondPanel.setBackgroundResource(R.drawable.flow_already_packageboder);
				break;

			default:
				break;
			}
		}

		// 分析比赛结果
		holder.iconView.setVisibility(View.VISIBLE);
		// Results 1, 2 and 3 each pick their icon and show the score as home goals, then away
		// goals; any other value hides icon and score with INVISIBLE, which keeps their space in
		// the layout. The icon is made visible beforehand so a row hidden earlier shows it again.
		if(match.getResult()==1){
			holder.iconView.setImageResource(R.drawable.hit_red);
			holder.extraText.setVisibility(View.VISIBLE);
			holder.extraText.setText(match.getMgoal()+"  :  "+match.getGgoal());
		}else if(match.getResult()==2){
			holder.iconView.setImageResource(R.drawable.hit_green);
			holder.extraText.setVisibility(View.VISIBLE);
			holder.extraText.setText(match.getMgoal()+"  :  "+match.getGgoal());
		}else if(match.getResult()==3){
			holder.iconView.setImageResource(R.drawable.hit_white);
			holder.extraText.setVisibility(View.VISIBLE);
			holder.extraText.setText(match.getMgoal()+"  :  "+match.getGgoal());
		}else{
			holder.iconView.setVisibility(View.INVISIBLE);
			holder.extraText.setVisibility(View.INVISIBLE);

		}

		return convertView;
	}

}
