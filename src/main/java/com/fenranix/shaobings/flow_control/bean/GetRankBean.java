package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GetRankBean implements Serializable {
	private String name;
	private String picurl;
	private int win;
	private int fail;
	private int draw;
	private int winrate;
	private String mobile;
	private int reward;

	public String getName() {
		return name;
	}

	public String getPicurl() {
		return picurl;
	}

	public int getWin() {
		return win;
	}

	public int getFail() {
		return fail;
	}

	public int getDraw() {
		return draw;
	}

	public int getWinrate() {
		return winrate;
	}

	public String getMobile() {
		return mobile;
	}

	public int getReward() {
		return reward;
	}
}
