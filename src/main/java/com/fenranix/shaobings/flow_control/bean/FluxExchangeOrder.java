/*
 * Serializable holder of one order id, read only through getOrderid.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class FluxExchangeOrder implements Serializable {
	private String orderid;

	public String getOrderid() {
		return orderid;
	}
}
