/*
 * Swaps the menu activity's content container between its game and exchange fragments as the radio
 * selection changes, reusing the fragment instances the activity holds.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.RadioGroup;

import com.fenranix.shaobings.flow_control.R;

class RadioCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final FlowCornGetMenuActivity activity;

    RadioCheckedChangeListener(FlowCornGetMenuActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only rb_game and rb_swap act; any other checked id, including the -1 that RadioGroup
        // reports when the selection is cleared, returns with no change.
        switch (checkedId) {
            case R.id.rb_game /*R.id.dialog_btn_cancel*/:
                this.activity.replaceFragment(R.id.content_container, this.activity.gameFragment);
                return;
            case R.id.rb_swap /*R.id.dialog_btn_confirm*/:
                this.activity.replaceFragment(R.id.content_container, this.activity.exchangeFragment);
                return;
            default:
                return;
        }
    }
}
