/*
 * Builds a recharge screen: an amount input, a count label, a list of two payment methods, and
 * links to the order list and home. onCreate must run first because onCreateView uses the inflater
 * it stores. The view is inflated once, then initViews fills the fields that bindListeners then
 * uses. recharge() shows a spinner and runs CreateOrderCall, whose result goes to PayOrderCallback
 * together with that spinner.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.PayMethodItem;
import com.fenranix.shaobings.flow_control.ui.adapter.FlowProductAdapter;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class RechargeFragment
        extends Fragment
{
    /**
     * Package-visible so that listener classes in this package can read and update these fields.
     */
    Activity activity;
    private LayoutInflater inflater;
    EditText amountInput;
    private TextView orderRecordLink;
    private View homeLink;
    TextView countLabel;
    FlowProductAdapter paymentAdapter;
    View rootView;

    /**
     * Relies on initViews having run, because it uses fields that initViews sets.
     */
    private void bindListeners(View view)
    {
        this.orderRecordLink.setOnClickListener(new OrderListClickListener(this));
        this.homeLink.setOnClickListener(new HomeClickListener(this));
        view.findViewById(R.id.rechargeBtn).setOnClickListener(new RechargeClickListener(this));
        this.amountInput.addTextChangedListener(new AmountWatcher(this));
    }

    private void initViews(View view)
    {
        this.orderRecordLink = (TextView)view.findViewById(R.id.orderListBtn);
        // Html.fromHtml renders the <u> tag, so the link text is shown underlined.
        this.orderRecordLink.setText(Html.fromHtml("<u>订单记录</u>"));
        this.homeLink = view.findViewById(R.id.homeBtn);
        this.amountInput = ((EditText)view.findViewById(R.id.amountInput));
        this.countLabel = ((TextView)view.findViewById(R.id.countLabel));
        ListView listView = (ListView)view.findViewById(R.id.listView);
        // Two entries in a fixed order: Alipay at position 0 and WeChat Pay at position 1. Both
        // are given the same selected-radio drawable.
        List list = new ArrayList<PayMethodItem>();
        list.add(new PayMethodItem(R.drawable.alipay_icon, "支付宝", R.drawable.wp_radio_selected));
        list.add(new PayMethodItem(R.drawable.wxpay_icon, "微信支付", R.drawable.wp_radio_selected));
        this.paymentAdapter = new FlowProductAdapter(this.activity, list);
        listView.setAdapter(this.paymentAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (this.rootView == null)
        {
            // Uses the inflater stored in onCreate, not the layoutInflater parameter.
            this.rootView = this.inflater.inflate(R.layout.tab_layout, null);
            initViews(this.rootView);
            bindListeners(this.rootView);
        } else {
            ViewGroup viewGroup = (ViewGroup)this.rootView.getParent();
            if (viewGroup != null) {
                // Removes every child of the old parent, not only rootView, so the cached view can
                // be attached to a new container.
                viewGroup.removeAllViews();
            }
        }
        return this.rootView;
    }

    /**
     * amount, count and channel go unchanged to CreateOrderCall. Each call creates its own spinner
     * and hands it to PayOrderCallback.
     */
    public void recharge(final Integer amount, final Integer count, int channel) {
        LoadingDialog loadingDialog = DialogFactory.createSpinner(this.activity);
        loadingDialog.show();
        AsyncUtil.goAsync(new CreateOrderCall(this, amount, count, channel), new PayOrderCallback(this, loadingDialog));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
        this.inflater = LayoutInflater.from(this.activity);
    }

}
