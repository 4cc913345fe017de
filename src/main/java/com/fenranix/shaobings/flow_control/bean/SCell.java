/*
 * Mutable public int fields with no constructor, so each starts at 0 until assigned.
 */
package com.fenranix.shaobings.flow_control.bean;

// 当前基站：移动网络号、国家码、位置区码、小区号
public class SCell {
	public int MNC;
	public int MCC;
	public int LAC;
	public int CID;
}
