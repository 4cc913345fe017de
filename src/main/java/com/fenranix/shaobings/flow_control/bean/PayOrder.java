/*
 * Carries one order's body, subject, order id, prepay id and total fee, all filled through setters
 * with no constructor logic or validation.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class PayOrder implements Serializable {
	private String body;
	private String orderid;
	private String prepayid;
	private String subject;
	/**
	 * A boxed Float, so getTotalfee returns null until it is set, and unboxing that null into a
	 * float throws NullPointerException. Unlike the int totalfee in OrderItem, this fee can hold a
	 * fraction.
	 */
	private Float totalfee;
	public String getBody() {
		return body;
	}
	public String getOrderid() {
		return orderid;
	}
	public String getPrepayid() {
		return prepayid;
	}
	public String getSubject() {
		return subject;
	}
	public Float getTotalfee() {
		return totalfee;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public void setPrepayid(String prepayid) {
		this.prepayid = prepayid;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setTotalfee(Float totalfee) {
		this.totalfee = totalfee;
	}
	

}
