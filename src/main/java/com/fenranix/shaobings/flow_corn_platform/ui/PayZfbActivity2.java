/*
 * Payment page for a seller order. onCreate reads the order from the launching intent, fills the
 * summary views, offers two pay methods and starts a countdown thread. requestPay and cancelOrder
 * each run an API call through AsyncUtil and hand the result to PrepayCallback or
 * CancelOrderCallback, which write back into this activity's fields. The paid and cancelled flags,
 * set by PayResultHandler and CancelOrderCallback, decide in handleBack whether leaving needs a
 * cancel request first.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.bean.PayMethodItem;
import com.fenranix.shaobings.flow_control.ui.PayActivity;
import com.fenranix.shaobings.flow_control.ui.adapter.FlowProductAdapter;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_corn_platform.R;
import com.fenranix.shaobings.flow_corn_platform.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class PayZfbActivity2 extends PayActivity {
	LoadingDialog loadingDialog;
	int sellId;
	int num;
	int money;
	int commission;
	String seller;
	TextView commissionView;
	Button payButton;
	Thread loadThread;
	FlowProductAdapter payTypeAdapter;
	/**
	 * Set to true by CancelOrderCallback on a successful cancel and read by handleBack.
	 */
	boolean cancelled = false;
	boolean destroyed = false;
	int timeoutSeconds = 60;
	Handler countdownHandler = new SellerOrderPayCountdownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_platform);
		this.orderIdView = (TextView) findViewById(R.id.tv_pay_order_id);
		this.subjectView = (TextView) findViewById(R.id.tv_pay_subject);
		this.priceView = (TextView) findViewById(R.id.tv_pay_price);
		this.messageView = (TextView) findViewById(R.id.tv_pay_message);
		this.commissionView = (TextView) findViewById(R.id.tv_pay_commission);
		final Intent subWa = getIntent();
		this.productOrderId = subWa.getStringExtra("product_order_id");
		this.productSubject = subWa.getStringExtra("product_subject");
		this.totalFee = subWa.getStringExtra("totalfee");
		this.seller = subWa.getStringExtra("seller");
		// Missing sellid or num extras default to 0.
		this.sellId = subWa.getIntExtra("sellid", 0);
		this.num = subWa.getIntExtra("num", 0);
		// amounts arrive in yuan and are kept in cents
		this.money = Integer.valueOf(FormatUtils.toFenString(subWa.getStringExtra("money")));
		// Integer.valueOf throws NumberFormatException if toFenString does not yield digits, for
		// example when the extra is absent or malformed.
		this.commission = Integer.valueOf(FormatUtils.toFenString(subWa.getStringExtra("commission")));
		this.orderIdView.setText(this.productOrderId);
		this.subjectView.setText(this.productSubject);
		// The displayed price comes straight from the order_price extra, not from the converted
		// money field.
		this.priceView.setText(subWa.getStringExtra("order_price") + "元");
		// Cents are turned back into yuan with float division for display; for example, 150 shows
		// as 1.5 and 100 as 1.0.
		this.commissionView.setText(String.valueOf(((float) this.commission) / 100));

		findViewById(R.id.back_text).setOnClickListener(new PayPrimaryClickListener(this));
		this.payButton = (Button) findViewById(R.id.pay);
		this.payButton.setOnClickListener(new PayConfirmClickListener(this));

		// Installs PayResultHandler as resultHandler, so payment messages update this page's flags
		// and views.
		this.initHandler();

		ListView payTypeLstView = (ListView) findViewById(R.id.list_view);

		// The order of these two items is the index PrepayCallback checks: position 0 leads to
		// pay(), position 1 to payWithPrepayId.
		List<com.fenranix.shaobings.flow_control.bean.PayMethodItem> productBeans = new ArrayList();
		productBeans.add(new com.fenranix.shaobings.flow_control.bean.PayMethodItem(R.drawable.zhifubao_icon, "支付宝",
				R.drawable.choosed_gou_normal));

		productBeans.add(new com.fenranix.shaobings.flow_control.bean.PayMethodItem(R.drawable.weixin_icon, "微信支付",
				R.drawable.choosed_gou_normal));
		this.payTypeAdapter = new FlowProductAdapter(this, productBeans);
		payTypeLstView.setAdapter(this.payTypeAdapter);
		// A new countdown thread is started on each onCreate, and its reference is kept in
		// loadThread.
		startCheckThread();
	}

	/**
	 * Returns immediately; PrepayCallback picks the payment path from the selected list row once
	 * the server answers.
	 */
	final void requestPay(Context context, int sellerId, String orderNo, int amount, int quantity, int price, int fee) {
		AsyncUtil.goAsync(new PrepayCallable(this, context, sellerId, orderNo, amount, quantity, price, fee),
				new PrepayCallback(this, context));
	}

	/**
	 * finishAfter is forwarded to CancelOrderCallback, which closes the page after handling the
	 * result when it is true.
	 */
	void cancelOrder(Context context, String orderNo, boolean finishAfter) {
		AsyncUtil.goAsync(new CancelOrderCallable(this, context, orderNo), new CancelOrderCallback(this, context, finishAfter));
	}

	public void startCheckThread() {
		this.loadThread = new Thread(new SellerOrderPayCountdownRunnable(this));
		this.loadThread.start();
	}

	@Override
	public void onMessageShown() {
		if (this.loadingDialog != null) {
			this.loadingDialog.dismiss();
		}
	}

	@Override
	public void pay(View v) {
		startAlipayPay();
	}

	public void initHandler() {
		resultHandler = new PayResultHandler(this);
	}

	/**
	 * Back leaves at once if the order is paid (including the pending 8000 case) or already
	 * cancelled. Otherwise it shows a spinner and asks the server to cancel, and
	 * CancelOrderCallback finishes the page afterwards even when the cancel fails.
	 */
	public void handleBack() {
		if (paid || cancelled) {
			finish();
			return;
		}
		loadingDialog = DialogFactory.createSpinner(this);
		loadingDialog.show();
		cancelOrder(this, productOrderId, true);
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	@Override
	protected void onDestroy() {
		// destroyed is set before the superclass teardown runs.
		destroyed = true;
		super.onDestroy();
	}
}
