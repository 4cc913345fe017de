/*
 * Fetches image bytes off the calling thread through HttpUtils.loadCachedImage and posts them to a
 * BitmapHandler under the "_BITMAP" key that the handler reads.
 */
package com.fenranix.shaobings.flow_control.ui.msg.util;

import android.os.Bundle;
import android.os.Message;

class DownloadThread extends Thread {

	private final String url;

	private final BitmapHandler handler;

	DownloadThread(String url, BitmapHandler handler) {
		this.url = url;
		this.handler = handler;
	}

	@Override
	public void run() {
		// Any failure is only printed; no message is sent, so the handler is not called.
		try {
			Bundle data = new Bundle();
			byte[] bitmapData = HttpUtils.loadCachedImage(url);
			
			data.putByteArray("_BITMAP", bitmapData);
			Message msg = new Message();
			msg.setData(data);
			handler.sendMessage(msg);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

}
