/*
 * Handles the vendor-info result: on code 0 with a GetVendorInfoResponseData it stores the data
 * through PribeTro, then reports success with code 0 and an empty message, then starts the
 * FlowManager singleton with the application context.
 */
package pribetro.payment.lib;

import android.content.Context;

import com.example.flowsdk.FlowManager;

import wo.pribetro.wo.lib.entity.GetVendorInfoResponse.GetVendorInfoResponseData;
import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.Logger;
import wo.pribetro.wo.lib.tools.ResourceUtil;

class InitPribetroCallback
  implements CallBackListener
{
  private final CallBackListener listener;
  private final Context context;

  InitPribetroCallback(Context context, CallBackListener listener)
  {
    this.context = context;
    this.listener = listener;
  }

  @Override
  public void response(int code, String message, Object result)
  {
    if (code == 0)
    {
      // Code 0 with any other result skips the log and falls through to the code 7 reply below.
      if ((result != null) && ((result instanceof GetVendorInfoResponseData)))
      {
        GetVendorInfoResponseData data = (GetVendorInfoResponseData)result;
        PribeTro.saveVendorInfo(this.context, data);
        if (this.listener != null)
          this.listener.response(0, "", null);
        // This runs after the listener's callback returns, so the listener sees success before
        // FlowManager starts.
        FlowManager.getInstance().init(this.context.getApplicationContext(), "YOUR_APP_ID");
        return;
      }
    }
    else {
      Logger.logError("ErrCode=" + code + "__ErrResult=" + message);
    }
    if (this.listener != null)
      this.listener.response(7, this.context.getResources().getString( ResourceUtil.getResourceId(this.context, "string", "error_init")), null);
  }
}
