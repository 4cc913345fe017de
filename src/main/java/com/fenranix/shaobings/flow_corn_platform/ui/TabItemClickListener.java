/*
 * Item-click listener for the tab list: a click at positions 0 to 5 selects the tab with the same
 * index in TuoGuanListActivity and then refreshes the current tab.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.view.View;
import android.widget.AdapterView;

class TabItemClickListener implements AdapterView.OnItemClickListener {
        final TuoGuanListActivity activity;

        TabItemClickListener(TuoGuanListActivity activity) {
                this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any position outside 0 to 5 matches no case, so that click is ignored and
                // neither selection nor refresh happens.
                switch (position) {
                        case 0: {
                                // In every case selectTab runs before refreshCurrentTab, so the
                                // refresh always follows the change of selection; tapping item 3,
                                // for example, calls selectTab(3) and then refreshCurrentTab().
                                this.activity.selectTab(0);
                                this.activity.refreshCurrentTab();
                                break;
                        }
                        case 1: {
                                this.activity.selectTab(1);
                                this.activity.refreshCurrentTab();
                                break;
                        }
                        case 2: {
                                this.activity.selectTab(2);
                                this.activity.refreshCurrentTab();
                                break;
                        }
                        case 3: {
                                this.activity.selectTab(3);
                                this.activity.refreshCurrentTab();
                                break;
                        }
                        case 4: {
                                this.activity.selectTab(4);
                                this.activity.refreshCurrentTab();
                                break;
                        }
                        case 5: {
                                // Position 5 is the highest index handled, so a further tab needs
                                // its own case here as well.
                                this.activity.selectTab(5);
                                this.activity.refreshCurrentTab();
                                break;
                        }
                }
        }
}
