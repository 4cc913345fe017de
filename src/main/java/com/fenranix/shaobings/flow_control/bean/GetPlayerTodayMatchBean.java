package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GetPlayerTodayMatchBean implements Serializable {
	private int id;
	private int buyid;
	private String mtname;
	private String gtname;
	private String mtime;
	private float modds;
	private float godds;
	private float spreads;
	private Integer buytype;
	private int result;
	private int mgoal;
	private int ggoal;

	public int getId() {
		return id;
	}

	public int getBuyid() {
		return buyid;
	}

	public String getMtname() {
		return mtname;
	}

	public String getGtname() {
		return gtname;
	}

	public String getMtime() {
		return mtime;
	}

	public float getModds() {
		return modds;
	}

	public float getGodds() {
		return godds;
	}

	public float getSpreads() {
		return spreads;
	}

	public Integer getBuytype() {
		return buytype;
	}

	public void setBuytype(Integer buytype) {
		this.buytype = buytype;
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
