/*
 * Payment screen for a matched purchase. onCreate reads the order fields from the launching
 * Intent, shows the order id, subject, price, savings and commission, and shows a total computed
 * from the price and commission. It also sums the fluxm of the static purchaseList, lists two
 * payment methods, and finally starts a polling thread. Leaving through the back key goes to
 * exitOrCancel, which finishes at once when paid or paying. Otherwise it shows a spinner and runs
 * an order check whose callback receives flag true. The pay button always starts the Alipay flow,
 * and onDestroy clears the shared list and marks the screen destroyed.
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
import com.fenranix.shaobings.flow_corn_platform.bean.ZngOrderMatch;
import com.fenranix.shaobings.flow_corn_platform.ui.adapter.SoldItemAdapter;
import com.fenranix.shaobings.flow_corn_platform.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class FlowCornZhiNengGou1 extends PayActivity {

    private ListView listView;

    /**
     * Static list that this class reads but never fills. initAdapter swaps null for an empty list
     * and onDestroy resets it to null, so its contents last for one screen instance.
     */
    public static List<ZngOrderMatch.sell> purchaseList;
    private TextView matchView;
    private TextView totalPriceView;
    private TextView commissionView;
    private TextView totalFluxView;
    private TextView reduceView;
    Button payButton;
    LoadingDialog loadingDialog;
    FlowProductAdapter payAdapter;

    /**
     * Together with the inherited paid flag, this decides whether leaving simply finishes or first
     * runs the order check.
     */
    boolean isPaying = false;
    boolean destroyed = false;
    /**
     * The countdown starts at 60. The activity is handed to PayCountdownHandler and
     * PayCountdownRunnable, which can reach this field.
     */
    int countdownSeconds = 60;
    Handler handler = new PayCountdownHandler(this);
    String commission;
    private int fluxmAmount;
    private int numView;
    private String reduce;
    private String moneyText;
    Thread pollThread;

    /**
     * Pairs PrepayTask with SmartBuyPrepayCallback and passes the order id, subject and paytype
     * through unchanged.
     */
    void requestPurchase(Context context, String orderId, String subject, int paytype) {
        AsyncUtil.goAsync(new PrepayTask(this, context, orderId, subject, paytype), new SmartBuyPrepayCallback(this, context));
    }

    /**
     * flag goes only to OrderCancelCallback; exitOrCancel passes true.
     */
    void queryPayResult(Context context, String orderId, boolean flag) {
        AsyncUtil.goAsync(new CheckOrderTask(this, context, orderId), new OrderCancelCallback(this, context, flag));
    }

    /**
     * Must run before any code iterates purchaseList, because it guarantees a non-null list, at
     * worst an empty one, for both the adapter and the fluxm sum.
     */
    private void initAdapter() {
        if (purchaseList == null) {
            purchaseList = new ArrayList();
        }
        SoldItemAdapter adapter = new SoldItemAdapter(this, purchaseList);
        this.listView.setAdapter(adapter);
    }

    /**
     * Each call creates and starts a new thread and overwrites pollThread. onCreate calls it once,
     * as its last step.
     */
    public void startPolling() {
        pollThread = new Thread(new PayCountdownRunnable(this));
        pollThread.start();
    }

    /**
     * Only installs an AlipayResultHandler into the inherited resultHandler field. onCreate runs
     * it before returning, so it is in place before any click can be handled.
     */
    public void initCountdown() {

        resultHandler = new AlipayResultHandler(this);
    }

    /**
     * Finishes immediately when payment succeeded or is in progress. Otherwise it shows a spinner
     * and queries the order with flag true, leaving the outcome to OrderCancelCallback.
     */
    public void exitOrCancel() {
        if ((this.paid) || (this.isPaying)) {
            finish();
        } else {
            this.loadingDialog = DialogFactory.createSpinner(this);
            this.loadingDialog.show();
            queryPayResult(this, this.productOrderId, true);
        }
    }

    @Override
    public void onBackPressed() {
        exitOrCancel();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Running total of fluxm across purchaseList, shown in totalFluxView.
        int i = 0;
        super.onCreate(bundle);
        setContentView(R.layout.pay_zng);
        listView = (ListView) findViewById(R.id.order_list);
        initAdapter();
        matchView = (TextView) findViewById(R.id.zng_match_text);
        orderIdView = (TextView) findViewById(R.id.tv_pay_order_id);
        subjectView = (TextView) findViewById(R.id.tv_pay_subject);
        priceView = (TextView) findViewById(R.id.tv_pay_price);
        totalPriceView = (TextView) findViewById(R.id.zng_total_price);
        messageView = (TextView) findViewById(R.id.tv_pay_message);
        commissionView = (TextView) findViewById(R.id.tv_pay_commission);
        totalFluxView = (TextView) findViewById(R.id.zng_total_flux);
        reduceView = (TextView) findViewById(R.id.zng_reduce);
        final Intent intent = getIntent();
        // Missing int extras default to 0, and missing string extras come back null.
        fluxmAmount = intent.getIntExtra("fluxm", 0);
        this.productOrderId = intent.getStringExtra("product_order_id");
        this.productSubject = intent.getStringExtra("product_subject");
        this.totalFee = intent.getStringExtra("totalfee");
        this.numView = intent.getIntExtra("num", 0);
        this.moneyText = intent.getStringExtra("money");


        commission = intent.getStringExtra("commission");
        reduce = intent.getStringExtra("reduce");
        orderIdView.setText(this.productOrderId);
        subjectView.setText(this.productSubject);
        // The order price text is shown as received, after a ¥ prefix.
        priceView.setText("￥" + intent.getStringExtra("order_price"));

        reduceView.setText("(已省:￥" + reduce + ")");

        // Integer.valueOf throws NumberFormatException if the converted text is not a plain
        // integer, for example when an extra is missing or malformed.
        int a=Integer.valueOf(FormatUtils.toFenString(intent.getStringExtra("order_price")));

        int b=Integer.valueOf(FormatUtils.toFenString(commission));//手续费

        // The sum is divided by 100 for display. For example, a=1250 and b=50 give 1300/100f,
        // shown as "￥13.0"; float formatting drops a trailing zero and can show long fractions for
        // some values.
        totalPriceView.setText("￥"+((float) (a+b))/100);
        commissionView.setText("￥"+commission);

        // The match text uses the fluxm extra, while totalFluxView shows the sum over
        // purchaseList, so the two numbers can differ.
        StringBuffer matchedText = new StringBuffer("已成功为您匹配到").append(fluxmAmount + "个流量币");
        this.matchView.setText(matchedText);


        if (purchaseList != null) {

            // With three entries of fluxm 10, 20 and 30, i ends at 60.
            for (ZngOrderMatch.sell sel : purchaseList) {
                i = i + sel.getFluxm();
            }
            totalFluxView.setText(String.valueOf(i));
        }
        ((TextView) findViewById(R.id.back_text)).setText("返回");
        // The title-bar back text gets PaySubmitListener, while the hardware back key goes through
        // exitOrCancel.
        findViewById(R.id.back_text).setOnClickListener(new PaySubmitListener(this));
        payButton = (Button) findViewById(R.id.pay);
        payButton.setOnClickListener(new PayOnClickListener(this));
        initCountdown();

        ListView payment = (ListView) findViewById(R.id.list_view);
        // Two payment rows in fixed order, Alipay at position 0 and WeChat Pay at position 1, both
        // starting with the same unchecked mark icon.
        List<PayMethodItem> data = new ArrayList<PayMethodItem>();
        data.add(new PayMethodItem(R.drawable.zhifubao_icon, "支付宝", R.drawable.choosed_gou_normal));
        data.add(new PayMethodItem(R.drawable.weixin_icon, "微信支付",R.drawable.choosed_gou_normal));
        payAdapter = new FlowProductAdapter(this, data);
        payment.setAdapter(payAdapter);
        // Polling starts only after every view and listener is set up.
        startPolling();
    }

    /**
     * Ignores the clicked view and the payment list selection; it always calls startAlipayPay.
     */
    @Override
    public void pay(View paramView) {
        startAlipayPay();
    }

    @Override
    protected void onDestroy() {
        // Clearing the static list keeps a stale purchase out of the next launch; destroyed is set
        // before the base teardown runs.
        purchaseList = null;
        this.destroyed = true;
        super.onDestroy();
    }
}
