/*
 * Getter-only Serializable holder for a single url string.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GetNetSpeedObjBean implements Serializable {
	private String url;

	public String getUrl() {
		return url;
	}
}
