/*
 * Holds one row's display data: a left and a right int icon id and one description string, all set
 * by the only constructor and exposed both as public fields and through accessors.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class PayMethodItem implements Serializable{
	public int leftIconId , rightIconId ;
	public String descTxt = "" ;
	/**
	 * The empty-string default for descTxt is always replaced here, so a null argument leaves the
	 * field null.
	 */
	public PayMethodItem(int leftIconId , String descTxt , int rightIconId){
		this.leftIconId = leftIconId ;
		this.descTxt = descTxt ;
		this.rightIconId = rightIconId ;
	}
	public int getLeftIconId() {
		return leftIconId;
	}
	public void setLeftIconId(int leftIconId) {
		this.leftIconId = leftIconId;
	}
	public int getRightIconId() {
		return rightIconId;
	}
	public void setRightIconId(int rightIconId) {
		this.rightIconId = rightIconId;
	}
	public String getDescTxt() {
		return descTxt;
	}
	public void setDescTxt(String descTxt) {
		this.descTxt = descTxt;
	}
	
	
	
}
