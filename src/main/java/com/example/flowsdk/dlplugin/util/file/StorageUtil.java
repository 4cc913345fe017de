/*
 * Checks whether primary external storage is mounted and reports its free space in bytes, or -1
 * when it is not mounted.
 */
package com.example.flowsdk.dlplugin.util.file;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtil {

	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		return state.equals(Environment.MEDIA_MOUNTED);
	}

	public static long getAvailableExternalSize() {
		if (isExternalStorageMounted()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs state = new StatFs(path.getPath());
			long blockSize = state.getBlockSize();
			// blockSize is a long, so the block count is widened before multiplying; for example,
			// 1000 blocks of 4096 bytes gives 4096000.
			return state.getAvailableBlocks() * blockSize;
		}
		return -1;
	}

}
