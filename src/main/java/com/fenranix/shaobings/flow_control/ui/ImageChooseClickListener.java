/*
 * Opens the image picker for one particular ImageView. It stores that view in owner.targetView
 * before pickImage runs, so the owner can tell which view was clicked.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;
import android.widget.ImageView;

class ImageChooseClickListener implements View.OnClickListener {

	final ImagePickerActivity owner;
	private final ImageView view;

	ImageChooseClickListener(ImagePickerActivity owner, ImageView view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onClick(View clicked) {
		owner.targetView = view;
		owner.pickImage("选择图片");
	}
}
