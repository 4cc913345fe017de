/*
 * Hosts a single BuyerMatchFragment in the content frame, handing it the extras this activity was
 * launched with as its arguments.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.fragment.BuyerMatchFragment;

public class FlowCornGameFootballGaoShouActivity extends TitleActivity {

    /**
     * Kept in a field so the public showPlayerFragment can place the same instance again.
     */
    Fragment playerFragment;

    public void showPlayerFragment()
    {
        // replace swaps out anything already in contentframe, so repeat calls leave one fragment
        // there.
        if (playerFragment != null) {
            this.fragmentManager.beginTransaction().replace(R.id.contentframe, playerFragment).commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_flowcorn_gamefootballgaoshou);

        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();

        playerFragment = new BuyerMatchFragment();
        // The extras may be null when the intent carried none; they are passed on unchanged.
        playerFragment.setArguments(bundle);
        showPlayerFragment();
        setupListeners();
    }

    @Override
    public String getTitleText() {
        return "玩家信息";
    }

    @Override
    public String getActionText() {
        return "";
    }

    public void setupListeners()
    {

    }
}
