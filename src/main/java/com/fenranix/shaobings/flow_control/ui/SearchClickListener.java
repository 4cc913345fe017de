/*
 * Click handler for the search button. It reads the search input text and shows a toast when
 * StringUtils.isBlank is true; otherwise it calls loadData with context2 and the entered text.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.utils.StringUtils;

class SearchClickListener implements View.OnClickListener {
    final FlowCornGamePkSearchActivity activity;

    SearchClickListener(FlowCornGamePkSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String mobile = this.activity.searchInput.getText().toString();
        if (StringUtils.isBlank(mobile)) {
            Toast.makeText(this.activity.context2, "", 0).show();
        } else {
            this.activity.loadData(this.activity.context2, mobile);
        }
    }
}
