/*
 * Lets the user transfer flow coins to another phone number. The screen holds a phone field that a
 * contact pick can fill, a confirm-phone field, an amount field, and the stored unlock-money
 * balance, which onResume rereads whenever the screen returns. There are two asynchronous paths.
 * sendGift runs GiftTask with a caller-supplied dialog and success callback. giveFlow shows its
 * own spinner and runs GiveTask with a token, passing the amount and phone on to GiveCallback.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.ContactBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

public class FlowCornGiveActivity extends TitleActivity {
	private View contactButton;
	EditText phoneEdit;
	TextView moneyView;
	EditText phoneInput;
	EditText amountInput;
	View submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_flowcornget_activity_give_content);
		super.onCreate(savedInstanceState);
		prepare();
		initViews();
		initListeners();

	}

	private void prepare() {
	}

	/**
	 * Neither creates nor shows a dialog; the caller passes one, plus a String-typed callback, and
	 * both are forwarded to GiftCallback. The amount stays a string on this path.
	 */
	final void sendGift(String phone, String amount, final LoadingDialog loading,
			final Callback<String> giftSuccessCallback) {
		AsyncUtil.goAsync(
				new GiftTask(FlowCornGiveActivity.this, phone, amount),
				new GiftCallback(FlowCornGiveActivity.this,
						giftSuccessCallback, loading));
	}

	/**
	 * Unlike sendGift, the amount is an int, and the spinner is created and shown here before the
	 * task starts.
	 */
	public void giveFlow(String phone, int amount, String token) {
		LoadingDialog loading = DialogFactory.createSpinner(context);
		loading.show();

		AsyncUtil.goAsync(
				new GiveTask(FlowCornGiveActivity.this, phone, amount, token),
				new GiveCallback(FlowCornGiveActivity.this, loading, amount,
						phone));
	}

	@Override
	public String getTitleText() {
		return "赠送流量币";
	}

	@Override
	public String getActionText() {
		return "流量币";
	}

	public void initViews() {
		contactButton = findViewById(R.id.flow_corn_get_give_contact_changePhone);
		phoneEdit = (EditText) findViewById(R.id.flow_corn_give_activity_content_phone_editText);
		moneyView = (TextView) findViewById(R.id.flow_corn_give_activity_content_money_amount_text_view);
		phoneInput = (EditText) findViewById(R.id.flow_corn_give_activity_content_confirm_Phone_editText);
		submitButton = findViewById(R.id.flow_corn_give_activity_content_give_botton);
		amountInput = (EditText) findViewById(R.id.flow_corn_give_activity_content_amount_editText);
	}

	/**
	 * The contact-change view gets PickContactClickListener, whose result lands in
	 * onActivityResult. The give button gets GiveContactPickListener, and the title's right-hand
	 * view gets GiveSubmitListener.
	 */
	public void initListeners() {
		contactButton
				.setOnClickListener(new PickContactClickListener(
						FlowCornGiveActivity.this));
		submitButton.setOnClickListener(new GiveContactPickListener(
				FlowCornGiveActivity.this));
		findViewById(R.id.flow_corn_give_activity_title_right).setOnClickListener(
				new GiveSubmitListener(FlowCornGiveActivity.this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles only result code 1, whatever the requestCode. It writes the contact's phone into
		// phoneEdit, not into the confirm field phoneInput.
		if (resultCode == 1) {
			Bundle extras = data.getExtras();
			ContactBean contact = (ContactBean) extras
					.getSerializable("ContactBean");
			phoneEdit.setText(contact.getPhoneNum() + "");
		}
	}

	@Override
	protected void onResume() {
		// Runs after super.onResume and on the first resume too, which is what first fills
		// moneyView, since initViews never sets it.
		super.onResume();
		UserInfo info = UserInfo.getDataFromPreferences(context);
		String money = String.valueOf(info.getUnlockMoney());
		moneyView.setText(money);
	}

}
