/*
 * Base Application that, on create, stores the base context and builds an AppInfo with a device-id
 * token plus the package's version code and name. It then initializes ImageOptions. Subclasses
 * call super.onCreate() first, so getContext() and getAppInfo() are already filled when their own
 * setup runs.
 */
package com.fenranix.shaobings.flow_control;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fenranix.shaobings.flow_control.bean.AppInfo;
import com.fenranix.shaobings.flow_control.utils.AppUtils;
import com.fenranix.shaobings.flow_control.utils.ImageOptions;

/**
 * 基础应用类
 *
 * @className BaseApplication
 */
public class BaseApplication extends Application {
    /**
     * Replaced on every initAppInfo() call, so callers should not hold on to an older AppInfo.
     */
    protected AppInfo appInfo;

    /**
     * 初始化应用程序信息
     */
    public void initAppInfo() {
        appInfo = new AppInfo();
        appInfo.setToken(AppUtils.getDeviceId(this));

        try {
            // If the package lookup fails, the token is still set but the version fields keep
            // their defaults.
            PackageInfo packageInfo = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0);
            appInfo.setVersionCode(packageInfo.versionCode);
            appInfo.setVersionName(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    protected Context context;

    public Context getContext() {
        return context;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public void onCreate() {
        context = this.getBaseContext();
        initAppInfo();

        ImageOptions.init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

}
