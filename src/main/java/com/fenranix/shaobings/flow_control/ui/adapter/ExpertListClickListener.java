/*
 * Opens the expert list screen for one match, passing its id and both odds values as the extras
 * id, modds and godds.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fenranix.shaobings.flow_control.bean.GetTodayMatchBean;
import com.fenranix.shaobings.flow_control.ui.FlowCornGameFootballChakanGaoShouListActivity;

/**
 * 查看高手列表
 *
 */
class ExpertListClickListener implements View.OnClickListener {

    /**
     * The bean is captured when getView binds the row, and its values are read only when the click
     * happens.
     */
    private final GetTodayMatchBean match;

    final FootballMatchAdapter adapter;
    ExpertListClickListener(FootballMatchAdapter director, GetTodayMatchBean match) {
        this.adapter = director;
        this.match = match;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, FlowCornGameFootballChakanGaoShouListActivity.class);
        intent.putExtra("id",match.getId()); // 比赛id
        intent.putExtra("modds",match.getModds()); // 主队赔率
        intent.putExtra("godds",match.getGodds()); // 客队赔率

        adapter.context.startActivity(intent);
    }

}
