/*
 * Base screen for paying one order. onCreate reads the order fields from the launching intent and
 * shows them, then pay() picks a channel. With no prepay id, startAlipayPay builds a quoted
 * key=value order string, signs it, URL-encodes the signature and hands the full string to a
 * PayRunnable on a new thread. With a prepay id, a WeChat PayReq is sent instead. handlePaySuccess
 * runs an order-state query through AsyncUtil and passes the result to PayStatusCallback, which
 * reports through showMessage; subclasses can override onMessageShown to react after each message.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class PayActivity extends FragmentActivity {

    // 支付成功后追加在提示后面的文字
    public static String currencyUnit = "";
    /**
     * Order fields filled in onCreate from intent extras; prepayId is only set when the intent
     * carries it, and its presence decides the payment channel in pay().
     */
    public String productOrderId, productSubject, productDesc, orderPrice,prepayId,totalFee;
    public boolean paid, doPayAction;
    /**
     * Both handlers are bound to this activity; PayStatusCallback sends message 1 to statusHandler
     * while an order is still being paid.
     */
    public Handler resultHandler = new PayBaseHandler(this);
    public Handler statusHandler = new PayStatusHandler(this);
    public TextView orderIdView, subjectView, descView, priceView,messageView;

    /**
     * create the order info. 创建订单信息
     */
    public  String buildOrderInfo(String orderId, String subject,
                                         String body, String price) {
        // Fields are written as name="value" pairs joined by &, the same format that
        // startAlipayPay later extends with the sign and sign_type pairs.
        StringBuilder orderInfo = new StringBuilder();

        // 签约合作者身份ID
        orderInfo.append("partner=").append("\"").append(com.alipay.sdk.pay.demo.SignUtils.getConfig(this, "PARTNER")).append("\"");

        // 签约卖家支付宝账号
        orderInfo.append("&").append("seller_id=").append("\"").append(com.alipay.sdk.pay.demo.SignUtils.getConfig(this, "SELLER")).append("\"");

        // 商户网站唯一订单号
        orderInfo.append("&").append("out_trade_no=").append("\"").append(orderId).append("\"");

        // 商品名称
        orderInfo.append("&").append("subject=").append("\"").append(subject).append("\"");

        // 商品详情
        orderInfo.append("&").append("body=").append("\"").append(body).append("\"");

        // 商品金额
        orderInfo.append("&").append("total_fee=").append("\"").append(price).append("\"");

        // 服务器异步通知页面路径
        orderInfo.append("&").append("notify_url=").append("\"").append("http://pay.example/dbProxy/notify_url.jsp").append("\"");

        // 服务接口名称， 固定值
        orderInfo.append("&").append("service=\"mobile.securitypay.pay\"");

        // 支付类型， 固定值
        orderInfo.append("&").append("payment_type=\"1\"");

        // 参数编码， 固定值
        orderInfo.append("&").append("_input_charset=\"utf-8\"");

        // 设置未付款交易的超时时间
        orderInfo.append("&").append("it_b_pay=\"3m\"");

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo.append("&").append("return_url=\"m.alipay.com\"");

        return orderInfo.toString();
    }

    /**
     * Makes the message line visible, shows the text with the drawable on its left, then calls the
     * onMessageShown hook; the drawable must not be null, since its bounds are read.
     */
    public void showMessage(String message,Drawable drawable){
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        messageView.setCompoundDrawables(drawable,null,null,null);
        onMessageShown();
    }

    /**
     * The field is static, so text set here applies to every PayActivity instance until it is set
     * again.
     */
    public static void setPayResultMessage(String message) {
        currencyUnit = message;
    }

    /**
     * 支付宝返回成功后向服务器查询订单状态
     */
    public void handlePaySuccess(String orderId) {
        // The callable runs the order-state query, and its result is handed to
        // PayStatusCallback.onHandle.
        AsyncUtil.goAsync(new PayOrderCallable(this, orderId), new PayStatusCallback(this));
    }

    /**
     * 微信支付
     */
    public void payWithPrepayId(String prepayid) {
        PayReq request = new PayReq();
        request.prepayId = prepayid;
        // The request carries only the prepay id, and the API object is created with a null app
        // id.
        WXAPIFactory.createWXAPI(this, null).sendReq(request);
    }

    /**
     * check whether the device has authentication alipay account.
     * 查询终端设备是否存在支付宝认证账户
     */
    public void check(View v) {
        Runnable checkRunnable = new CheckAccountRunnable(this);
        // The account check runs on its own thread rather than the UI thread.
        new Thread(checkRunnable).start();
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content
     *            待签名订单信息
     */
    public String signOrder(String content) {
        return com.alipay.sdk.pay.demo.SignUtils.sign(content, com.alipay.sdk.pay.demo.SignUtils.getConfig(this, "RSA_PRIVATE"));
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * 消息展示后触发
     */
    public void onMessageShown() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_main);
        orderIdView = (TextView) findViewById(R.id.tv_pay_order_id);
        subjectView = (TextView) findViewById(R.id.tv_pay_subject);
        descView = (TextView) findViewById(R.id.tv_pay_desc);
        priceView = (TextView) findViewById(R.id.tv_pay_price);
        messageView = (TextView) findViewById(R.id.tv_pay_message);

        final Intent intent = getIntent();
        productOrderId = intent.getStringExtra("product_order_id");
        productSubject = intent.getStringExtra("product_subject");
        productDesc = intent.getStringExtra("product_desc");
        orderPrice = intent.getStringExtra("order_price");
        // prepayId stays unassigned when the extra is absent, so a later pay() goes through
        // Alipay.
        if (intent.hasExtra("prepayid")) {
            prepayId = intent.getStringExtra("prepayid");
        }

        orderIdView.setText(productOrderId);
        subjectView.setText(productSubject);
        descView.setText(productDesc);
        priceView.setText(orderPrice + "元");



        findViewById(R.id.nav_icon).setOnClickListener(new PayFinishClickListener(this));
    }

    /**
     * 确认支付
     */
    public void pay(View v) {
        // A missing or empty prepay id selects Alipay; otherwise WeChat is paid with that id.
        if (StringUtils.isEmpty(prepayId)) {
            startAlipayPay();
        }
        else {
            if (StringUtils.isEmpty(prepayId)) {
                Toast.makeText(this, "微信支付prepayid不能为空", Toast.LENGTH_LONG).show();
                return;
            }
            payWithPrepayId(prepayId);
        }
        return;

    }
    public void startAlipayPay(){
        String orderInfo = buildOrderInfo(productOrderId, productSubject,
                productDesc, orderPrice);

        // start the pay.
        // 开始支付
        String sign = signOrder(orderInfo);
        // The signature is computed over the unencoded order string, and only the signature is
        // URL-encoded; if UTF-8 encoding throws, the raw signature is used.
        try {
            // 对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + getSignType();
        // payInfo ends in &sign="…"&sign_type="RSA" after the order fields, and the pay request
        // runs on a separate thread.
        Runnable payRunnable = new PayRunnable(this, payInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
