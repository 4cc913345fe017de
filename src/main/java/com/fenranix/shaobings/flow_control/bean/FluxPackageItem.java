/*
 * Pairs two display strings, leftStr and centerStr, set by the only constructor and exposed both
 * as public fields and through accessors.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class FluxPackageItem implements Serializable{
	public String leftStr = "" , centerStr = "";
	/**
	 * Overwrites the empty-string defaults, so null arguments stay null.
	 */
	public FluxPackageItem(String leftStr , String centerStr){
		this.leftStr = leftStr ;
		this.centerStr = centerStr ;
	}
	public String getLeftStr() {
		return leftStr;
	}
	public void setLeftStr(String leftStr) {
		this.leftStr = leftStr;
	}
	public String getCenterStr() {
		return centerStr;
	}
	public void setCenterStr(String centerStr) {
		this.centerStr = centerStr;
	}
}
