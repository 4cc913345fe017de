/*
 * Sleeps INTERVAL (60,000 ms) and then calls service.flowMonitor.recordFlow(), over and over,
 * until shutdown() ends the loop.
 */
package com.fenranix.shaobings.flow_control.ui.service;

/**
 * 后台轮询：每分钟让流量监控记一次流量
 */
public class PollingThread extends Thread {
	static final long INTERVAL = 60 * 1000;
	private final MainService service;
	private volatile boolean running = true;

	public PollingThread(MainService service) {
		this.service = service;
	}

	@Override
	public void run() {
		while (running) {
			try {
				Thread.sleep(INTERVAL);
			} catch (InterruptedException e) {
				return;
			}
			service.flowMonitor.recordFlow();
		}
	}

	public void shutdown() {
		running = false;
		// The interrupt wakes a sleeping thread at once, so it returns without one last
		// recordFlow.
		interrupt();
	}
}
