/*
 * Carries one order's data as plain fields filled only through setters: an int id plus a String
 * named ordered, int state and type codes, fee and commission amounts, text fields and a nested
 * list of Suborder entries. No constants or checks here limit which codes or amounts are allowed,
 * and int fields read as 0 while String and list fields read as null until set.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;
import java.util.List;

public class OrderItem implements Serializable {
	
	/**
	 * Like paystate, paytype and btype, this is a bare int code; the meaning of each value is
	 * decided by whatever code sets and reads it.
	 */
	private int bankmstate;
	private String bdesc;
	private int btype;
	private int commision;
	/**
	 * Kept as unparsed text, like dtypestr and bdesc.
	 */
	private String ctime;
	private String dtypestr;
	private int id;
	private String ordered;
	private int paystate;
	private int paytype;
	private String subject;
	/**
	 * setSuborder stores the caller's list reference itself, so later changes to that list show
	 * through getSuborder, and getSuborder returns null until it is set.
	 */
	private List<Suborder> suborder;
	/**
	 * An int here, while PayOrder keeps its totalfee as a Float.
	 */
	private int totalfee;
	public int getBankmstate() {
		return bankmstate;
	}
	public String getBdesc() {
		return bdesc;
	}
	public int getBtype() {
		return btype;
	}
	public int getCommision() {
		return commision;
	}
	public String getCtime() {
		return ctime;
	}
	public String getDtypestr() {
		return dtypestr;
	}
	public int getId() {
		return id;
	}
	public String getOrdered() {
		return ordered;
	}
	public int getPaystate() {
		return paystate;
	}
	public int getPaytype() {
		return paytype;
	}
	public String getSubject() {
		return subject;
	}
	public List<Suborder> getSuborder() {
		return suborder;
	}
	public int getTotalfee() {
		return totalfee;
	}
	public void setBankmstate(int bankmstate) {
		this.bankmstate = bankmstate;
	}
	public void setBdesc(String bdesc) {
		this.bdesc = bdesc;
	}
	public void setBtype(int btype) {
		this.btype = btype;
	}
	public void setCommision(int commision) {
		this.commision = commision;
	}
	public void setCtime(String ctime) {
		this.ctime = ctime;
	}
	public void setDtypestr(String dtypestr) {
		this.dtypestr = dtypestr;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setOrdered(String ordered) {
		this.ordered = ordered;
	}
	public void setPaystate(int paystate) {
		this.paystate = paystate;
	}
	public void setPaytype(int paytype) {
		this.paytype = paytype;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setSuborder(List<Suborder> suborder) {
		this.suborder = suborder;
	}
	public void setTotalfee(int totalfee) {
		this.totalfee = totalfee;
	}
	
}
