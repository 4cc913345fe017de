/*
 * Adds getter-only name, picture url, mobile and reward to the inherited win, fail, draw and
 * winrate counters, which stay read-only here.
 */
package com.fenranix.shaobings.flow_control.bean;

public class GetRankBean extends GetPlayerRankBean {
	private String name;
	private String picurl;
	private String mobile;
	private int reward;

	public String getName() {
		return name;
	}

	public String getPicurl() {
		return picurl;
	}

	public String getMobile() {
		return mobile;
	}

	public int getReward() {
		return reward;
	}
}
