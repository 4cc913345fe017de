/*
 * Pre-draw hook for the contact list. On the first draw it passes the alphabet bar's measured
 * height to setHight, then sets listReady so later passes skip that work.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.ViewTreeObserver;

/**
 * 联系人列表绘图监听
 */
class ContactListPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ChooseOneSendContactListActivity activity;

    ContactListPreDrawListener(ChooseOneSendContactListActivity paramChooseOneSendContactListActivity) {
        this.activity = paramChooseOneSendContactListActivity;
    }

    public boolean onPreDraw() {
        if (!this.activity.listReady) {
            this.activity.alphabetBar.getMeasuredHeight();
            this.activity.alphabetBar.getMeasuredWidth();
            this.activity.alphabetBar.setHight(this.activity.alphabetBar.getMeasuredHeight());
            this.activity.listReady = true;
        }
        // Returning true lets every draw go ahead. Once listReady is set, the listener stays
        // attached but does nothing.
        return true;
    }
}
