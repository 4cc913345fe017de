/*
 * Shows the buy screen: the user's stored mobile number, a seek bar that drives selectedCoins, and
 * a submit button that sends a match request off the main thread. submitOrder shows a spinner,
 * then gives AsyncUtil.goAsync a FetchCoinsCallable and a SellResultCallback. The callable reads
 * selectedCoins and the mobile text from this fragment, and the callback dismisses that same
 * spinner. The root view is inflated once and reused, so initViews and bindListeners run only on
 * the first onCreateView.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_corn_platform.bean.ZngOrderMatch;

import java.util.concurrent.Callable;

public class BuyFragment extends BaseFragment {
    //所选的流量币大小
    int selectedCoins = 0;
    //the root view
    View rootView;

    //显示mobile的控件
    TextView mobileView;
    //订单提交按钮
    View submitButton;

    TextView coinValueView;
    private SeekBar coinSeekBar;

    public BuyFragment() {

    }

    //初始化控件
    public void initViews() {
        submitButton = rootView.findViewById(R.id.submitButton);
        mobileView = (TextView)rootView.findViewById(R.id.mobileText);

        //初始化手机号
        UserInfo userInfo = UserInfo.getDataFromPreferences(activity);
        // The mobile number comes from saved preferences; FetchCoinsCallable later reads this
        // TextView's text as the phone number for the request, so what is shown here is what gets
        // sent.
        mobileView.setText(userInfo.getMobile());

        //初始化SeekBar
        coinValueView = (TextView)rootView.findViewById(R.id.coinValue);
        coinSeekBar = (SeekBar)rootView.findViewById(R.id.coinSeekBar);
        coinSeekBar.setOnSeekBarChangeListener(new CoinSeekBarListener(this));
        // This runs after the listener is attached, so the change from the default progress 0 to 1
        // reaches CoinSeekBarListener; setting it earlier would skip that first update.
        coinSeekBar.setProgress(1);
    }

    //绑定事件监听器
    public void bindListeners() {
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    //提交订单
    public void submitOrder() {
        // The spinner is created here but dismissed by SellResultCallback, which receives it
        // below.
        LoadingDialog loadingDialog = DialogFactory.createSpinner(activity);
        loadingDialog.show();

        // 构造callable
        Callable<Result<ZngOrderMatch>> callable = new FetchCoinsCallable(this);

        //构造callback
        Callback<Result<ZngOrderMatch>> callback = new SellResultCallback(this, loadingDialog);

        // 异步获取flow untis
        AsyncUtil.goAsync(callable, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //避免反复加载
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_buy, container, false);

            //初始化控件
            initViews();

            //控件绑定监听器
            bindListeners();
        } else {
            // A cached view may still be attached to the old container, and Android throws
            // IllegalStateException when adding a view that already has a parent, so it is
            // detached before being returned.
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if(parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        //购买流量币详单
        TextView orderLink = (TextView)activity.findViewById(R.id.headerRight);
        // headerRight belongs to the host activity and is shared between fragments, so each
        // fragment relabels it and rebinds its click in onResume to take it over while visible.
        orderLink.setText("智能购记录");
        orderLink.setOnClickListener(new OrderListClickListener(this));
    }
}
