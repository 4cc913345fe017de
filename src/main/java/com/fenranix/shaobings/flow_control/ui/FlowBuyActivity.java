/*
 * Hosts the flow package purchase screen. initFragment puts a FlowListFragment into the
 * R.id.content container through the support FragmentManager. initListeners wires the close button
 * to FlowBuyCloseClickListener.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fenranix.shaobings.flow_control.R;

public class FlowBuyActivity extends TitleActivity {
	
	android.support.v4.app.FragmentManager fragmentManager2;
	
	Fragment currentFragment;

	/**
	 * replace removes any fragment already in the container before adding the new one. commit
	 * schedules the transaction, so it is not applied at once.
	 */
	private void replaceFragment(int id, Fragment fragment) {
		android.support.v4.app.FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
		fragmentTransaction2.replace(id, fragment);
		fragmentTransaction2.commit();
	}

	private void initFragment() {
		currentFragment = new com.fenranix.shaobings.flow_control.ui.fragment.FlowListFragment();
		// The manager must be assigned before replaceFragment, which uses it.
		fragmentManager2 = getSupportFragmentManager();
		replaceFragment(R.id.content, currentFragment);
	}

	@Override
	public String getTitleText() {
		return "购买流量包";
	}

	@Override
	public String getActionText() {
		return "";
	}

	public void initViews() {

	}

	public void initListeners() {
		findViewById(R.id.flow_close).setOnClickListener(new FlowBuyCloseClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must exist before initFragment, because the R.id.content container is part of
		// it.
		setContentView(R.layout.activity_frgament_top);

		super.onCreate(savedInstanceState);

		initFragment();

		initViews();
		initListeners();
	}

}
