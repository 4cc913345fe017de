/*
 * Runnable that lets a thread run one DownloadSpeedTester download of the tester's own URL.
 */
package com.fenranix.shaobings.flow_control.utils.netspeed;

class DownloadWorker implements Runnable {

	final DownloadSpeedTester downloader;

	DownloadWorker(DownloadSpeedTester downloader) {
		this.downloader = downloader;
	}

	@Override
	public void run() {
		downloader.download(downloader.url);
	}

}
