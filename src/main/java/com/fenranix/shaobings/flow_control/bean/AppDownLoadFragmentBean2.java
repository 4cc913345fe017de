/*
 * Holds four public strings, leftIconUrl, titleString, contentString and rightStr1, set together
 * by the constructor and readable or replaceable one at a time through getters and setters; being
 * Serializable, it can be passed whole wherever Java serialization is used.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class AppDownLoadFragmentBean2 implements Serializable{
	/**
	 * Each field starts as an empty string, but the only constructor overwrites all four, so a
	 * null argument leaves that field null.
	 */
	public String leftIconUrl = "" , titleString = "" , contentString = "" , rightStr1 = "" ;
	public AppDownLoadFragmentBean2(String leftIconUrl , String titleString , String contentString , String rightStr1){
		this.leftIconUrl = leftIconUrl ;
		this.titleString = titleString ;
		this.contentString = contentString ;
		this.rightStr1 = rightStr1 ;
	}
	public String getLeftIconUrl() {
		return leftIconUrl;
	}
	public void setLeftIconUrl(String leftIconUrl) {
		this.leftIconUrl = leftIconUrl;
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
	public String getRightStr1() {
		return rightStr1;
	}
	public void setRightStr1(String rightStr1) {
		this.rightStr1 = rightStr1;
	}
	
}
