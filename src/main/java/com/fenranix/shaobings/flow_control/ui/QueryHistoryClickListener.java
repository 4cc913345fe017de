/*
 * Runs the prize history query with the search box text, falling back to the literal keyword "1"
 * when StringUtils.isEmpty reports the box empty.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

import com.fenranix.shaobings.flow_control.utils.StringUtils;

class QueryHistoryClickListener implements View.OnClickListener {
    final FlowCornGetZhuanPanHistoryActivity activity;

    QueryHistoryClickListener(FlowCornGetZhuanPanHistoryActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String keyword = this.activity.searchInput.getText().toString();
        // For example, an empty box produces loadPrizes("1"), while "abc" is passed through as
        // typed.
        if (StringUtils.isEmpty(keyword)) {
            this.activity.loadPrizes("1");
        } else {
            this.activity.loadPrizes(keyword);
        }
    }
}
