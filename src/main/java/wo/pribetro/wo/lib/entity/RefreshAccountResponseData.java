/*
 * Serializable holder of account figures: a level string, integer balance and freeBalance, and the
 * usedpack and packages strings, each with a plain getter and setter. The fixed serialVersionUID
 * keeps earlier serialized instances readable while the field layout stays compatible.
 */
package wo.pribetro.wo.lib.entity;

import java.io.Serializable;

public class RefreshAccountResponseData implements Serializable{

	private static final long serialVersionUID = 5521043275146812333L;

	private String level;
	/**
	 * balance : 余额
	 * */
	private int balance;
	private int freeBalance;
	private String usedpack;
	private String packages;
	public int getBalance() {
		return balance;
	}
	public int getFreeBalance() {
		return freeBalance;
	}
	public String getLevel() {
		return level;
	}
	public String getPackages() {
		return packages;
	}
	public String getUsedpack() {
		return usedpack;
	}
	public void setBalance(int balance) {
		this.balance = balance;
	}
	public void setFreeBalance(int freeBalance) {
		this.freeBalance = freeBalance;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public void setPackages(String packages) {
		this.packages = packages;
	}
	public void setUsedpack(String usedpack) {
		this.usedpack = usedpack;
	}
	
}
