/*
 * Serializable match record in which only mbuy, gbuy and buytype have setters, so those are the
 * values code can update after filling; every other field is read through a getter alone. buytype
 * is an Integer and may be null, while mbuy and gbuy are ints that start at 0.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GetTodayMatchBean implements Serializable {
	private int id;
	private String mtname;
	private String gtname;
	private String mtime;
	private float modds;
	private float godds;
	private int mbuy;
	private int gbuy;
	private float spreads;
	private Integer buytype;

	public int getId() {
		return id;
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

	public int getMbuy() {
		return mbuy;
	}

	public void setMbuy(int mbuy) {
		this.mbuy = mbuy;
	}

	public int getGbuy() {
		return gbuy;
	}

	public void setGbuy(int gbuy) {
		this.gbuy = gbuy;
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
}
