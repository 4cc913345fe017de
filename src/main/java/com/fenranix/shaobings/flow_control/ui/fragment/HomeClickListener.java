/*
 * Click handler that opens HomeMainActivity through BaseActivity.launch, using the activity held
 * by the owning RechargeFragment as the starting context.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.view.View;

import com.fenranix.shaobings.flow_control.ui.BaseActivity;
import com.fenranix.shaobings.flow_corn_platform.ui.HomeMainActivity;

class HomeClickListener implements View.OnClickListener
{
    final RechargeFragment fragment;

    HomeClickListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        BaseActivity.launch(this.fragment.activity, HomeMainActivity.class);
    }
}
