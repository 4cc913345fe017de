/*
 * Getter-only Serializable request entry holding descp and requesttime as unparsed strings.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GetRequestFriendsBean implements Serializable {
	private String descp;
	private String requesttime;

	public String getDescp() {
		return descp;
	}

	public String getRequesttime() {
		return requesttime;
	}
}
