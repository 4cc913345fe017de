/*
 * Getter-only Serializable holder for one url string, null until filled.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class UploadHeaderReturnBean implements Serializable {
	private String url;

	public String getUrl() {
		return url;
	}
}
