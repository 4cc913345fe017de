/*
 * Renders a list of football matches with team names, odds, handicaps, the split of bets and
 * kickoff time, and drives the betting flow. A tap on a team area opens BetConfirmDialog through
 * showBetDialog. Confirming calls buyTeam, which shows a spinner and hands BetCallable and
 * BetCallback to AsyncUtil.goAsync. Each match's buytype decides whether its bet areas still
 * accept taps and which one is highlighted.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetTodayMatchBean;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.utils.date.DateFormatUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.List;
import java.util.concurrent.Callable;

public class FootballMatchAdapter extends ObjectListAdapter<GetTodayMatchBean> {
	// 比赛列表数据
	List<GetTodayMatchBean> items3;

	public FootballMatchAdapter(Context context, List<GetTodayMatchBean> items) {
		super(context, items);
		this.items3 = items;
	}

	/**
	 * id is the match id and buyType the side (BetCallback handles 1 and 2); the spinner is
	 * created and shown here because BetCallback dismisses it when the result is handled.
	 */
	public void buyTeam(int id, int buyType) {
		// 购买球队
		final LoadingDialog loading = DialogFactory.createSpinner(context);
		loading.show();
		Callable<Result<String>> callable = new BetCallable(this , id ,buyType);

		Callback callback = new BetCallback(this, loading,id ,buyType);

		AsyncUtil.goAsync(callable, callback);
	}

	/**
	 * This only shows the confirmation; nothing is bought until its confirm button is pressed.
	 */
	public void showBetDialog(String title, String msg,int id ,int buyType) {
		BetConfirmDialog bd = new BetConfirmDialog(this,
				context, R.layout.custom_dialog, R.style.my_dialog, title, msg,id ,buyType);
		bd.show();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FootballMatchViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.flow_sport_history_item, null);
			holder = new FootballMatchViewHolder();
			holder.homePercent = (TextView)convertView.findViewById(R.id.leftPercentText);
			holder.awayPercent = (TextView)convertView.findViewById(R.id.rightPercentText);
			holder.homeTeam = (TextView)convertView.findViewById(R.id.mainTeamText);
			holder.awayTeam = (TextView)convertView.findViewById(R.id.guestTeamText);
			holder.homeOdds = (TextView)convertView.findViewById(R.id.mainTeamOddsText);
			holder.homeSpread = (TextView)convertView.findViewById(R.id.handicap_home);
			holder.awaySpread = (TextView)convertView.findViewById(R.id.handicap_away);
			holder.awayOdds = (TextView)convertView.findViewById(R.id.guestTeamOddsText);
			holder.participants = (TextView)convertView.findViewById(R.id.joinCount);
			holder.expertButton = (Button) convertView.findViewById(R.id.expertButton);
			holder.progressBar = (ProgressBar)convertView.findViewById(R.id.mcredit_rate_progress);
			holder.timeText = (TextView) convertView.findViewById(R.id.status);
			holder.homeBetView =  convertView.findViewById(R.id.handicap_home_layout);
			holder.awayBetView =  convertView.findViewById(R.id.handicap_away_layout);

			convertView.setTag(holder);
		} else {
			holder = (FootballMatchViewHolder) convertView.getTag();
		}
		GetTodayMatchBean match = items3.get(position);
		holder.awayOdds.setText("赔率"+String.valueOf(match.getGodds()));
		holder.homeOdds.setText("赔率"+String.valueOf(match.getModds()));
		holder.homeTeam.setText(match.getMtname());
		holder.awayTeam.setText(match.getGtname());
		holder.participants.setText(String.valueOf(match.getMbuy()+match.getGbuy()) + "人参与");
		holder.timeText.setText("开赛时间:"+DateFormatUtil.format(match.getMtime()));
		// Percentages are truncated, not rounded, so they can sum to less than 100: Mbuy 1 and
		// Gbuy 2 give 33 and 66. With no bets both stay 0, which avoids dividing by zero.
		int homePer  = 0;
		int awayPer = 0;
		if(match.getMbuy()+match.getGbuy()>0){
			homePer = (int)(( (float)match.getMbuy() / (match.getMbuy()+match.getGbuy()) ) * 100);
			awayPer = (int)(( (float)match.getGbuy() / (match.getMbuy()+match.getGbuy()) ) * 100);
		}
		holder.homePercent.setText(homePer+"%");
		holder.awayPercent.setText(awayPer+"%");
		// A spread of 1 shows home -1球 and away +1球, while -1 shows home +1球 and away -1球; 0 takes
		// the first branch and shows -0球 and +0球.
		if(match.getSpreads()>=0){
			holder.homeSpread.setText("-"+match.getSpreads() + "球");
			holder.awaySpread.setText("+"+match.getSpreads() + "球");
		}else {
			holder.homeSpread.setText("+"+Math.abs(match.getSpreads()) + "球");
			holder.awaySpread.setText("-"+Math.abs(match.getSpreads()) + "球");
		}

		holder.progressBar.setProgress(homePer);
		// With no bets the bar is set to 50 instead of 0; a row whose bets are all on the away
		// side still shows 0.
		if(homePer == 0 && awayPer == 0){
			holder.progressBar.setProgress(50);
		}

		holder.expertButton.setOnClickListener(new ExpertListClickListener(this, match));
		// Both backgrounds are reset before the switch, so a recycled row does not keep the
		// highlight of the match it showed before.
		holder.homeBetView.setBackgroundResource(R.drawable.flow_choose_packageboder);
		holder.awayBetView.setBackgroundResource(R.drawable.flow_choose_packageboder);

		// 设置投注点击
		holder.homeBetView.setOnClickListener(new HomeTeamBetListener(this, match));
		// setOnClickListener also makes a view clickable, so buytype values other than 1 and 2
		// leave both areas tappable.
		holder.awayBetView.setOnClickListener(new GuestTeamBetListener(this, match));




		// 根据投注状态 设置组件
		switch (match.getBuytype()) {
		case 0:
			holder.homeBetView.setClickable(true);
			holder.awayBetView.setClickable(true);
			break;
		// Buytype 1 locks both areas and highlights only the home side, and 2 does the same for
		// the away side, so the row accepts no second bet.
		case 1:
			holder.homeBetView.setClickable(false);
			holder.awayBetView.setClickable(false);
			holder.homeBetView.setBackgroundResource(R.drawable.flow_already_packageboder);
			break;
		case 2:
			holder.homeBetView.setClickable(false);
			holder.awayBetView.setClickable(false);
			holder.awayBetView.setBackgroundResource(R.drawable.flow_already_packageboder);
			break;

		default:
			break;
		}
		
		return convertView;
	}

}
