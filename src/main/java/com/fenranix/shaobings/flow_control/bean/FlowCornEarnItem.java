/*
 * Holds one list row's display data: a left and a right int icon id with a title and a content
 * string, all set together by the only constructor. Callers can read or change the values through
 * the public fields or through the matching accessors.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class FlowCornEarnItem implements Serializable{
	public int leftIconId , rightIconId ;
	/**
	 * The empty-string defaults never survive construction, because the constructor overwrites
	 * both strings; passing null leaves them null.
	 */
	public String titleString = "" , contentString = "";
	public FlowCornEarnItem(int leftIconId , String titleString , String contentString, int rightIconId){
		this.leftIconId = leftIconId ;
		this.titleString = titleString ;
		this.contentString = contentString ;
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
	public String getTitleString() {
		return titleString;
	}
	public void setTitleString(String titleString) {
		this.titleString = titleString;
	}
	public String getContentString() {
		return contentString;
	}
	public void setContentString(String contentString) {
		this.contentString = contentString;
	}	
}
