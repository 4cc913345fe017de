/*
 * Extends GetPlayerRankBean, inheriting Serializable and its win, fail, draw and winrate counters,
 * and adds public setters for those four protected fields, which the parent only exposes through
 * getters. It also holds buyer details; buytype is an Integer and may be null, while buyid
 * defaults to 0.
 */
package com.fenranix.shaobings.flow_control.bean;

public class GetMatchBuyersBean extends GetPlayerRankBean {
	private String picurl;
	private String name;
	private Integer buytype;
	private int buyid;
	private String mobile;

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setWin(int win) {
		this.win = win;
	}

	public void setFail(int fail) {
		this.fail = fail;
	}

	public void setDraw(int draw) {
		this.draw = draw;
	}

	public void setWinrate(int winrate) {
		this.winrate = winrate;
	}

	public Integer getBuytype() {
		return buytype;
	}

	public int getBuyid() {
		return buyid;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
