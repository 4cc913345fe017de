/*
 * Callback ShakeDetector invokes when sensor changes exceed its shake threshold.
 */
package com.fenranix.shaobings.flow_control.utils;

public interface ShakeListener {
	
	/**
	 * 手机晃动时触发
	 */
	void onShake();
}
