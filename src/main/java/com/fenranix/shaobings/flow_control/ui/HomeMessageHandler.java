/*
 * Main-thread handler that renders the speed test's results on the home screen. It reads the
 * static speeds that the download and upload speed handlers store (queryStamp for download,
 * flowRefreshStamp for upload) and acts on the what code they forward. Codes 0 and 1 show the
 * download speed, and 1 also starts the activity's timer. Code 2 shows the upload speed. Code 3
 * shows the upload speed and ends the test: it rates the download speed, shows the rating and
 * submits the results.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Handler;
import android.os.Message;

class HomeMessageHandler extends Handler {
    final HomeMainActivity activity;

    HomeMessageHandler(HomeMainActivity homeMainActivity) {
        this.activity = homeMainActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // Bytes/s divided by 1,048,576 gives MB/s, rounded to two decimals. Example:
                // 1,572,864 bytes/s gives 1.5, then 150 after scaling and rounding, and 1.5MB/s
                // after dividing back.
                this.activity.bannerText.setText(String.valueOf(Math.round((HomeMainActivity.queryStamp / 1048576.0f) * 100.0f) / 100.0f) + "MB/s");
                return;
            case 1:
                this.activity.bannerText.setText(String.valueOf(Math.round((HomeMainActivity.queryStamp / 1048576.0f) * 100.0f) / 100.0f) + "MB/s");
                this.activity.startTimer();
                return;
            case 2:
                this.activity.titleText.setText(String.valueOf(Math.round((HomeMainActivity.flowRefreshStamp / 1048576.0f) * 100.0f) / 100.0f) + "MB/s");
                return;
            case 3:
                this.activity.titleText.setText(String.valueOf(Math.round((HomeMainActivity.flowRefreshStamp / 1048576.0f) * 100.0f) / 100.0f) + "MB/s");
                this.activity.loadingDialog.dismiss();
                String str = this.activity.marqueeLines[0];
                // pick a rating line by download speed in KB/s
                long speedKb = HomeMainActivity.queryStamp / 1024;
                if (speedKb < 1024) {
                    str = this.activity.marqueeLines[0];
                    this.activity.marqueeIndex = 0;
                } else if (speedKb >= 1024 && speedKb < 2048) {
                    str = this.activity.marqueeLines[1];
                    this.activity.marqueeIndex = 1;
                } else if (speedKb >= 2048 && speedKb < 4096) {
                    str = this.activity.marqueeLines[2];
                    this.activity.marqueeIndex = 2;
                } else if (speedKb >= 4096 && speedKb < 8192) {
                    str = this.activity.marqueeLines[3];
                    this.activity.marqueeIndex = 3;
                } else if (speedKb >= 8192) {
                    str = this.activity.marqueeLines[4];
                    this.activity.marqueeIndex = 4;
                }
                this.activity.subtitleText.setText(str);
                // Sends the upload speed, the download speed and the chosen rating text together,
                // so the rating must be picked before this call.
                this.activity.submitFlowUsage(this.activity.context, HomeMainActivity.flowRefreshStamp, HomeMainActivity.queryStamp, str);
                return;
            default:
                return;
        }
    }
}
