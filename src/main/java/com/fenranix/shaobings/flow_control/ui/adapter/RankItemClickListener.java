/*
 * Opens FlowCornGameFootballGaoShouActivity for a ranked player. It copies draw, fail, mobile,
 * name, picture URL, win and win rate from the GetRankBean into a new GetMatchBuyersBean. That
 * bean is passed under the "bean" extra.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fenranix.shaobings.flow_control.bean.GetMatchBuyersBean;
import com.fenranix.shaobings.flow_control.bean.GetRankBean;
import com.fenranix.shaobings.flow_control.ui.FlowCornGameFootballGaoShouActivity;

class RankItemClickListener implements View.OnClickListener {
    final RankAdapter adapter;
    private final GetRankBean rank;

    RankItemClickListener(RankAdapter adapter, GetRankBean rank) {
        this.adapter = adapter;
        this.rank = rank;
    }

    @Override
    public void onClick(View v) {
        GetMatchBuyersBean bean = new GetMatchBuyersBean();
        bean.setDraw(rank.getDraw());
        bean.setFail(rank.getFail());
        bean.setMobile(rank.getMobile());
        bean.setName(rank.getName());
        bean.setPicurl(rank.getPicurl());
        bean.setWin(rank.getWin());
        bean.setWinrate(rank.getWinrate());
        Intent intent = new Intent(adapter.context, FlowCornGameFootballGaoShouActivity.class);
        intent.putExtra("bean", bean);
        // The activity is started from the adapter's context; a non-Activity context would need
        // FLAG_ACTIVITY_NEW_TASK to do this.
        adapter.context.startActivity(intent);
    }
}
