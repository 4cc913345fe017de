/*
 * Holds one result: a mobile and a pkmobile string, each with its own boxed Integer amount (money
 * and pkmoney), plus pknum and a winner string. Every value is set only through setters, with no
 * check that winner matches either mobile.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class PkRobotResult implements Serializable {
	private String mobile;//手机号码
    private Integer money;//玩得流量币数量
    private String pkmobile;
    /**
     * Pairs with pkmobile the way money pairs with mobile; it is null until set.
     */
    private Integer pkmoney;
    /**
     * Boxed, so a result without this value reads as null rather than 0.
     */
    private Integer pknum;//最大连续胜利数
    private String winner;//胜者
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
	public Integer getPknum() {
		return pknum;
	}
	public String getWinner() {
		return winner;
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
	public void setPknum(Integer pknum) {
		this.pknum = pknum;
	}
	public void setWinner(String winner) {
		this.winner = winner;
	}
   
}
