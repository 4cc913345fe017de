/*
 * Handles a tap on a ranking row. It copies the entry's draw, loss, mobile, name, picture URL, win
 * and win-rate fields into a new GetMatchBuyersBean. It then starts
 * FlowCornGameFootballGaoShouActivity with that bean under the extra key "bean", using the
 * adapter's context.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fenranix.shaobings.flow_control.bean.GetMatchBuyersBean;
import com.fenranix.shaobings.flow_control.bean.GetRankBean;
import com.fenranix.shaobings.flow_control.ui.FlowCornGameFootballGaoShouActivity;

/**
 * Listener for rank item click
 */
class AwardRankItemClickListener implements View.OnClickListener {
    private final GetRankBean rankBean;
    final AwardRankAdapter adapter;

    AwardRankItemClickListener(AwardRankAdapter adapter, GetRankBean rankBean) {
        this.adapter = adapter;
        this.rankBean = rankBean;
    }

    @Override
    public void onClick(View v) {
        // The reward value is not carried over; only the fields set below reach the target screen.
        GetMatchBuyersBean bean = new GetMatchBuyersBean();
        bean.setDraw(rankBean.getDraw());
        bean.setFail(rankBean.getFail());
        bean.setMobile(rankBean.getMobile());
        bean.setName(rankBean.getName());
        bean.setPicurl(rankBean.getPicurl());
        bean.setWin(rankBean.getWin());
        bean.setWinrate(rankBean.getWinrate());
        Intent intent = new Intent(adapter.context, FlowCornGameFootballGaoShouActivity.class);
        // Passing an object through putExtra requires GetMatchBuyersBean to be Serializable or
        // Parcelable.
        intent.putExtra("bean", bean);
        adapter.context.startActivity(intent);
    }
}
