/*
 * Shows a loaded bitmap in one ImageView: BitmapHandler decodes the message bytes, and
 * onBitmapLoaded sets the result on the view kept from construction.
 */
package com.fenranix.shaobings.flow_control.ui.msg.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fenranix.shaobings.flow_control.ui.msg.util.BitmapHandler;

class ViewBitmapHandler extends BitmapHandler {
	
	MessageAdapter adapter;
	private final ImageView imageView;

	ViewBitmapHandler(MessageAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

	@Override
	public void onBitmapLoaded(Bitmap data) {
		imageView.setImageBitmap(data);
	}
	
}
