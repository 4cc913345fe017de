/*
 * Runs the upload half of the speed test on a worker thread. It copies the bundled asset
 * "upload_cesu.png" to a file named "upload" under ImageFileWriter.dir. It then starts an
 * UploadRequest on that file, whose UploadSpeedHandler reports the upload rate back to the
 * activity.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.utils.netspeed.UploadRequest;
import com.fenranix.shaobings.flow_control.utils.file.ImageFileWriter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

class UploadRunnable implements Runnable {
    final HomeMainActivity activity;

    UploadRunnable(HomeMainActivity homeMainActivity) {
        this.activity = homeMainActivity;
    }

    @Override
    public void run() {
        try {
            InputStream open = this.activity.getResources().getAssets().open("upload_cesu.png");
            // The path is plain concatenation, so ImageFileWriter.dir must already end with a
            // separator for the file to land inside that directory.
            String str = String.valueOf(ImageFileWriter.dir) + "upload";
            File file = new File(str);
            if (file.exists()) {
                file.delete();
            }
            ImageFileWriter.writeFile(ImageFileWriter.dir, "upload", open);
            // The request is kept in the activity's fluxTimer field before startThreads() is
            // called, so the activity holds the running request.
            this.activity.fluxTimer = new UploadRequest(1, "https://api.example/dbProxy/proxy",
                    new File(str), new UploadSpeedHandler(this));
            this.activity.fluxTimer.startThreads();
        } catch (IOException e) {
            // On an I/O failure, code 3 is sent to the UI handler, which runs the test's final
            // step: upload text, dialog dismissal, rating and submission.
            this.activity.uiHandler.sendEmptyMessage(3);
            e.printStackTrace();
        }
    }
}
