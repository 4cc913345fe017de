/*
 * Asks for confirmation before betting on the away side of one match, passing side 2 to
 * showBetDialog.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.view.View;

import com.fenranix.shaobings.flow_control.bean.GetTodayMatchBean;

/**
 * 客队投注
 *
 */
class GuestTeamBetListener implements View.OnClickListener {

    private final GetTodayMatchBean match;

    final FootballMatchAdapter adapter;
    GuestTeamBetListener(FootballMatchAdapter director, GetTodayMatchBean match) {
        this.adapter = director;
        this.match = match;
    }

    @Override
    public void onClick(View v) {
        // The prompt names the team from getGtname and is built at click time.
        adapter.showBetDialog("购买提示", "是否选择获胜球队为'" + match.getGtname() + "'", match.getId(), 2);
    }

}
