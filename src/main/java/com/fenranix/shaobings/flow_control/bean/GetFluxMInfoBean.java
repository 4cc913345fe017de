/*
 * Holds two Integer amounts, emoney and umoney, with plain getters and setters; because they are
 * boxed, a field that was never set reads as null rather than 0.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GetFluxMInfoBean implements Serializable {
	private Integer emoney;
	private Integer umoney;
	public Integer getEmoney() {
		return emoney;
	}
	public Integer getUmoney() {
		return umoney;
	}
	public void setEmoney(Integer emoney) {
		this.emoney = emoney;
	}
	public void setUmoney(Integer umoney) {
		this.umoney = umoney;
	}
	
}
