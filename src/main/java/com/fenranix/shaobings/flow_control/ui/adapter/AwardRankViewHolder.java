/*
 * Caches the child views of one ranking row, so AwardRankAdapter looks them up once per inflated
 * row rather than on every bind.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AwardRankViewHolder {
    TextView rankText;
    ImageView avatar;
    TextView nameText;
    TextView winText;
    TextView drawText;
    TextView failText;
    TextView rewardText;
    TextView spareText;

    final AwardRankAdapter adapter;

    AwardRankViewHolder(AwardRankAdapter adapter) {
        this.adapter = adapter;
    }
}
