/*
 * Hosts two flow-coin fragment pages under a radio group and keeps an exchangeable flow-coin label
 * in step with stored user info. onCreate builds both fragments and shows the recharge fragment
 * first. It then binds views and listeners and registers a receiver for the
 * FLOW_CONTROL.PAY_SUCCESS broadcast, which stays registered until onDestroy. The label is read
 * from preferences at creation and again on every onResume, so returning to the screen shows the
 * current value.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.ui.fragment.FlowCornGetFragment;
import com.fenranix.shaobings.flow_control.ui.fragment.RechargeFragment;

public class FlowCornGetMenuActivity extends FragmentActivity {
	private RadioGroup radioGroup;
	/**
	 * Both fragment instances are created once in initFragments, but only exchangeFragment is
	 * attached at start.
	 */
	Fragment gameFragment, exchangeFragment;
	FragmentManager fragmentManager;
	BroadcastReceiver payReceiver;
	TextView unlockMoneyView;
	private void initFragments() {
		this.exchangeFragment = new RechargeFragment();
		this.gameFragment = new FlowCornGetFragment();
		this.fragmentManager = getSupportFragmentManager();

		this.replaceFragment(R.id.content_container, this.exchangeFragment);
	}

	/**
	 * replace removes whatever fragment sits in the container before adding the given one, and
	 * commit only schedules the swap for a later main-thread pass. fragmentManager must already be
	 * assigned, which initFragments does before its first call.
	 */
	public void replaceFragment(int container, Fragment fragment) {
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.replace(container, fragment);
		fragmentTransaction.commit();
	}
	
	public void bindViews() {
		unlockMoneyView = (TextView) findViewById(R.id.flowcornget_menu_unlock_money);
		radioGroup = (RadioGroup) findViewById(R.id.hudong_rg_sort);
		UserInfo info = UserInfo.getDataFromPreferences(this);
		unlockMoneyView.setText("可兑换流量币:" + info.getUnlockMoney());
	}

	public void bindListeners() {
		findViewById(R.id.flow_corn_get_activity_title_back).setOnClickListener(
				new FinishClickListener(
						FlowCornGetMenuActivity.this));
		findViewById(R.id.flow_corn_give_activity_title_right).setOnClickListener(
				new OpenExchangeClickListener(FlowCornGetMenuActivity.this));
		radioGroup.setOnCheckedChangeListener(new RadioCheckedChangeListener(
				FlowCornGetMenuActivity.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_flowcornget_menu_content);
		super.onCreate(savedInstanceState);

		// The order matters: initFragments sets fragmentManager before showing the first page, and
		// bindViews assigns radioGroup, which bindListeners dereferences.
		initFragments();
		bindViews();
		bindListeners();
		payReceiver = new UserInfoRefreshReceiver(this);
		IntentFilter filter = new IntentFilter("FLOW_CONTROL.PAY_SUCCESS");
		registerReceiver(payReceiver, filter);
	}

	@Override
	public void onDestroy() {
		// The null check covers an onCreate that stopped before the receiver was created.
		if (payReceiver != null) {
			unregisterReceiver(payReceiver);
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Rereads stored user info on each resume, including the first one right after onCreate,
		// so a value changed while away is shown.
		UserInfo info = UserInfo.getDataFromPreferences(this);
		unlockMoneyView.setText("可兑换流量币:" + info.getUnlockMoney());
		super.onResume();
	}
}
