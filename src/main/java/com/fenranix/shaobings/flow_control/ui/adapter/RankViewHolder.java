/*
 * Holds the views of one rank row, filled by RankAdapter.getView, plus the adapter that created
 * it; it has no behavior.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RankViewHolder {
    TextView rankNumberText;
    ImageView avatarView;
    TextView nameText;
    TextView winText;
    TextView failText;
    TextView winRateText;
    TextView matchCountText;
    TextView extraText;

    final RankAdapter adapter;

    RankViewHolder(RankAdapter adapter) {
        this.adapter = adapter;
    }
}
