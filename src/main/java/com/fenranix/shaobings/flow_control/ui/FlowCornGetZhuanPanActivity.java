package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.FlowUtils;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;

public class FlowCornGetZhuanPanActivity extends BaseToolbarActivity {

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

	public void gotoZhuanPanHistory(View v) {
		startWithExtras(FlowCornGetZhuanPanHistoryActivity.class, null);
	}

	public void initViews() {
		TextView zhuanPanHistoryView = (TextView) findViewById(R.id.top_bar_right_txt);
		zhuanPanHistoryView.setBackgroundDrawable(getResources().getDrawable(R.drawable.get_zhuan_pan_history_icon));
		zhuanPanHistoryView.setOnClickListener(new ShareWheelClickListener(FlowCornGetZhuanPanActivity.this));
		TextView textView = (TextView) findViewById(R.id.rules_text_view_activity);
		textView.setText(Html
				.fromHtml("<html><head></head><body><strong>大转盘玩法介绍：</strong>"
						+ "<br />&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;用户每参加一次大转盘摇奖将扣除5流量币，最高中奖额度为50流量币"
						+ "<br /></body></html>"));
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
