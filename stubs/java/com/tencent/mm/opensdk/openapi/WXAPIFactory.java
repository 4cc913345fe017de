package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the WeChat SDK's WXAPIFactory (not WeChat's code). WeChat is a payment service:
 * like the WeChat app, sendReq answers by starting the app's &lt;package&gt;.wxapi.WXPayEntryActivity
 * with the result, and the result is unpaid (errCode -2, cancelled) unless a test has set another
 * with {@link #setAnswer}; handleIntent hands that result to the entry activity's onResp. A paid
 * answer (0) first sends WeChat's notice to the app server's notify URL, as WeChat's server does:
 * the order is named by the PayReq's prepayId.
 */
public class WXAPIFactory {
    private static int answerErrCode = -2;
    // the notify URL the app's server (stubs.dbproxy.DbProxyServer) gives WeChat with a prepaid order
    private static final String NOTIFY_URL = "http://pay.example/dbProxy/wxpay_notify.jsp";

    /** For tests only: the errCode that the next payments answer (0 paid). */
    public static synchronized void setAnswer(int errCode) {
        answerErrCode = errCode;
    }

    private static void notifyPaid(String prepayId) {
        try {
            HttpURLConnection notice = (HttpURLConnection) new URL(NOTIFY_URL).openConnection();
            notice.setDoOutput(true);
            notice.getOutputStream().write(("prepay_id=" + URLEncoder.encode(String.valueOf(prepayId), "UTF-8")
                    + "&result_code=SUCCESS").getBytes("UTF-8"));
            notice.getInputStream().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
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
                    if (intent.getIntExtra("_wxapi_baseresp_errcode", -2) == 0) {
                        notifyPaid(((PayReq) request).prepayId);
                    }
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
