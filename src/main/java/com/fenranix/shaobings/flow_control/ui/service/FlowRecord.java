/*
 * Plain holder of used, total and remaining flow amounts, each starting at 0, plus a name. The
 * setters store values as given without checking or relating them, so remaining is not computed
 * from the other two.
 */
package com.fenranix.shaobings.flow_control.ui.service;

/**
 * 流量信息
 */
public class FlowRecord {

	private long usedFlow = 0;

	private String name;

	public long getUsedFlow() {
		return usedFlow;
	}

	public void setUsedFlow(long usedFlow) {
		this.usedFlow = usedFlow;
	}

	public void setName(String name) {
		this.name = name;
	}

	private long totalFlow = 0;

	private long remainingFlow = 0;

	public long getTotalFlow() {
		return totalFlow;
	}

	public void setTotalFlow(long totalFlow) {
		this.totalFlow = totalFlow;
	}

	public long getRemainingFlow() {
		return remainingFlow;
	}

	public void setRemainingFlow(long remainingFlow) {
		this.remainingFlow = remainingFlow;
	}

}
