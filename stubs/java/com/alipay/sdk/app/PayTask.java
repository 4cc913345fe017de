package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Alipay SDK's PayTask (not Alipay's code): a payment service, so it answers
 * unpaid ("6001", the user cancelled) unless a test has set another answer with {@link #setAnswer}.
 * A paid answer ("9000") also sends Alipay's notice to the order's notify_url, as Alipay does.
 * Only the members the app calls.
 */
public class PayTask {
    private static String answerStatus = "6001";
    private static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payments answer ("9000" paid, "8000" pending, ...). */
    public static synchronized void setAnswer(String resultStatus) {
        answerStatus = resultStatus;
    }

    /** For tests only: the order string of the last payment. */
    public static synchronized String lastOrderInfo() {
        return lastOrderInfo;
    }

    public synchronized String pay(String orderInfo) {
        lastOrderInfo = orderInfo;
        String memo = "9000".equals(answerStatus) ? "" : "6001".equals(answerStatus) ? "用户中途取消" : "支付未完成";
        String result = "9000".equals(answerStatus) ? orderInfo + "&success=\"true\"" : "";
        if ("9000".equals(answerStatus)) {
            notifyPaid(orderInfo);
        }
        return "resultStatus={" + answerStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    private static String field(String orderInfo, String name) {
        Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(orderInfo);
        return m.find() ? m.group(1) : "";
    }

    private static void notifyPaid(String orderInfo) {
        try {
            HttpURLConnection notice = (HttpURLConnection) new URL(field(orderInfo, "notify_url")).openConnection();
            notice.setDoOutput(true);
            notice.getOutputStream().write(("out_trade_no=" + URLEncoder.encode(field(orderInfo, "out_trade_no"), "UTF-8")
                    + "&total_fee=" + field(orderInfo, "total_fee") + "&trade_status=TRADE_SUCCESS").getBytes("UTF-8"));
            notice.getInputStream().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean checkAccountIfExist() {
        return false;
    }
}
