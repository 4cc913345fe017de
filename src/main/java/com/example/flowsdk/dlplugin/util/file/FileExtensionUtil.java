/*
 * Returns the text after the last dot in a path. Empty, null or dotless input gives null, and
 * "a.tar.gz" gives "gz".
 */
package com.example.flowsdk.dlplugin.util.file;

import android.text.TextUtils;

public class FileExtensionUtil {

	public static String getExtension(String path) {
		if (!TextUtils.isEmpty(path)) {
			if (path.contains(".")) {
				return path.substring(path.lastIndexOf(".") + 1);
			} else {
				return null;
			}
		} else {
			return null;
		}

	}

}
