/*
 * Holds two mobile strings and two boxed Integer amounts, money for mobile and pkmoney for
 * pkmobile, all set only through setters.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class PkFaceAcceptInfo implements Serializable {
	private String mobile; //发起方手机号码
    /**
     * Boxed types here mean an unset amount reads as null rather than 0, so callers must check
     * before unboxing.
     */
    private Integer money;//获胜金额
    private String pkmobile;
    private Integer pkmoney;
	public String getMobile() {
		return mobile;
	}
	public Integer getMoney() {
		return money;
	}
	public String getPkmobile() {
		return pkmobile;
	}
	public Integer getPkmoney() {
		return pkmoney;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setMoney(Integer money) {
		this.money = money;
	}
	public void setPkmobile(String pkmobile) {
		this.pkmobile = pkmobile;
	}
	public void setPkmoney(Integer pkmoney) {
		this.pkmoney = pkmoney;
	}
    
}
