package com.fenranix.shaobings.flow_control.ui.adapter;

import android.view.View;
import android.widget.TextView;

class FootballMatchViewHolder {
    TextView startTimeText;
    TextView homeNameText;
    TextView awayNameText;
    TextView handicapLeftText;
    TextView handicapRightText;
    View leftPanel;
    View rightPanel;
    TextView followButton;
    TextView buyInfoText;
}
