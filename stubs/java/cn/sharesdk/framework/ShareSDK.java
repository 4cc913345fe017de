package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK's entry class (cn.sharesdk.framework.ShareSDK), which no registry serves:
 * only the member the app calls. The real SDK sets up the share platforms; here there are none.
 */
public class ShareSDK {
    public static void initSDK(Context context) {
    }
}
