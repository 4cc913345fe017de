/*
 * Carries a version name, a version code, a token and a dtype flag as a Serializable value; every
 * field except dtype has a setter, so dtype keeps its default of 1 unless deserialization restores
 * another value.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class AppInfo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 2014090111L;
	/**
	 * 版本名
	 */
    private String versionName;

    /**
     * 版本号
     */
    private int versionCode;
    /**
     * 临时访问令牌
     */
    private String token;
    /**
     * 0 测试数据，1 正式数据
     */
	private int dtype = 1;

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
