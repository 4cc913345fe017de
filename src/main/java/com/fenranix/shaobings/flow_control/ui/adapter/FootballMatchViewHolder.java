/*
 * Plain holder of views for a football match row: kickoff time, team names, handicap, odds and
 * spread text, bet percentages and participants, follow and expert controls, and a progress bar.
 * It has no behavior; code that builds rows assigns and reads these fields directly.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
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
    TextView homePercent;
    TextView awayPercent;
    TextView homeTeam;
    TextView awayTeam;
    TextView homeOdds;
    TextView homeSpread;
    TextView awaySpread;
    TextView awayOdds;
    TextView participants;
    Button expertButton;
    ProgressBar progressBar;
    TextView timeText;
    View homeBetView;
    View awayBetView;
}
