/*
 * Serializable through its parent; its own id, buyid and odds fields are getter-only, and
 * setBuytype is the one way to change the inherited buytype.
 */
package com.fenranix.shaobings.flow_control.bean;

// 球员当天的比赛：历史比赛的各项，再加上编号、下注编号和赔率
public class GetPlayerTodayMatchBean extends GetPlayerHisMatchBean {
	private int id;
	private int buyid;
	private float modds;
	private float godds;

	public int getId() {
		return id;
	}

	public int getBuyid() {
		return buyid;
	}

	public float getModds() {
		return modds;
	}

	public float getGodds() {
		return godds;
	}

	public void setBuytype(Integer buytype) {
		this.buytype = buytype;
	}
}
