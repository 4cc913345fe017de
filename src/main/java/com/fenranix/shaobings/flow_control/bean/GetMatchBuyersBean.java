package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GetMatchBuyersBean implements Serializable {
	private String picurl;
	private String name;
	private int win;
	private int fail;
	private int draw;
	private int winrate;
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

	public int getWin() {
		return win;
	}

	public void setWin(int win) {
		this.win = win;
	}

	public int getFail() {
		return fail;
	}

	public void setFail(int fail) {
		this.fail = fail;
	}

	public int getDraw() {
		return draw;
	}

	public void setDraw(int draw) {
		this.draw = draw;
	}

	public int getWinrate() {
		return winrate;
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
