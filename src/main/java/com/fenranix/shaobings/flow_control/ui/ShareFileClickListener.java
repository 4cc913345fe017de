/*
 * Shares the image at ShareConfig.shareImagePath. Any old file at that path is deleted,
 * FileUtils.insertImage is given the activity and the path, and ShareUtils.shareCustom then shares
 * the same path with two empty strings.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

import com.fenranix.shaobings.flow_control.ShareConfig;
import com.fenranix.shaobings.flow_control.utils.file.FileUtils;
import com.fenranix.shaobings.flow_control.utils.ShareUtils;

import java.io.File;

class ShareFileClickListener implements View.OnClickListener {
    final FlowCornGamePkSearchActivity activity;

    ShareFileClickListener(FlowCornGamePkSearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        File file = new File(ShareConfig.shareImagePath);
        if (file != null) {
            file.delete();
        }
        FileUtils.insertImage(this.activity, ShareConfig.shareImagePath);
        ShareUtils.shareCustom(this.activity.context2, ShareConfig.shareImagePath, "", "");
    }
}
