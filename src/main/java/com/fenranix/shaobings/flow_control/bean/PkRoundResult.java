/*
 * Holds one round's outcome: two boxed Integer amounts, money and pkmoney, two boxed counts, num
 * and pknum, and a winner string. Every value is set only through setters and reads as null until
 * then.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class PkRoundResult implements Serializable {
	private Integer money;//玩得流量币数量
    /**
     * Unlike pknum, this count has no label here; both are boxed and need a null check before
     * unboxing.
     */
    private Integer num;
    private Integer pkmoney;
    private Integer pknum;//最大连续胜利数
    private String winner;//胜者
	public Integer getMoney() {
		return money;
	}
	public Integer getNum() {
		return num;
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
	public void setMoney(Integer money) {
		this.money = money;
	}
	public void setNum(Integer num) {
		this.num = num;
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
