/*
 * Fixed path of the shared JPEG at the external storage root, resolved once when the class loads.
 */
package com.fenranix.shaobings.flow_control;

import android.os.Environment;

/**
 * 分享资源相关配置
 *
 * @className ShareConfig
 */
public class ShareConfig {

    public static final String shareImagePath = Environment
            .getExternalStorageDirectory() + "/flow_corn_get_share.jpg";
}
