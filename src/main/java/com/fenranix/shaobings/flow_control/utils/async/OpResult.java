/*
 * Extends Result with an operation name and an integer count, keeping the same payload type
 * parameter.
 */
package com.fenranix.shaobings.flow_control.utils.async;

public class OpResult<T> extends Result<T> {

	public String getOp() {
		return op;
	}

	public void setOp(String op) {
		this.op = op;
	}

	private String op;

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	private Integer count;
}
