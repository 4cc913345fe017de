/*
 * Carries one request's action id, URL, body parameters, headers and method.
 */
package wo.pribetro.wo.lib.net;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次网络请求的参数
 */
public class NetParams {

	private int actionId;
	private String actionUrl;
	/**
	 * netParam stays null until set, while headerParam starts as an empty map.
	 */
	private Map<String, Object> netParam;
	private Map headerParam = new HashMap();
	/** "get"时用GET请求，否则POST */
	private String submit = "post";

	public int getActionId() {
		return actionId;
	}

	public void setActionId(int actionId) {
		this.actionId = actionId;
	}

	public String getActionUrl() {
		return actionUrl;
	}

	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}

	public Map<String, Object> getNetParam() {
		return netParam;
	}

	public void setNetParam(Map<String, Object> netParam) {
		this.netParam = netParam;
	}

	public Map getHeaderParam() {
		return headerParam;
	}

	/**
	 * Passing null replaces the empty default, so getHeaderParam can then return null.
	 */
	public void setHeaderParam(Map headerParam) {
		this.headerParam = headerParam;
	}

	/**
	 * Only the initializer sets submit, so every instance reports post.
	 */
	public String getSubmit() {
		return submit;
	}
}
