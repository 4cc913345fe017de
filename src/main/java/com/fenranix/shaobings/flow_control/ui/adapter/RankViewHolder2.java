package com.fenranix.shaobings.flow_control.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RankViewHolder2 {
    TextView rankText;
    ImageView avatar;
    TextView nameText;
    TextView winText;
    TextView drawText;
    TextView failText;
    TextView rewardText;
    TextView spareText;

    final AwardRankAdapter adapter;

    RankViewHolder2(AwardRankAdapter adapter) {
        this.adapter = adapter;
    }
}
