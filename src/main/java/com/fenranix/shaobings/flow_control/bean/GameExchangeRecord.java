/*
 * Carries one record: an id, two int amounts named money and gmoney, a time and two text fields.
 * There is no constructor besides the default one, so every value comes in through a setter and
 * stays null or 0 until then.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GameExchangeRecord implements Serializable {
	private String accessname;//获得接入名称
    private String descp;//规则说明
    private int gmoney;//流量币获得情况
    /**
     * Defaults to 0, so an unset id and an id of 0 look the same.
     */
    private int id;
    private int money;//发放的流量币数
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String time;//发放时间
	public String getAccessname() {
		return accessname;
	}
	public String getDescp() {
		return descp;
	}
	public int getGmoney() {
		return gmoney;
	}
	public int getId() {
		return id;
	}
	public int getMoney() {
		return money;
	}
	public String getTime() {
		return time;
	}
	public void setAccessname(String accessname) {
		this.accessname = accessname;
	}
	public void setDescp(String descp) {
		this.descp = descp;
	}
	public void setGmoney(int gmoney) {
		this.gmoney = gmoney;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setMoney(int money) {
		this.money = money;
	}
	public void setTime(String time) {
		this.time = time;
	}
    
}
