/*
 * Both final fields are fixed at construction, so changing an item means creating a new instance.
 */
package com.fenranix.shaobings.flow_control.bean;

// 菜单项：图标和文字
public class MyBean {
	private final int iconId;
	private final String descTxt;

	public MyBean(int iconId, String descTxt) {
		this.iconId = iconId;
		this.descTxt = descTxt;
	}

	public int getIconId() {
		return iconId;
	}

	public String getDescTxt() {
		return descTxt;
	}
}
