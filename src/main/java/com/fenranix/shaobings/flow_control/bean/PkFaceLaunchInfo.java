/*
 * Holds the values for one launch: a chip amount, a money amount, a mobile number and three String
 * ids (gameid, launchid, pkgameid). All are set only through setters.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class PkFaceLaunchInfo implements Serializable {
	/**
	 * The fields are protected rather than private, so subclasses and classes in this package can
	 * reach them directly without the accessors. All numbers are boxed Integers that stay null
	 * until set, and unboxing them then throws NullPointerException.
	 */
	protected Integer chip; //筹码
    protected String gameid;//游戏id 
    protected String launchid;//发起方id
    protected String mobile;//玩家手机号码
    protected Integer money;
    protected String pkgameid;
	public Integer getChip() {
		return chip;
	}
	public String getGameid() {
		return gameid;
	}
	public String getLaunchid() {
		return launchid;
	}
	public String getMobile() {
		return mobile;
	}
	public Integer getMoney() {
		return money;
	}
	public String getPkgameid() {
		return pkgameid;
	}
	public void setChip(Integer chip) {
		this.chip = chip;
	}
	public void setGameid(String gameid) {
		this.gameid = gameid;
	}
	public void setLaunchid(String launchid) {
		this.launchid = launchid;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setMoney(Integer money) {
		this.money = money;
	}
	public void setPkgameid(String pkgameid) {
		this.pkgameid = pkgameid;
	}

   
}
