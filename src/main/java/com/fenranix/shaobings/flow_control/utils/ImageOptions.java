/*
 * Configures the Universal Image Loader singleton and builds display options that cache in memory
 * and on disk.
 */
package com.fenranix.shaobings.flow_control.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Universal Image Loader 的初始化和显示参数。
 */
public class ImageOptions {

	public static void init(Context context) {
		// Must run once before any ImageLoader display call. These options become the default for
		// calls that pass none.
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
				.defaultDisplayImageOptions(defaultOptions()).build());
	}

	public static DisplayImageOptions defaultOptions() {
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	// 加载中、地址为空和加载失败时显示 resId
	public static DisplayImageOptions getOptions(int resId) {
		// Uses the same caching as defaultOptions, with one placeholder for all three states.
		return new DisplayImageOptions.Builder().showImageOnLoading(resId).showImageForEmptyUri(resId)
				.showImageOnFail(resId).cacheInMemory(true).cacheOnDisk(true).build();
	}
}
