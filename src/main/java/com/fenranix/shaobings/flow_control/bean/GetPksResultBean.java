/*
 * Getter-only Serializable result record with mobile and stime strings and int state, result and
 * money, all 0 until filled.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GetPksResultBean implements Serializable {
	private String mobile;
	private int state;
	private int result;
	private int money;
	private String stime;

	public String getMobile() {
		return mobile;
	}

	public int getState() {
		return state;
	}

	public int getResult() {
		return result;
	}

	public int getMoney() {
		return money;
	}

	public String getStime() {
		return stime;
	}
}
