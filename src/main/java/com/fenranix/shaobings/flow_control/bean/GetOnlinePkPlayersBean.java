/*
 * Getter-only Serializable player record whose only setter is setDistance, so distance is the one
 * field code can change directly. status, lng and lat are Integer objects and stay null when
 * unset; distance starts at 0.0.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GetOnlinePkPlayersBean implements Serializable {
	private String mobile;
	private String name;
	private String gameid;
	private Integer status;
	private Integer lng;
	private Integer lat;
	private double distance;

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getGameid() {
		return gameid;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getLng() {
		return lng;
	}

	public Integer getLat() {
		return lat;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}
}
