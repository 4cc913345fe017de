/*
 * Runs the PK game menu: it starts animations on two header views, binds the PK and rule buttons
 * to their launch listeners, and can show a rules popup under a given view. onCreate sets the
 * layout first. initViews must run before bindListeners, because the button fields are assigned
 * there and would still be null otherwise.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.DensityUtil;
import com.fenranix.shaobings.flow_control.widget.PopupUtil;

public class FlowCornGamePkMenuActivity extends TitleActivity {
	private View pkButton;
	private View ruleButton;

	@Override
	public String getTitleText() {
		return "PK游戏";
	}

	@Override
	public String getActionText() {
		return "";
	}

	public void initViews() {
		pkButton = findViewById(R.id.pk_btn);
		ruleButton = findViewById(R.id.rule_btn);

		Animation operatingAnim = AnimationUtils.loadAnimation(context,
				R.anim.rotate);

		// A linear interpolator keeps the rotation at a constant speed.
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		findViewById(R.id.keyup).startAnimation(operatingAnim);

		Animation balompoyAnim = AnimationUtils.loadAnimation(context,
				R.anim.balompoy_animation);

		// A separate interpolator instance gives the header animation the same constant speed.
		LinearInterpolator balLin = new LinearInterpolator();
		balompoyAnim.setInterpolator(balLin);
		findViewById(R.id.header).startAnimation(balompoyAnim);
	}
	
	public void bindListeners() {
		// The rule button is bound to OpenPkSearchListener, so the rules popup comes only from
		// showInfoDialog.
		pkButton.setOnClickListener(new OpenPkActivityListener(this));
		ruleButton.setOnClickListener(new OpenPkSearchListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.flow_corn_game_pk_menu);
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
	}

	public void showInfoDialog(View anchor) {
		// The popup is 300 by 200 dp, converted to pixels for the current screen.
		PopupWindow puw = PopupUtil.createPopup(this, R.layout.flow_corn_guide, DensityUtil.dip2px(
				context, 300.0F), DensityUtil.dip2px(context, 200.0F));
		TextView txt = (TextView) puw.getContentView().findViewById(R.id.message);
		// The HTML states the rules: general beats engineer, engineer beats mine, and mine beats
		// general. The winner takes the flow coins the loser staked in that round.
		txt.setText(Html
				.fromHtml("<b>游戏规则 </b><br /><br />1.PK游戏输赢规则为将军赢工兵，工兵赢地雷，地雷赢将军；<br /><br />"
						+ "2.PK游戏的赢家将获得输家下注流量币，数目以该局下注金额为准。<br /><br />"));
		txt.setTextColor(getResources().getColor(R.color.white));
		// The popup drops down from the anchor's bottom-left corner with no offset.
		puw.showAsDropDown(anchor, 0, 0);
	}
}
