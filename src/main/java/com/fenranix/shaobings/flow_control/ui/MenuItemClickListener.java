/*
 * Maps a tap on the flow-coin menu list to a screen by position: 0 exchange, 1 game menu, 2
 * get-coins menu, 3 give. Any other position does nothing.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 流量币菜单：兑换流量、流量币游戏、获取流量币、转赠流量币
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final FlowCornMenuActivity activity;

    MenuItemClickListener(FlowCornMenuActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's item order must match these cases, since only the position decides which
        // screen opens.
        switch (position) {
            case 0:
                FlowCornMenuActivity.launch(this.activity.context, FlowCornExchangeActivity.class);
                break;
            case 1:
                FlowCornMenuActivity.launch(this.activity.context, FlowCornGameMenuActivity.class);
                break;
            case 2:
                FlowCornMenuActivity.launch(this.activity.context, FlowCornGetMenuActivity.class);
                break;
            case 3:
                FlowCornMenuActivity.launch(this.activity.context, FlowCornGiveActivity.class);
                break;
        }
    }
}
