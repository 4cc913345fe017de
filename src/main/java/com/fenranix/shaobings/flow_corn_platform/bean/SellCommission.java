/*
 * Serializable bean holding one integer commission, exposed only through getCommission.
 */
package com.fenranix.shaobings.flow_corn_platform.bean;

import java.io.Serializable;

public class SellCommission implements Serializable {
	private int commission;

	public int getCommission() {
		return commission;
	}
}
