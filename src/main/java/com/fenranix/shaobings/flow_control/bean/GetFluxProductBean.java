/*
 * Getter-only Serializable product record; mprice is an Integer and stays null when unset instead
 * of defaulting to 0.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GetFluxProductBean implements Serializable {
	private String name;
	private String code;
	private Integer mprice;
	private String area;

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public Integer getMprice() {
		return mprice;
	}

	public String getArea() {
		return area;
	}
}
