/*
 * Pairs a mobile string with a boxed Integer money amount; both read as null until their setters
 * run.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class PkRobotInfo implements Serializable {
	private String mobile;//用户手机
    private Integer money;//余额
	public String getMobile() {
		return mobile;
	}
	public Integer getMoney() {
		return money;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setMoney(Integer money) {
		this.money = money;
	}
    
}
