package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GetPlayerRankBean implements Serializable {
	private int win;
	private int winrate;
	private int fail;
	private int draw;

	public int getWin() {
		return win;
	}

	public int getWinrate() {
		return winrate;
	}

	public int getFail() {
		return fail;
	}

	public int getDraw() {
		return draw;
	}
}
