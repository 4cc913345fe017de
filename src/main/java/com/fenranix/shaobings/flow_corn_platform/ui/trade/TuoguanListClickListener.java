/*
 * Click handler that TuoguanFragment.onResume sets on the host activity's headerRight view. It
 * opens TuoGuanListActivity through BaseCornActivity.launch from the fragment's activity.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.view.View;

import com.fenranix.shaobings.flow_corn_platform.ui.BaseCornActivity;
import com.fenranix.shaobings.flow_corn_platform.ui.TuoGuanListActivity;

class TuoguanListClickListener implements View.OnClickListener {

    final TuoguanFragment fragment;

    TuoguanListClickListener(final TuoguanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        BaseCornActivity.launch(fragment.activity, TuoGuanListActivity.class);
    }
}
