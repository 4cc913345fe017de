/*
 * Shows the about screen, filling the version label with "V" plus the version name taken from the
 * App singleton's app info once the layout is inflated.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;

public class AboutActivity extends TitleActivity {
	@Override
	public String getTitleText() {
		return "关于";
	}

	@Override
	public String getActionText() {
		return "返回";
	}

	public void showVersion() {
		TextView tvVersion = (TextView) findViewById(R.id.about_value_version);
		tvVersion.setText("V" + App.getInstance().getAppInfo().getVersionName());
	}

    public void initListeners(){

    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so it is already in place when TitleActivity's
		// onCreate runs.
		setContentView(R.layout.about);
		super.onCreate(savedInstanceState);
        showVersion();

        initListeners();

	}

}
