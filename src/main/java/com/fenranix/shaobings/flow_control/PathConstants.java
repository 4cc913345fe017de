/*
 * Path constants: commonDir is a mycommon folder under the external storage root, read once when
 * the class loads, and imgCacheDir is its imgCache subfolder.
 */
package com.fenranix.shaobings.flow_control;

import android.os.Environment;

/**
 * 路径 常量
 *
 * @className PathConstants
 */
public final class PathConstants {
    /**@formatter:off*/
    public static final String commonDir = Environment.getExternalStorageDirectory().getPath()
            + "/mycommon/";

    public static final String imgCacheDir = commonDir+"imgCache/";
    /**@formatter:on*/
}
