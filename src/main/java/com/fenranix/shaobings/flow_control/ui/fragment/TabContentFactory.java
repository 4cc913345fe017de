/*
 * Tab content factory that returns a new, empty View for every tag, whatever the tag is.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

class TabContentFactory implements TabHost.TabContentFactory {
    private final Context context;

    TabContentFactory(Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        return new View(context);
    }
}
