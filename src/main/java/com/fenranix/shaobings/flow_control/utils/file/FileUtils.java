/*
 * insertImage renders the activity's whole decor view into an ARGB bitmap and writes it as JPEG at
 * quality 90. exists only checks a path.
 */
package com.fenranix.shaobings.flow_control.utils.file;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

	public static boolean exists(String path) {
		return new File(path).exists();
	}

	// 把当前界面截图保存为 JPEG 到 path（分享用）
	public static void insertImage(Activity activity, String path) {
		View view = activity.getWindow().getDecorView();
		// Sizes are clamped to at least 1, because createBitmap throws on a zero width or height,
		// for example before layout.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
