/*
 * Holds two int amounts, lmoney and money, each 0 until set; nothing here ties the two values
 * together or checks them.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GameMoney implements Serializable {
	private int lmoney;
	private int money;
	public int getLmoney() {
		return lmoney;
	}
	public int getMoney() {
		return money;
	}
	public void setLmoney(int lmoney) {
		this.lmoney = lmoney;
	}
	public void setMoney(int money) {
		this.money = money;
	}
	
}
