/*
 * Copies one asset to a file path: AssetLogUtils opens the stream and ImageFileWriter.writeFile
 * receives the destination split into directory and name.
 */
package com.fenranix.shaobings.flow_control.utils;

import android.content.Context;

import com.fenranix.shaobings.flow_control.utils.asset.AssetLogUtils;
import com.fenranix.shaobings.flow_control.utils.file.ImageFileWriter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AssetCopier {

	// 把 assets 中的文件复制到 destPath
	public static void copyAsset(Context context, String assetName, String destPath) {
		InputStream in = AssetLogUtils.openAsset(context, assetName);
		File dest = new File(destPath);
		try {
			// The parent plus a slash gives the directory form, e.g. /data/x/a.png becomes
			// /data/x/ and a.png.
			ImageFileWriter.writeFile(dest.getParent() + "/", dest.getName(), in);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
