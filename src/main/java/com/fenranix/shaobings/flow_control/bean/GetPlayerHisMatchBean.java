/*
 * Serializable past-match record read through getters; buytype alone is protected so subclasses
 * can write it, as GetPlayerTodayMatchBean's setBuytype does. buytype is an Integer that is null
 * when unset, and spreads is a float.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GetPlayerHisMatchBean implements Serializable {
	private String mtname;
	private String gtname;
	private String mtime;
	private float spreads;
	protected Integer buytype;
	private int result;
	private int mgoal;
	private int ggoal;

	public String getMtname() {
		return mtname;
	}

	public String getGtname() {
		return gtname;
	}

	public String getMtime() {
		return mtime;
	}

	public float getSpreads() {
		return spreads;
	}

	public Integer getBuytype() {
		return buytype;
	}

	public int getResult() {
		return result;
	}

	public int getMgoal() {
		return mgoal;
	}

	public int getGgoal() {
		return ggoal;
	}
}
