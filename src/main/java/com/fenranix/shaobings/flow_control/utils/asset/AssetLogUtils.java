/*
 * Opens a packaged asset as a stream for the caller to close, printing the error and returning
 * null when the open fails.
 */
package com.fenranix.shaobings.flow_control.utils.asset;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetLogUtils {

	public static InputStream openAsset(Context ctx, String path) {
		AssetManager am = ctx.getAssets();
		InputStream is = null;
		try {
			is = am.open(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return is;
	}

}
