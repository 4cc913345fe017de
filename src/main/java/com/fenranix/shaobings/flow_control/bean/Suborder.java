/*
 * Getter-only Serializable line with a seller string and int fluxm and totalfee, both 0 until
 * filled.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class Suborder implements Serializable {
	private String seller;
	private int fluxm;
	private int totalfee;

	public String getSeller() {
		return seller;
	}

	public int getFluxm() {
		return fluxm;
	}

	public int getTotalfee() {
		return totalfee;
	}
}
