/*
 * Holds one row's view references for a match: both teams, the handicaps, the score, a result
 * icon, the time and two bet areas.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PlayerMatchViewHolder {
	TextView homeTeam;
	TextView awayTeam;
	// 让球比(主队)
	TextView handicapHome;
	// 让球比(客队)
	TextView handicapAway;

	//比分
	TextView score;
	// 中奖状态
	ImageView resultIcon;

	TextView time ;// 比赛时间

	View homeBet;
	View awayBet;
}
