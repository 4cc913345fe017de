/*
 * Serializable holder for the app's version code, version name, token and a dtype value; dtype
 * starts at 1 and has no setter.
 */
package com.fenranix.shaobings.flow_corn_platform.bean;

import java.io.Serializable;

/**
 * APP软件信息
 *
 */
public class AppInfo implements Serializable {
    /**
     * Fixed stream ID: changing it makes previously serialized AppInfo objects fail to
     * deserialize.
     */
    private static final long serialVersionUID = 2014090111L;
    private int versionCode;
    private String versionName;
    private int dtype=1;

    private String token;

    public int getDtype() {
        return dtype;
    }

    public String getToken() {
        return token;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
