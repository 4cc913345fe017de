/*
 * Getter-only Serializable version record with version, mark and path strings, and forc as an
 * Integer that is null when unset rather than 0.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GetSysVersionBean implements Serializable {
	private String version;
	private String mark;
	private String path;
	private Integer forc;

	public String getVersion() {
		return version;
	}

	public String getMark() {
		return mark;
	}

	public String getPath() {
		return path;
	}

	public Integer getForc() {
		return forc;
	}
}
