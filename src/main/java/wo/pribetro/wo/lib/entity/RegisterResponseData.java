/*
 * Serializable record of the user account returned by the login parse: identity and token strings,
 * integer balance and limitnum, profile strings such as nickname, city and userlogo, and three
 * integer flags for the pay password, gesture password and circle. Each field has a plain getter
 * and setter, and the three flags also have boolean is... accessors that interpret the raw
 * integer.
 */
package wo.pribetro.wo.lib.entity;

import java.io.Serializable;

public class RegisterResponseData implements Serializable {

	/**
	 * Fixed so that serialized copies stay readable as long as the field layout stays compatible.
	 */
	private static final long serialVersionUID = -4175866587322485849L;

	/**
	 * No field carries a name annotation, so Gson matches JSON keys to these exact field names;
	 * renaming a field stops it from being filled.
	 */
	private String userid;

	private String token;

	private String isBindPhone;

	private String lastLoginTime;

	private int balance;

	private String packages;

	private String packprice;

	private int limitnum;

	private String nickname;

	private String name;

	private String city;

	private String operators;

	private int isSetPayPass;//是否设置支付密码, 1:设置 0:未设置
	
	private int isSetQuickPass;//是否设置手势密码, 1:设置 0:未设置
	
	private int isSetCircle;//是否设置circle, 1:设置 0:未设置
	
	private String level;

	private String userlogo;

	public int getBalance() {
		return balance;
	}

	public String getCity() {
		return city;
	}

	public String getIsBindPhone() {
		return isBindPhone;
	}

	public int getIsSetCircle() {
		return isSetCircle;
	}

	public int getIsSetPayPass() {
		return isSetPayPass;
	}

	public int getIsSetQuickPass() {
		return isSetQuickPass;
	}

	public String getLastLoginTime() {
		return lastLoginTime;
	}

	public String getLevel() {
		return level;
	}

	public int getLimitnum() {
		return limitnum;
	}

	public String getName() {
		return name;
	}

	public String getNickname() {
		return nickname;
	}

	public String getOperators() {
		return operators;
	}

	public String getPackages() {
		return packages;
	}

	public String getPackprice() {
		return packprice;
	}

	public String getToken() {
		return token;
	}

	public String getUserid() {
		return userid;
	}

	public String getUserlogo() {
		return userlogo;
	}

	/**
	 * Only an exact 1 counts as set: 0 gives false, and any other value, for example 2 or -1, also
	 * falls through to false.
	 */
	public boolean isSetCircle() {
		if(isSetCircle == 0){
			return false;
		}else if(isSetCircle == 1){
			return true;
		}
		return false;
	}

	/**
	 * Same mapping as isSetCircle: a stored 1 gives true, every other value gives false.
	 */
	public boolean isSetPayPass() {
		if(isSetPayPass == 0){
			return false;
		}else if(isSetPayPass == 1){
			return true;
		}
		return false;
	}

	/**
	 * Same mapping again: a stored 1 gives true, while 0 or any unexpected value gives false.
	 */
	public boolean isSetQuickPass() {
		if(isSetQuickPass == 0){
			return false;
		}else if(isSetQuickPass == 1){
			return true;
		}
		return false;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setIsBindPhone(String isBindPhone) {
		this.isBindPhone = isBindPhone;
	}

	public void setIsSetCircle(int isSetCircle) {
		this.isSetCircle = isSetCircle;
	}

	public void setIsSetPayPass(int isSetPayPass) {
		this.isSetPayPass = isSetPayPass;
	}

	public void setIsSetQuickPass(int isSetQuickPass) {
		this.isSetQuickPass = isSetQuickPass;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setLimitnum(int limitnum) {
		this.limitnum = limitnum;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setOperators(String operators) {
		this.operators = operators;
	}

	public void setPackages(String packages) {
		this.packages = packages;
	}

	public void setPackprice(String packprice) {
		this.packprice = packprice;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUserlogo(String userlogo) {
		this.userlogo = userlogo;
	}
}
