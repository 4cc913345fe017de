/*
 * Serializable win, fail, draw and winrate counters kept protected so subclasses can add setters;
 * this class only reads them.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GetPlayerRankBean implements Serializable {
	protected int win;
	protected int winrate;
	protected int fail;
	protected int draw;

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
