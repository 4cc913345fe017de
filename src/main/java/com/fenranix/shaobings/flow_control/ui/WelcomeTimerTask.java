/*
 * TimerTask that sends the welcome screen on to the main activity by calling gotoMainActivity with
 * null.
 */
package com.fenranix.shaobings.flow_control.ui;

import java.util.TimerTask;

/**
 * 启动页定时跳转
 */
class WelcomeTimerTask extends TimerTask {
    final WelcomeActivity activity;

    WelcomeTimerTask(WelcomeActivity paramWelcomeActivity) {
        this.activity = paramWelcomeActivity;
    }

    /**
     * Runs on the Timer's own thread, not on the UI thread.
     */
    public void run() {
        this.activity.gotoMainActivity(null);
    }
}
