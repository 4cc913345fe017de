/*
 * Turns a network task result into a CallBackListener call, always passing null as the third
 * argument. A non-null BaseResponse result hands on its own code and message. A null result yields
 * code 1 with a localized network-error string.
 */
package pribetro.payment.lib;

import android.content.Context;

import wo.pribetro.wo.lib.entity.BaseResponse;
import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.net.NetParams;
import wo.pribetro.wo.lib.net.NetServerTask.NetDataCallBack;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ResourceUtil;

class ResponseDispatchCallBack
  implements NetDataCallBack
{
  private final CallBackListener listener;
  private final Context context;

  ResponseDispatchCallBack(CallBackListener listener, Context context)
  {
    this.listener = listener;
    this.context = context;
  }

  @Override
  public void callBack(int code, NetParams params, Object result)
  {
    // With no listener, the result is dropped without any call.
    if (this.listener != null)
    {
      if (result != null)
      {
        BaseResponse response = null;
        if ((result instanceof BaseResponse))
          response = (BaseResponse)result;
        if (code == 0)
        {
          if (IUtil.isSuccess(response))
          {
        	  // Success and failure responses are forwarded the same way, so the listener tells
        	  // them apart only by the code.
        	  this.listener.response(response.getCode(), response.getMessage(), null);
          }
          else if (response != null) {
        	  this.listener.response(response.getCode(), response.getMessage(), null);
          }else
          {
            this.listener.response(code, this.context.getResources().getString( ResourceUtil.getResourceId(this.context, "string", "system_tips_network_exception")), null);
          }
        }
        else if (response != null) {
          this.listener.response(response.getCode(), response.getMessage(), null);
        }else
        {
          // Reached when the task reported a non-zero code without a BaseResponse. That code, say
          // 5, is passed on with the network-error text.
          this.listener.response(code, this.context.getResources().getString( ResourceUtil.getResourceId(this.context, "string", "system_tips_network_exception")), null);
        }
      }
      else
      {
        this.listener.response(1, this.context.getResources().getString( ResourceUtil.getResourceId(this.context, "string", "system_tips_network_exception")), null);
      }
    }
  }
}
