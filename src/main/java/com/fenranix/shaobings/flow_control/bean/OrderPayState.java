/*
 * Wraps a single int paystate, which reads as 0 until setPaystate runs.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class OrderPayState implements Serializable {
  //支付状态
    private int paystate;
	public int getPaystate() {
		return paystate;
	}
	public void setPaystate(int paystate) {
		this.paystate = paystate;
	}
    
}
