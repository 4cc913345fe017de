/*
 * Turns a URL into a cache file name with Md5.digest.
 */
package com.fenranix.shaobings.flow_control.ui.msg.util;

import wo.pribetro.wo.lib.tools.Md5;

/**
 * 图片缓存文件名：url的md5
 */
class FileNames {
	static String forUrl(String url) {
		return Md5.digest(url);
	}
}
