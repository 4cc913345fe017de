/*
 * Binds today's player match beans to players_item rows: team names, kick-off time, the handicap
 * shown from both sides, the side already bought, and a result icon with the score. Rows reuse
 * inflated views through a PlayerMatchViewHolder kept in the view's tag. Each bind resets
 * backgrounds and visibility that a recycled row may carry from its previous match before applying
 * the current one.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetPlayerTodayMatchBean;
import com.fenranix.shaobings.flow_control.utils.date.DateFormatUtil;

import java.util.List;

/**
 * 赛事列表
 *
 */
public class TodayPlayerAdapter extends ObjectListAdapter<GetPlayerTodayMatchBean> {

	public TodayPlayerAdapter(Context context, List<GetPlayerTodayMatchBean> items) {
		super(context, items);
		// Sets the inherited items field to the same list that getView reads by position.
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlayerMatchViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.players_item, null);
			holder = new PlayerMatchViewHolder();
			holder.homeTeam = (TextView)convertView.findViewById(R.id.mainTeamText);
			holder.awayTeam = (TextView)convertView.findViewById(R.id.guestTeamText);

			// 让球比(主队)
			holder.handicapHome = (TextView)convertView.findViewById(R.id.handicap_home);
			// 让球比(客队)
			holder.handicapAway = (TextView)convertView.findViewById(R.id.handicap_away);

			// 比分
			holder.score = (TextView)convertView.findViewById(R.id.score);
			// 主客队投注区域
			holder.homeBet = convertView.findViewById(R.id.handicap_home_layout);
			holder.awayBet = convertView.findViewById(R.id.handicap_away_layout);
			// 中奖状态
			holder.resultIcon = (ImageView)convertView.findViewById(R.id.hit_icon);
			holder.time = (TextView) convertView.findViewById(R.id.status);
			convertView.setTag(holder);
		} else {
			holder = (PlayerMatchViewHolder) convertView.getTag();
		}
		GetPlayerTodayMatchBean match = items.get(position);
		holder.homeTeam.setText(match.getMtname());
		holder.awayTeam.setText(match.getGtname());
		holder.time.setText("开赛时间:" + DateFormatUtil.format(match.getMtime()));
		// The home label shows the spread with its sign flipped and the away label shows it
		// unchanged: spreads 2 gives "-2球" and "+2球", spreads -2 gives "+2球" and "-2球", and 0
		// gives "-0球" and "+0球".
		if(match.getSpreads()>=0){
			holder.handicapHome.setText("-"+match.getSpreads() + "球");
			holder.handicapAway.setText("+"+match.getSpreads() + "球");
		}else {
			holder.handicapHome.setText("+"+Math.abs(match.getSpreads()) + "球");
			holder.handicapAway.setText("-"+Math.abs(match.getSpreads()) + "球");
		}


		// Both bet areas go transparent first, so a highlight from a recycled row does not carry
		// over.
		holder.homeBet.setBackgroundResource(R.color.transparent);
		holder.awayBet.setBackgroundResource(R.color.transparent);

		// The null check avoids unboxing null in the switch; buy type 1 highlights the home area,
		// 2 the away area, and anything else leaves both clear.
		if(match.getBuytype()!=null){
			switch (match.getBuytype()) {
			case 1:
				holder.homeBet.setBackgroundResource(R.drawable.flow_already_packageboder);
				break;
			case 2:
				holder.awayBet.setBackgroundResource(R.drawable.flow_already_packageboder);
				break;

			default:
				break;
			}
		}

		// 分析比赛结果
		holder.resultIcon.setVisibility(View.VISIBLE);
		// Results 1, 2 and 3 choose the red, green or white icon and show "home  :  away" goals;
		// other values hide icon and score but keep their space. The icon is set visible first so
		// a row hidden on an earlier bind shows it again.
		if(match.getResult()==1){
			holder.resultIcon.setImageResource(R.drawable.hit_red);
			holder.score.setVisibility(View.VISIBLE);
			holder.score.setText(match.getMgoal()+"  :  "+match.getGgoal());
		}else if(match.getResult()==2){
			holder.resultIcon.setImageResource(R.drawable.hit_green);
			holder.score.setVisibility(View.VISIBLE);
			holder.score.setText(match.getMgoal()+"  :  "+match.getGgoal());
		}else if(match.getResult()==3){
			holder.resultIcon.setImageResource(R.drawable.hit_white);
			holder.score.setVisibility(View.VISIBLE);
			holder.score.setText(match.getMgoal()+"  :  "+match.getGgoal());
		}else{
			holder.resultIcon.setVisibility(View.INVISIBLE);
			holder.score.setVisibility(View.INVISIBLE);

		}

		return convertView;
	}

}
