package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat SDK's WXAPIFactory (not WeChat's code). WeChat is a payment service:
 * like the WeChat app, sendReq answers by starting the app's &lt;package&gt;.wxapi.WXPayEntryActivity
 * with the result, and the result is unpaid (errCode -2, cancelled) unless a test has set another
 * with {@link #setAnswer}; handleIntent hands that result to the entry activity's onResp.
 */
public class WXAPIFactory {
    private static int answerErrCode = -2;

    /** For tests only: the errCode that the next payments answer (0 paid). */
    public static synchronized void setAnswer(int errCode) {
        answerErrCode = errCode;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq request) {
                Intent intent = new Intent().setComponent(new ComponentName(context.getPackageName(),
                        context.getPackageName() + ".wxapi.WXPayEntryActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("_wxapi_command_type", request.getType());
                synchronized (WXAPIFactory.class) {
                    intent.putExtra("_wxapi_baseresp_errcode", answerErrCode);
                }
                if (request instanceof PayReq) {
                    intent.putExtra("_wxapi_payresp_prepayid", ((PayReq) request).prepayId);
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                final int type = intent.getIntExtra("_wxapi_command_type", 0);
                if (type == 0) {
                    return false;
                }
                BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
