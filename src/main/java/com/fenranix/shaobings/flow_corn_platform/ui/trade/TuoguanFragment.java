/*
 * Fragment where the user hosts coins for sale: it shows the mobile number, the balance and the
 * Zfb binding, validates the coin and price inputs, and then runs a chain of calls. submit
 * validates and starts fetchCommission, whose CommissionCallback opens CommissionDialog;
 * confirming it calls hostCoins, whose BuyCallback calls sellOrder and deducts the stored balance.
 * The balance view is filled from UserInfo in preferences. It is redrawn on resume, after an
 * account reload, and on the tuoguan_success event, which is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.ui.HomeMainActivity;
import com.fenranix.shaobings.flow_control.utils.FlowUtils;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_corn_platform.R;
import com.fenranix.shaobings.flow_corn_platform.ui.BaseCornActivity;
import com.fenranix.shaobings.flow_corn_platform.ui.BindZfbActivity;
import com.fenranix.shaobings.flow_corn_platform.utils.FormatUtils;
import com.fenranix.shaobings.flow_control.utils.event.ActionCallback;
import com.fenranix.shaobings.flow_control.utils.event.EventBus;

public class TuoguanFragment extends BaseFragment {

    /**
     * Package-private so that BuyCallback can clear it after a successful purchase.
     */
    EditText priceInput;
    /**
     * Written by refreshBalance, BalanceUpdateCallback and BuyCallback.
     */
    TextView balanceView;
    Button submitButton;
    Button actionButton;
    /**
     * Inflated once and reused across onCreateView calls; the other views are looked up inside it.
     */
    View rootView;
    private TextView mobileView;
    /**
     * Kept so that onDestroy can unregister the same instance from EventBus.
     */
    private ActionCallback successCallback;
    EditText coinInput;

    /**
     * mobileView must already be assigned, so onCreateView sets it before calling this.
     */
    private void showMobile() {
        final UserInfo info = UserInfo.getDataFromPreferences(activity);
        mobileView.setText(info.getMobile());
    }

    /**
     * Switches between showing the bound account and showing the bind prompt. submit treats a
     * blank zfb_account text as not yet bound.
     */
    private void refreshAlipay() {
        final UserInfo info = UserInfo.getDataFromPreferences(activity);
        if (!StringUtils.isBlank(info.getAlipay())) {
            ((TextView) rootView.findViewById(R.id.zfb_account)).setText(info.getAlipay());
            rootView.findViewById(R.id.zfb_account).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.zfb_bind).setVisibility(View.GONE);
        } else {
            ((TextView) rootView.findViewById(R.id.zfb_account)).setText("");
            rootView.findViewById(R.id.zfb_bind).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.zfb_account).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows getMoney as a plain integer string with no formatting.
     */
    public void refreshBalance() {
        balanceView.setText("" + UserInfo.getDataFromPreferences(activity).getMoney());
    }

    /**
     * Needs rootView to be inflated, and assigns the buttons and inputs that bindListeners and
     * submit use, so it must run before them.
     */
    public void initViews() {
        submitButton = (Button) rootView.findViewById(R.id.submit);
        actionButton = (Button) rootView.findViewById(R.id.action_button);
        ((TextView) rootView.findViewById(R.id.zfb_bind)).setText(Html.fromHtml(""));
        priceInput = (EditText) rootView.findViewById(R.id.price_input);
        coinInput = (EditText) rootView.findViewById(R.id.coin_input);
        balanceView = (TextView) rootView.findViewById(R.id.balance_text);
        balanceView.setText("" + UserInfo.getDataFromPreferences(activity).getMoney());
        ((TextView) rootView.findViewById(R.id.fee_rule)).setText(Html.fromHtml(""));
        rootView.findViewById(R.id.fee_rule).setOnClickListener(new FeeRuleClickListener(this));
        // Only the price input gets this limit, because submit converts the price with toFenString
        // but parses the coin count as a whole integer.
        FlowUtils.addDecimalLimit(activity, priceInput);
        refreshAlipay();
    }

    public void bindListeners() {
        rootView.findViewById(R.id.zfb_bind).setOnClickListener(new ZfbBindClickListener(this));
        rootView.findViewById(R.id.zfb_account).setOnClickListener(new ZfbBindAltClickListener(this));
        submitButton.setOnClickListener(new ActionClickListener(this));
    }

    /**
     * Checks run in order and stop at the first failure: bound account, non-blank coins, nonzero,
     * multiple of 100, not above the stored money, non-blank price. Only after all of them pass is
     * a spinner shown and the commission fetched.
     */
    public void submit() {
        final String coinString = coinInput.getText().toString();
        final String rawPrice = priceInput.getText().toString();
        if (StringUtils.isBlank(((TextView) rootView.findViewById(R.id.zfb_account)).getText().toString())) {
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(activity, "", 1).show();
        } else if (StringUtils.isBlank(coinString)) {
            Toast.makeText(activity, "", 1).show();
        } else {
            final int coinValue = Integer.parseInt(coinString);
            // Example: 250 leaves a remainder of 50 and is rejected; 300 leaves 0 and moves on to
            // the balance check.
            final int coinRemainder = coinValue % 100;
            if (coinValue == 0) {
                Toast.makeText(activity, "\u6258\u7ba1\u5e01\u6570\u4e0d\u80fd\u4e3a0", 1).show();
            } else if (coinRemainder > 0) {
                Toast.makeText(activity, "\u6258\u7ba1\u5e01\u6570\u5fc5\u987b\u662f100\u7684\u6574\u6570\u500d", 1).show();
            } else if (Integer.parseInt(coinString) > UserInfo.getDataFromPreferences(activity).getMoney()) {
                Toast.makeText(activity, "\u6258\u7ba1\u5e01\u6570\u8d85\u51fa\u4f59\u989d", 1).show();
            } else if (StringUtils.isBlank(rawPrice)) {
                Toast.makeText(activity, "\u8bf7\u8f93\u5165\u51fa\u552e\u91d1\u989d", 1).show();
            } else {
                final LoadingDialog loadingDialog = DialogFactory.createSpinner(activity);
                loadingDialog.show();
                // CommissionCallback later dismisses this spinner; the coin count and the
                // converted price travel on to CommissionCallable and CommissionCallback.
                fetchCommission(Integer.parseInt(coinString), Integer.valueOf(FormatUtils.toFenString(rawPrice)), loadingDialog, "makeDeal");
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view is built only when rootView is null. Setup order matters here: mobileView
        // before showMobile, and initViews before bindListeners.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tuoguan, container, false);
            mobileView = (TextView) rootView.findViewById(R.id.tuoguan_mobile);
            showMobile();
            initViews();
            bindListeners();
        } else {
            // A reused view may still be attached to its old container, and Android throws
            // IllegalStateException when a child that already has a parent is added again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Called from ConfirmClickListener. amount and price go to BuyCallback for the sell order,
     * while the coin count that is deducted from the balance is read again from coinInput.
     */
    public void hostCoins(final int amount, final int price) {
        final String coinInputValue = coinInput.getText().toString();
        int coinAmount = Integer.parseInt(coinInputValue);
        LoadingDialog loadingDialog = DialogFactory.createSpinner(activity);
        loadingDialog.show();
        // The same spinner goes to getFreeBalance and to both callbacks. DismissCallback dismisses
        // it, and BuyCallback hands it on to sellOrder and TuoguanCallback.
        DbProxyApi.getFreeBalance(loadingDialog, activity, UserInfo.getDataFromPreferences(activity).getToken_flow_bank(),
                coinAmount, "", new BuyCallback(this, amount, price, loadingDialog, coinAmount),
                new DismissCallback(this, loadingDialog));
    }

    /**
     * The two constructors take coinAmount and price in opposite orders, CommissionCallable as
     * (amount, price) and CommissionCallback as (price, flowNum), so keep them matched when
     * editing.
     */
    public void fetchCommission(final int coinAmount, final int price, final LoadingDialog loadingDialog, final String mode) {
        AsyncUtil.goAsync(new CommissionCallable(this, coinAmount, price),
                new CommissionCallback(this, loadingDialog, price, coinAmount));
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
    }

    public void aboutSxfInfo(final View view) {
        Toast.makeText(activity, "", 1).show();
    }

    public void loadAccount(final Activity activity) {
        // The account is refreshed only for a logged-in user; RefreshBalanceCallback then redraws
        // the balance.
        if (UserInfo.isLogined(activity)) {
            DbProxyApi.refreshAccount(activity, new RefreshBalanceCallback(this));
        }
    }

    public void bindZfbActivity() {
        // onStart calls refreshAlipay, so a binding made in BindZfbActivity shows up when this
        // fragment starts again.
        BaseCornActivity.launch(activity, BindZfbActivity.class);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        successCallback = new BalanceUpdateCallback(this);
        // Unregistered in onDestroy, so the listener lasts only for this fragment instance's
        // lifetime.
        EventBus.getInstance().register("tuoguan_success", successCallback);
    }

    @Override
    public void onStart() {
        super.onStart();
        refreshAlipay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // pendingRefresh is a one-shot flag on HomeMainActivity. It is cleared before the reload,
        // so later resumes only redraw from stored data.
        if (HomeMainActivity.pendingRefresh) {
            HomeMainActivity.pendingRefresh = false;
            loadAccount(activity);
        } else {
            refreshBalance();
        }
        // headerRight belongs to the host activity, so each resume takes it over with this
        // fragment's text and a click handler that opens the list.
        final TextView titleView = (TextView) activity.findViewById(R.id.headerRight);
        titleView.setText("");
        titleView.setOnClickListener(new TuoguanListClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (successCallback != null) {
            // Removes the same instance that was registered in onCreate, so the event no longer
            // reaches a destroyed fragment.
            EventBus.getInstance().unregister(successCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Called from BuyCallback after the free-balance step. It runs SellOrderCallable
     * asynchronously and reports to TuoguanCallback using the same spinner.
     */
    public void sellOrder(final int amount, final int price, final LoadingDialog loadingDialog) {
        AsyncUtil.goAsync(new SellOrderCallable(this, amount, price),
                new TuoguanCallback(this, loadingDialog));
    }
}
