/*
 * Animation listener that, when the result animation ends, sets result code 200 on its activity
 * and finishes it; start and repeat events do nothing.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.animation.Animation;

class ResultAnimationListener implements Animation.AnimationListener {
    final FlowCornGamePkResultAnimationActivity activity;

    ResultAnimationListener(FlowCornGamePkResultAnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        this.activity.setResult(200);
        this.activity.finish();
    }
}
