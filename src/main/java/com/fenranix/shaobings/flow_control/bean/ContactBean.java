/*
 * Serializable contact record with a display name, phone number and sort key, all plain strings
 * that stay null until their setters run.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class ContactBean implements Serializable {
	private String displayName;
	private String phoneNum;
	private String sortKey;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}
}
