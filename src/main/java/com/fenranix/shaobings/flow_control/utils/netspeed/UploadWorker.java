/*
 * Runnable that runs one UploadRequest upload using that request's own url and file.
 */
package com.fenranix.shaobings.flow_control.utils.netspeed;

class UploadWorker implements Runnable {

	final UploadRequest uploader;

	UploadWorker(UploadRequest uploader) {
		this.uploader = uploader;
	}

	@Override
	public void run() {
		uploader.upload(uploader.url, uploader.file);
	}

}
