/*
 * Getter-only Serializable pair of counts, games and total, both 0 until filled.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GetLuckNumTimeBean implements Serializable {
	private int games;
	private int total;

	public int getGames() {
		return games;
	}

	public int getTotal() {
		return total;
	}
}
