/*
 * Shows a watch-ad page as a single fragment in the content container, under a title bar whose
 * right-hand text is relabeled as the viewing-history entry. onCreate attaches the fragment first
 * and then sets up views and listeners. The back view and that right-hand text each get a listener
 * built with this activity.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.fragment.WatchAdFragment;

public class FlowCornGetWatchAdActivity extends TitleActivity {
	Fragment watchAdFragment;
	FragmentManager fragmentManager3;

	/**
	 * Same replace-and-commit swap as the menu activity's: commit is scheduled rather than
	 * immediate, and fragmentManager3 must be assigned before this runs.
	 */
	private void replaceFragment(int container, Fragment fragment) {
		FragmentTransaction fragmentTransaction = fragmentManager3
				.beginTransaction();
		fragmentTransaction.replace(container, fragment);
		fragmentTransaction.commit();
	}

	private void initFragments() {
		this.watchAdFragment = new WatchAdFragment();
		this.fragmentManager3 = getSupportFragmentManager();

		this.replaceFragment(R.id.content_container, this.watchAdFragment);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_flowcornget_watchad_content);
		super.onCreate(savedInstanceState);
		initFragments();
		initViews();
		initListeners();
	}

	@Override
	public String getTitleText() {
		return "观看广告";
	}

	@Override
	public String getActionText() {
		return "返回";
	}

	public void initViews() {
		// Reuses the title bar's right-hand text view, so the same id is relabeled here and given
		// its click listener in initListeners.
		TextView textView = (TextView) findViewById(R.id.top_bar_right_txt);
		textView.setText("观看历史");
	}

	public void initListeners() {
		findViewById(R.id.flow_corn_get_activity_title_back)
				.setOnClickListener(
						new WatchAdFinishClickListener(
								FlowCornGetWatchAdActivity.this));
		findViewById(R.id.top_bar_right_txt).setOnClickListener(
				new OpenWatchAdHistoryClickListener(FlowCornGetWatchAdActivity.this));
	}
}
