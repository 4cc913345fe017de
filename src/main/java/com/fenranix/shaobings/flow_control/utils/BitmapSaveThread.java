/*
 * Writes a bitmap to a file path away from the calling thread: construct it with the path and the
 * bitmap, then call start(); run compresses to PNG and closes the stream.
 */
package com.fenranix.shaobings.flow_control.utils;

import android.graphics.Bitmap;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *	异步 保存 保存图片的线程；
 */
class BitmapSaveThread extends Thread {
	
	private final Bitmap bitmap;
	private final String path; // 保存的文件路径；

	BitmapSaveThread(String path, Bitmap bitmap) {
		this.path = path;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(path);
			if (null != fos) {
				// PNG is lossless, so compress ignores the quality value 90.
				this.bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.flush();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (null != fos) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
