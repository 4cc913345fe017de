/*
 * Takes image bytes posted under "_BITMAP", decodes them on the thread that owns this Handler's
 * Looper and passes the bitmap to the subclass.
 */
package com.fenranix.shaobings.flow_control.ui.msg.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

public abstract class BitmapHandler extends Handler {

	public abstract void onBitmapLoaded(Bitmap data);

	@Override
	public void handleMessage(Message msg) {
		byte[] data = msg.getData().getByteArray("_BITMAP");
		// The subclass gets null when the bytes are not a decodable image.
		this.onBitmapLoaded(BitmapFactory.decodeByteArray(data, 0, data.length));
		super.handleMessage(msg);
	}

}
