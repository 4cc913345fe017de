package wo.pribetro.wo.lib.entity;

import java.io.Serializable;

/**
 * Serializable data holder for a user's account: whole-number balance and free balance, plus
 * level, packages, phone number, token and usedpack as strings. It has no logic of its own, only a
 * getter and a setter for each field. Because it implements Serializable, instances can be written
 * to a stream and read back later.
 */
public class UserInfoData implements Serializable{
	/**
	 * The fixed version id lets stored instances be read back after recompiling, and changing it
	 * makes older serialized copies fail to load.
	 */
	private static final long serialVersionUID = 4653169620564130507L;
	private int balance;
	private int freeBalance;
	private String level;
	private String packages;
	private String phonenum;
	private String token;
	private String usedpack;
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
	public String getPhonenum() {
		return phonenum;
	}
	public String getToken() {
		return token;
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
	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUsedpack(String usedpack) {
		this.usedpack = usedpack;
	}
	
	
}
