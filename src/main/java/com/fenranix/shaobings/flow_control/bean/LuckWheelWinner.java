/*
 * Holds three String fields, award, mobile and time, each null until its setter runs. Neither the
 * number nor the time is parsed or checked here.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class LuckWheelWinner implements Serializable {
	private String award;
	private String mobile;
	private String time;
	public String getAward() {
		return award;
	}
	public String getMobile() {
		return mobile;
	}
	public String getTime() {
		return time;
	}
	public void setAward(String award) {
		this.award = award;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
}
