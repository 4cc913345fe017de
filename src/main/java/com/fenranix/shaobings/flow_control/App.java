/*
 * Application entry point that keeps itself in a static field and sets up the PribeTro payment
 * library with an app key and the PID string resource. It then starts MainService and copies the
 * launcher image asset into the image directory when that file is missing.
 */
package com.fenranix.shaobings.flow_control;

import android.content.Intent;

import com.fenranix.shaobings.flow_control.ui.service.MainService;
import com.fenranix.shaobings.flow_control.utils.AssetCopier;
import com.fenranix.shaobings.flow_control.utils.file.FileUtils;
import com.fenranix.shaobings.flow_control.utils.file.ImageFileWriter;

import pribetro.payment.lib.PribeTro;

public class App extends BaseApplication {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set after super.onCreate(), so getInstance() returns null until this line;
        // the asset copy below depends on it.
        instance = this;
        PribeTro.initPribetro(getApplicationContext(),
            "YOUR_PRIBETRO_APP_KEY",
            getResources().getString(R.string.PID),
            "2.1",
            null);
         startService(new Intent(getContext(), MainService.class));

        // 文件不存在时复制 ic_launcher.png 到本地目录

        if (!FileUtils.exists(ImageFileWriter.dir + "ic_launcher.png")) {
            AssetCopier.copyAsset(App.getInstance(),
                "ic_launcher.png",
                ImageFileWriter.dir + "ic_launcher.png");
        }
    }
}
