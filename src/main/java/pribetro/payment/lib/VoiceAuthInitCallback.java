/*
 * On result code 0 it requests voice auth through PribeTro with the stored appKey and listener;
 * other codes answer 7 with the error_init string, or nothing when the listener is null.
 */
package pribetro.payment.lib;

import android.content.Context;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.ResourceUtil;

class VoiceAuthInitCallback
  implements CallBackListener
{
  private final CallBackListener listener;
  private final Context context;
  private final String appKey;

  VoiceAuthInitCallback(Context context, String appKey, CallBackListener listener)
  {
    this.context = context;
    this.appKey = appKey;
    this.listener = listener;
  }

  @Override
  public void response(int code, String message, Object result)
  {
    if (code == 0)
    {
      PribeTro.requestVoiceAuth(this.context, this.appKey, this.listener);
    }
    else if (this.listener != null)
      this.listener.response(7, this.context.getResources().getString( ResourceUtil.getResourceId(this.context, "string", "error_init")), null);
  }
}
