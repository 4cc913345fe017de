/*
 * Reports whether the device has an active network. It asks ConnectivityManager for the active
 * NetworkInfo and treats any non-null result as available.
 */
package wo.pribetro.wo.lib.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络判断工具
 *
 */
public class NetworkUtils {
  /**
   * 网络可用
   */
  public static boolean isNetworkAvailable(Context context) {
      ConnectivityManager cm = (ConnectivityManager) context
              .getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info = cm.getActiveNetworkInfo();// 获取当前活动网络信息
      info = cm.getActiveNetworkInfo();
      if (info != null) {
          return true;
      }
      return false;
  }

}
