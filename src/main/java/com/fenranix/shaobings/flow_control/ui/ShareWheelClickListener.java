/*
 * Runs the same share sequence for the wheel screen: it deletes any file at
 * ShareConfig.shareImagePath, passes the path to FileUtils.insertImage, then calls
 * ShareUtils.shareCustom with that path and a promotional message inviting others to play the
 * wheel for a chance at 50 flow coins.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

import com.fenranix.shaobings.flow_control.ShareConfig;
import com.fenranix.shaobings.flow_control.utils.file.FileUtils;
import com.fenranix.shaobings.flow_control.utils.ShareUtils;

import java.io.File;

class ShareWheelClickListener implements View.OnClickListener {
    final FlowCornGetZhuanPanActivity activity;

    ShareWheelClickListener(FlowCornGetZhuanPanActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        File file = new File(ShareConfig.shareImagePath);
        if (file != null) {
            file.delete();
        }
        FileUtils.insertImage(this.activity, ShareConfig.shareImagePath);
        ShareUtils.shareCustom(this.activity.context, ShareConfig.shareImagePath, "", "流量哨兵大转盘游戏，立即参与即有机会获得50流量币来兑换流量哦。点击 http://www.app-download.example 下载");
    }
}
