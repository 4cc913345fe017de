/*
 * On result code 0 it requests the SMS code through PribeTro with the stored appKey, retryDelay
 * and listener; other codes answer 7 with the error_init string.
 */
package pribetro.payment.lib;

import android.content.Context;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.ResourceUtil;

class SmsCodeInitCallback
  implements CallBackListener
{
  private final CallBackListener listener;
  private final Context context;
  private final String appKey;
  private final int retryDelay;

  /**
   * The order appKey then retryDelay matches the requestSmsCode call.
   */
  SmsCodeInitCallback(Context context, String appKey, int retryDelay, CallBackListener listener)
  {
    this.context = context;
    this.appKey = appKey;
    this.retryDelay = retryDelay;
    this.listener = listener;
  }

  @Override
  public void response(int code, String message, Object result)
  {
    // A null listener is still passed to requestSmsCode on code 0, but it hears nothing on
    // failure.
    if (code == 0)
    {
      PribeTro.requestSmsCode(this.context, this.appKey, this.retryDelay, this.listener);
    }
    else if (this.listener != null)
      this.listener.response(7, this.context.getResources().getString( ResourceUtil.getResourceId(this.context, "string", "error_init")), null);
  }
}
