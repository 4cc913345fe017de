/*
 * Getter-only Serializable record with an int id, and luckeynum and time kept as unparsed strings.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GetLuckeyNumsBean implements Serializable {
	private int id;
	private String luckeynum;
	private String time;

	public int getId() {
		return id;
	}

	public String getLuckeynum() {
		return luckeynum;
	}

	public String getTime() {
		return time;
	}
}
