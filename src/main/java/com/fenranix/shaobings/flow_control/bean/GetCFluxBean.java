/*
 * Holds two int counts, tflux and uflux, with plain getters and setters; a field that was never
 * set reads as 0.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class GetCFluxBean implements Serializable {
	private int tflux;
	private int uflux;
	public int getTflux() {
		return tflux;
	}
	public int getUflux() {
		return uflux;
	}
	public void setTflux(int tflux) {
		this.tflux = tflux;
	}
	public void setUflux(int uflux) {
		this.uflux = uflux;
	}
	
}
