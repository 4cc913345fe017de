/*
 * Lets the user exchange an amount typed into the input for game coins. The exchange button
 * validates the amount, shows a spinner and calls DbProxyApi.getFreeBalance with the stored
 * flow-bank token. That call's callbacks get the same dialog and amount, and requestExchange runs
 * the exchange itself off the UI thread. On create, user data and exchange records load in the
 * background. Each resume refreshes the shown balance from preferences.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.ClearEditText;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

public class GameCornExchangeActivity extends TitleActivity {

	TextView balanceText;
	TextView infoText;
	TextView hintText;
	ClearEditText amountInput;

	/**
	 * Gate checked before any request: it starts at 0, so every exchange is refused until this
	 * field is raised above zero.
	 */
	int exchangeable = 0;
	int pendingCount = 0;

	@Override
	public String getTitleText() {
		return "";
	}

	@Override
	public String getActionText() {
		return "";
	}

	/**
	 * Checks run in order: blank, then not a positive integer, then exchange not allowed. Each
	 * failure shows a toast and returns before any dialog is shown.
	 */
	public void exchangeBtnOnclick(View v) {
		final String amount = amountInput.getText().toString();
		if (StringUtils.isBlank(amount)) {
			Toast.makeText(context, "", Toast.LENGTH_LONG).show();
			return;
		}

		// Non-numeric text or a value past int range, such as "abc" or "99999999999", becomes 0
		// here and is then rejected by the positive check below.
		int amountValue;
		try {
			amountValue = Integer.parseInt(amount);
		} catch (NumberFormatException e) {
			amountValue = 0;
		}

		if (amountValue <= 0) {
			Toast.makeText(context, "流量币数量不正确", Toast.LENGTH_LONG).show();
			return;
		}
		if (exchangeable <= 0) {
			Toast.makeText(context, "暂时不能兑换", Toast.LENGTH_LONG).show();
			return;
		}

		// The spinner goes to getFreeBalance and to FreeBalanceCallback, so whichever path
		// completes the request can dismiss it.
		final LoadingDialog dialog = DialogFactory.createSpinner(context);
		dialog.show();

		DbProxyApi
				.getFreeBalance(
						dialog,
						this,
						UserInfo.getDataFromPreferences(context)
								.getToken_flow_bank(),
						Integer.parseInt(amount),
						"",
						new FreeBalanceCallback(this, amount, dialog),
						new FreeBalanceRetryListener(this));

	}

	public void initViews() {
		infoText = (TextView)findViewById(R.id.txt_info);
		balanceText = (TextView) findViewById(R.id.corn_balance);
		hintText = (TextView)findViewById(R.id.tv_tips);
		amountInput = (ClearEditText) findViewById(R.id.input_amount);
		TextView rightText = (TextView) findViewById(R.id.headerRight);
		rightText.setText("");
	}

	public void initListeners() {
		findViewById(R.id.headerRight).setOnClickListener(new ClearClickListener(this));
	}

	public void loadUserData() {
		AsyncUtil.goAsync(new UserDataCallable(this), new UserDataCallback(this));
	}

	public void loadExchangeRecords() {
		AsyncUtil.goAsync(new ExchangeRecordsCallable(this),
				new ExchangeRecordsCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate and initViews, because initViews looks up views
		// in this layout.
		setContentView(R.layout.activity_corn_exchange);
		super.onCreate(savedInstanceState);
		initViews();
		initListeners();

		loadUserData();
		loadExchangeRecords();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reads the money value from preferences on every resume, so a balance saved elsewhere
		// appears on return to this screen.
		balanceText.setText(""
				+ UserInfo.getDataFromPreferences(context).getMoney());
	}

	public void get3GameUrl(View v) {
		final LoadingDialog dialog = DialogFactory.createSpinner(context);
		dialog.show();

		// Raises the home screen's static flag so that HomeMainActivity.onStart refreshes the
		// account the next time it becomes visible.
		HomeMainActivity.pendingRefresh = true;

		AsyncUtil.goAsync(new GameUrlCallable(this), new GameUrlCallback(this,
				dialog));

	}

	/**
	 * The balance value and the amount are handed to ExchangeCallable. The dialog and the amount
	 * go to ExchangeCallback, which runs when that work finishes.
	 */
	public void requestExchange(final LoadingDialog dialog, int balance,
			int amountValue, final String balanceValue) {
		AsyncUtil.goAsync(new ExchangeCallable(this, balance, amountValue,
				balanceValue), new ExchangeCallback(this, dialog, amountValue));

	}
}
