/*
 * Lets the event system trigger a reload of today's match list in the owning fragment.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import com.fenranix.shaobings.flow_control.utils.event.ActionCallback;

// 收到 MAI_QIU 事件时重新加载赛事列表
class MatchUpdateListener implements ActionCallback {
    final TodayMatchFragment fragment;
    MatchUpdateListener(TodayMatchFragment fragment) {
    	this.fragment = fragment;
    }

    @Override
    public void onEvent(Object data) {
        // The reload reuses the fragment's own list view, so the refreshed data replaces what is
        // already shown.
        fragment.loadMatches(fragment.listView);
    }
}
