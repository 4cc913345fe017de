/*
 * Base for screens with a title bar. After BaseActivity.onCreate it attaches BackClickListener to
 * the action text and fills the action and title texts from the subclass getters.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.StringUtils;

public abstract class TitleActivity extends BaseActivity {
    public abstract String getActionText();

    public abstract String getTitleText();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action_tv and title_tv views have to be in the layout once super.onCreate returns,
        // or findViewById yields null here.
        findViewById(R.id.action_tv).setOnClickListener(new BackClickListener(this));
        if (StringUtils.isEmpty(getActionText())) {
            ((TextView) findViewById(R.id.action_tv)).setText("");
        } else {
            ((TextView) findViewById(R.id.action_tv)).setText(getActionText());
        }
        ((TextView) findViewById(R.id.title_tv)).setText(getTitleText());
    }
}
