/*
 * Read-only Serializable record of one deal: the fields have getters but no setters or
 * constructor, so they are filled only by reflection or deserialization.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GetFluxMDealsBean implements Serializable {
	private int id;
	private String name;
	private String dealtime;
	private int money;
	private String source;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDealtime() {
		return dealtime;
	}

	public int getMoney() {
		return money;
	}

	public String getSource() {
		return source;
	}
}
