/*
 * Runs the number-guessing game screen: ten number views (0 to 9) each call onClick, which reads
 * the digit from the view's tag, highlights that view alone and shows the digit in resultView.
 * onCreate wires a ShakeDetector to a LuckNumDrawListener, finds the views, registers click
 * listeners, then starts a background time task through startDrawing. Submitting and opening the
 * history go through separate listener objects that receive this activity, and submitGuess runs
 * the submit task behind a spinner. onDestroy releases the sensor listener and the timer.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.ShakeDetector;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.Timer;

public class FlowCornGameLuckNumActivity extends TitleActivity implements View.OnClickListener {

	int pendingCount;
	/**
	 * -1 marks that no number has been picked yet; onClick sets it to the tag of the tapped view,
	 * 0 to 9.
	 */
	int selectedNumber = -1;
	/**
	 * Holds the shake detector under this name; it stays null until initCountdown runs, which
	 * onDestroy checks before unregistering.
	 */
	ShakeDetector countdownHelper = null;
	TextView countdownView;

	private TextView rulesView;
	private TextView resultView;

	/**
	 * Clears every number's background first, so at most one view is blue afterwards. For example
	 * highlightNumber(3) resets all ten then paints number_3 blue; a value outside 0 to 9 matches
	 * no case and leaves all ten plain.
	 */
	void highlightNumber(int number)
	{
		resetNumberBackgrounds();
		switch (number)
		{
			case 0:
				TextView number0 = (TextView) findViewById(R.id.number_0);
				number0.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				break;
			case 1:
				TextView number1 = (TextView) findViewById(R.id.number_1);
				number1.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				break;
			case 2:
				TextView number2 = (TextView) findViewById(R.id.number_2);
				number2.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				break;
			case 3:
				TextView number3 = (TextView) findViewById(R.id.number_3);
				number3.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				break;
			case 4:
				TextView number4 = (TextView) findViewById(R.id.number_4);
				number4.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				break;
			case 5:
				TextView number5 =(TextView) findViewById(R.id.number_5);
				number5.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				break;
			case 6:
				TextView number6 = (TextView) findViewById(R.id.number_6);
				number6.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				break;
			case 7:
				TextView number7 = (TextView) findViewById(R.id.number_7);
				number7.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				break;
			case 8:
				TextView number8 = (TextView) findViewById(R.id.number_8);
				number8.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				break;
			case 9:
				TextView number9 = (TextView) findViewById(R.id.number_9);
				number9.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				break;
		}
	}

	private void initCountdown()
	{
		// The detector gets this activity as its context and is given a LuckNumDrawListener that
		// also holds this activity.
		countdownHelper = new ShakeDetector(this);
		countdownHelper.setShakeListener(new LuckNumDrawListener(this));
	}
	
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_flowcorn_gameluckynum);

		super.onCreate(savedInstanceState);

		// Order matters: initViews assigns countdownView, which startDrawing uses, so startDrawing
		// must stay after it; the listener setup also needs the layout set above.
		initCountdown();
		initViews();
		setupListeners();

		startDrawing();
	}

	/**
	 * The spinner is shown before the task starts and is passed to the callback together with this
	 * activity, so whatever closes it lives in the callback. The guess travels as the string
	 * argument, not through selectedNumber.
	 */
	public void submitGuess(String luckyNum)
	{
		LoadingDialog ldialog = DialogFactory.createSpinner(this.context);
		ldialog.show();
		AsyncUtil.goAsync(new LuckNumSubmitTask(this, luckyNum), new LuckNumSubmitCallback(this, ldialog));
	}

	@Override
	public String getTitleText() {
		return "猜数字";
	}

	@Override
	public String getActionText() {
		return "返回";
	}

	public void initViews()
	{
		this.countdownView = (TextView) findViewById(R.id.text_luckynum_countdown);
		this.rulesView = (TextView) findViewById(R.id.text_guessgames_rule);
		// Html.fromHtml renders the bold heading and the line breaks; the wrapping html, head and
		// body tags add no visible text.
		rulesView.setText(Html.fromHtml("<html><head></head><body><strong>玩法介绍</strong><br />" +
				"    1、玩家只需随意选中一个数字进行竞猜;<br />" +
				"    2、每轮游戏需10个玩家参与竞猜,系统将在10个玩家参与后开出幸运数字,如玩家已猜数字和系统一致即猜中; <br />" +
				"    3、参与游戏一次需20流量币,10个用户共计200流量币,猜中玩家即可平分此200流量币;<br />" +
				"</body></html>"));
		// This is the action text view; setting it here, after super.onCreate, replaces any label
		// placed on it during the base setup, and setupListeners later makes the same view open
		// the history.
		TextView history = (TextView) findViewById(R.id.txt_actionbar_action);
		history.setText("竞猜记录");
		resultView = (TextView) findViewById(R.id.text_luckynum_result);
	}

	public void setupListeners()
	{
		// Looked up again by id rather than kept from initViews, so this method depends on the
		// layout but not on initViews having run.
		TextView history = (TextView) findViewById(R.id.txt_actionbar_action);
		history.setOnClickListener(new OpenHistoryClickListener(this));

		View submit = findViewById(R.id.button_luckynum_submit);
		submit.setOnClickListener(new SubmitLuckNumClickListener(this));

		// All ten number views share this activity as their listener; onClick tells them apart by
		// id.
		TextView number_0 = (TextView) findViewById(R.id.number_0);
		number_0.setOnClickListener(this);
		TextView number_1 = (TextView) findViewById(R.id.number_1);
		number_1.setOnClickListener(this);
		TextView number_2 = (TextView) findViewById(R.id.number_2);
		number_2.setOnClickListener(this);
		TextView number_3 = (TextView) findViewById(R.id.number_3);
		number_3.setOnClickListener(this);
		TextView number_4 = (TextView) findViewById(R.id.number_4);
		number_4.setOnClickListener(this);
		TextView number_5 = (TextView) findViewById(R.id.number_5);
		number_5.setOnClickListener(this);
		TextView number_6 = (TextView) findViewById(R.id.number_6);
		number_6.setOnClickListener(this);
		TextView number_7 = (TextView) findViewById(R.id.number_7);
		number_7.setOnClickListener(this);
		TextView number_8 = (TextView) findViewById(R.id.number_8);
		number_8.setOnClickListener(this);
		TextView number_9 = (TextView) findViewById(R.id.number_9);
		number_9.setOnClickListener(this);
	}

	/**
	 * Paints all ten number views with the plain circle; both highlightNumber and onClick call it
	 * before painting one view blue.
	 */
	public void resetNumberBackgrounds()
	{
		TextView number_1 = (TextView) findViewById(R.id.number_1);
		number_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle));
		TextView number_2 = (TextView) findViewById(R.id.number_2);
		number_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle));
		TextView number_3 = (TextView) findViewById(R.id.number_3);
		number_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle));
		TextView number_4 = (TextView) findViewById(R.id.number_4);
		number_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle));
		TextView number_5 = (TextView) findViewById(R.id.number_5);
		number_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle));
		TextView number_6 = (TextView) findViewById(R.id.number_6);
		number_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle));
		TextView number_7 = (TextView) findViewById(R.id.number_7);
		number_7.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle));
		TextView number_8 = (TextView) findViewById(R.id.number_8);
		number_8.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle));
		TextView number_9 = (TextView) findViewById(R.id.number_9);
		number_9.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle));
		TextView number_0 = (TextView) findViewById(R.id.number_0);
		number_0.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle));
	}

	public int generateLuckyNumber()
	{
		// Math.random() is in [0, 1), so times 10 gives [0, 10) and the cast truncates to 0 to 9;
		// e.g. 0.37 gives 3.7 and then 3, and 0.999 gives 9.99 and then 9, so 10 never occurs.
		return (int) (Math.random() * 10);
	}

	public void startDrawing()
	{
		// The countdown view is hidden before the background time task starts; the task and
		// callback receive this activity and so can reach countdownView.
		this.countdownView.setVisibility(View.INVISIBLE);
		AsyncUtil.goAsync(new LuckNumTimeTask(this), new LuckNumTimeCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each release is guarded by a null check, so teardown does not throw when a field was
		// never set.
		if (countdownHelper != null)
		{
			countdownHelper.unregisterSensor();
		}
		if (timer != null)
		{
			timer.cancel();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the ten number ids have cases; any other view passed here does nothing. Every case
		// reads the digit from the view tag, which must be a String holding an integer or the cast
		// or parseInt throws; tag "7" gives selectedNumber 7, clears all backgrounds, paints the
		// tapped view blue and shows "7" in resultView.
		switch (v.getId()) {
			case R.id.number_1:
				selectedNumber = Integer.parseInt((String) v.getTag());
				this.resetNumberBackgrounds();
				v.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				this.resultView.setText(selectedNumber + "");
				break;
			case R.id.number_2:
				selectedNumber = Integer.parseInt((String) v.getTag());
				this.resetNumberBackgrounds();
				v.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				this.resultView.setText(selectedNumber + "");
				break;
			case R.id.number_3:
				selectedNumber = Integer.parseInt((String) v.getTag());
				this.resetNumberBackgrounds();
				v.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				this.resultView.setText(selectedNumber + "");
				break;
			case R.id.number_4:
				selectedNumber = Integer.parseInt((String) v.getTag());
				this.resetNumberBackgrounds();
				v.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				this.resultView.setText(selectedNumber + "");
				break;
			case R.id.number_5:
				selectedNumber = Integer.parseInt((String) v.getTag());
				this.resetNumberBackgrounds();
				v.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				this.resultView.setText(selectedNumber + "");
				break;
			case R.id.number_6:
				selectedNumber = Integer.parseInt((String) v.getTag());
				this.resetNumberBackgrounds();
				v.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				this.resultView.setText(selectedNumber + "");
				break;
			case R.id.number_7:
				selectedNumber = Integer.parseInt((String) v.getTag());
				this.resetNumberBackgrounds();
				v.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				this.resultView.setText(selectedNumber + "");
				break;
			case R.id.number_8:
				selectedNumber = Integer.parseInt((String) v.getTag());
				this.resetNumberBackgrounds();
				v.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				this.resultView.setText(selectedNumber + "");
				break;
			case R.id.number_9:
				selectedNumber = Integer.parseInt((String) v.getTag());
				this.resetNumberBackgrounds();
				v.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				this.resultView.setText(selectedNumber + "");
				break;
			case R.id.number_0:
				selectedNumber = Integer.parseInt((String) v.getTag());
				this.resetNumberBackgrounds();
				v.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_fivecircle_blue));
				this.resultView.setText(selectedNumber + "");
				break;
		}
	}
}
