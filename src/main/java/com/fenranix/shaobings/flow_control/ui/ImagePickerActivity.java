/*
 * Base for screens whose icons pick a gallery picture. onCreate gives each icon a subclass lists a
 * click listener, and pickImage opens the chooser. onActivityResult then decodes and shrinks the
 * image, shows it on targetView if set, and passes it to onAvatarDrawn.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * 可选图片的页面：点击图标从相册选图，缩放后显示在图标上并交给子类
 */
public abstract class ImagePickerActivity extends TitleActivity {
	/**
	 * Shared by pickImage and onActivityResult; results that come back with any other code are
	 * ignored.
	 */
	private static final int REQUEST_PICK_IMAGE = 1001;

	ImageView targetView;

	public abstract void onAvatarDrawn(Drawable drawable);

	public abstract int getMaxWidth();

	public abstract int getMaxHeight();

	public abstract int[] getIconIds();

	public abstract boolean isRefreshable();

	public void pickImage(String title) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(Intent.createChooser(intent, title), REQUEST_PICK_IMAGE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each id must resolve to an ImageView when this runs, or the cast or setOnClickListener
		// fails.
		for (int id : getIconIds()) {
			ImageView icon = (ImageView) findViewById(id);
			icon.setOnClickListener(new ImageChooseClickListener(this, icon));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		try {
			InputStream in = getContentResolver().openInputStream(data.getData());
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			// Scale never exceeds 1, so small images are not enlarged: an 800x400 image with a
			// 200x200 limit gives min(0.25, 0.5) = 0.25, that is 200x100.
			float scale = Math.min(1f, Math.min((float) getMaxWidth() / bitmap.getWidth(), (float) getMaxHeight() / bitmap.getHeight()));
			bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true);
			Drawable drawable = new BitmapDrawable(getResources(), bitmap);
			if (targetView != null) {
				targetView.setImageDrawable(drawable);
			}
			onAvatarDrawn(drawable);
		} catch (Exception e) {
			// Any failure while reading or scaling is only logged; neither the icon nor
			// onAvatarDrawn receives anything.
			e.printStackTrace();
		}
	}
}
