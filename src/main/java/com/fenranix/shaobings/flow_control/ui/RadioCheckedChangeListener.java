package com.fenranix.shaobings.flow_control.ui;

import android.widget.RadioGroup;

import com.fenranix.shaobings.flow_control.R;

class RadioCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final FlowCornGetMenuActivity activity;

    RadioCheckedChangeListener(FlowCornGetMenuActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_game /*2131361947*/:
                this.activity.replaceFragment(R.id.content_container, this.activity.gameFragment);
                return;
            case R.id.rb_swap /*2131361948*/:
                this.activity.replaceFragment(R.id.content_container, this.activity.exchangeFragment);
                return;
            default:
                return;
        }
    }
}
