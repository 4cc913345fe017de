/*
 * Runs a lucky-wheel draw: the wheel image spins continuously while a draw request runs in the
 * background, then turns to a final angle derived from the prize and announces the result in a
 * toast. The confirm button is unclickable while spinning and becomes clickable again when a prize
 * angle is applied. loadOrder creates a token with FlowUtils and passes it to SpinTask, and
 * SpinResultCallback receives the outcome. The rules text states a 5-coin cost per spin and a
 * 50-coin top prize.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.FlowUtils;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;

public class FlowCornGetZhuanPanActivity extends TitleActivity {
	ImageView wheelImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_flowcornget_zhuanpan_content);
		super.onCreate(savedInstanceState);
		prepare();
		initViews();
		initListeners();
	}

	private void prepare() {

	}

	@Override
	public String getTitleText() {
		return "幸运大转盘";
	}

	@Override
	public String getActionText() {
		return "返回";
	}

	/**
	 * Takes a View so it matches the signature Android expects for onClick handlers declared in a
	 * layout. It opens the prize-history screen with no extras.
	 */
	public void gotoZhuanPanHistory(View v) {
		startWithExtras(FlowCornGetZhuanPanHistoryActivity.class, null);
	}

	public void initViews() {
		wheelImage = (ImageView) findViewById(R.id.zhuanpan_wheel);
		TextView zhuanPanHistoryView = (TextView) findViewById(R.id.top_bar_right_txt);
		// The history icon replaces the text view's background, and clicks on it go to
		// ShareWheelClickListener.
		zhuanPanHistoryView.setBackgroundDrawable(getResources().getDrawable(R.drawable.get_zhuan_pan_history_icon));
		zhuanPanHistoryView.setOnClickListener(new ShareWheelClickListener(FlowCornGetZhuanPanActivity.this));
		TextView textView = (TextView) findViewById(R.id.rules_text_view_activity);
		textView.setText(Html
				.fromHtml("<html><head></head><body><strong>大转盘玩法介绍：</strong>"
						+ "<br />&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;用户每参加一次大转盘摇奖将扣除5流量币，最高中奖额度为50流量币"
						+ "<br /></body></html>"));
	}

	// 转盘一直转，直到抽奖结果回来
	public void startSpinAnimation() {
		findViewById(R.id.flow_corn_get_confirm_btn).setClickable(false);
		// A pivot of 0.5 relative to self on both axes rotates the image around its center. One
		// full turn every 500 ms, repeated forever with a linear interpolator, gives a constant
		// speed until clearAnimation stops it.
		RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		spin.setDuration(500);
		spin.setRepeatCount(Animation.INFINITE);
		spin.setInterpolator(new LinearInterpolator());
		wheelImage.startAnimation(spin);
	}

	// 停在奖励所在的位置并显示奖励
	public void rotateToPrize(int prize) {
		wheelImage.clearAnimation();
		// The wheel always makes at least two full turns, plus 6 degrees per coin. Prize 5 ends at
		// 750 degrees (30 past start), prize 50 at 1020 (300 past start), and prize 0 at 720, back
		// at the starting orientation.
		RotateAnimation stop = new RotateAnimation(0, 720 + prize * 6, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		stop.setDuration(1000);
		// fillAfter holds the final angle after the 1000 ms run instead of snapping back to 0.
		stop.setFillAfter(true);
		wheelImage.startAnimation(stop);
		// The button is re-enabled as the stop animation starts, not when it ends, so it is
		// clickable while the wheel is still turning.
		findViewById(R.id.flow_corn_get_confirm_btn).setClickable(true);
		// A duration of 1 equals Toast.LENGTH_LONG. A positive prize gets a congratulation with
		// the amount; zero or below gets the no-win message.
		Toast.makeText(context, prize > 0 ? "恭喜您获得" + prize + "流量币" : "很遗憾，没有中奖", 1).show();
	}

	public void initListeners() {
		findViewById(R.id.flow_corn_get_confirm_btn).setOnClickListener(
				new SpinConfirmClickListener(
						FlowCornGetZhuanPanActivity.this));
	}

	public void loadOrder() {
		String token = FlowUtils.generateToken();
		AsyncUtil.goAsync(new SpinTask(FlowCornGetZhuanPanActivity.this, token),
				new SpinResultCallback(FlowCornGetZhuanPanActivity.this));
	}
}
