package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (not Alipay's code): a payment service, so it answers
 * unpaid ("6001", the user cancelled) unless a test has set another answer with {@link #setAnswer}.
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
        return "resultStatus={" + answerStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public boolean checkAccountIfExist() {
        return false;
    }
}
