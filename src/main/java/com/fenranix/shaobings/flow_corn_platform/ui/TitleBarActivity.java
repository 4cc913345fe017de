/*
 * Base activity that fills in a shared title bar from the two abstract methods and makes its back
 * text close the screen.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.StringUtils;

public abstract class TitleBarActivity extends BaseCornActivity {

	public abstract String getPageTitle();
	public abstract String getBackText();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These lookups need the back_text and title_text views to exist once super.onCreate
		// returns; otherwise findViewById returns null and this line throws.
		findViewById(R.id.back_text).setOnClickListener(new FinishClickListener(this));
		// An empty back text from the subclass falls back to the label "返回".
		if(StringUtils.isEmpty(getBackText())) {
			((TextView) findViewById(R.id.back_text)).setText("返回");
		} else {
			((TextView) findViewById(R.id.back_text)).setText(getBackText());
		}
		((TextView) findViewById(R.id.title_text)).setText(getPageTitle());		
	}

	/**
	 * Overridden without calling super, so no view state is put into outState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

}
