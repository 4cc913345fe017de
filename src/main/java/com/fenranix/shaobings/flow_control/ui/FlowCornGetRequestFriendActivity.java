/*
 * Lets the user invite a friend by phone number, typed in or filled from a contact picker; sending
 * runs an asynchronous request while a spinner is shown. initViews reads the stored balance and
 * renders the activity rules as HTML. initListeners wires the exchange, contact-picker, history
 * and submit views to listener objects that each receive this activity. A picked contact arrives
 * through onActivityResult as a serialized ContactBean, and its phone is written into the phone
 * field.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.ContactBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

public class FlowCornGetRequestFriendActivity extends TitleActivity {
	private View leftButton;
	private View centerButton;
	private TextView rulesView;
	View submitButton;
	/**
	 * Package-private, so other classes in this package can reach it.
	 */
	EditText phoneInput;
	private TextView moneyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_flowcornget_addfriends_content);
		super.onCreate(savedInstanceState);
		prepare();
		initViews();
		initListeners();

	}

	private void prepare() {

	}

	/**
	 * Shows a spinner, then hands the request task and a callback holding that same dialog to
	 * AsyncUtil. Nothing in this method dismisses the dialog, so closing it rests with the
	 * callback path.
	 */
	public void sendInvite(String phoneNum) {
		LoadingDialog loading = DialogFactory.createSpinner(context);
		loading.show();

		AsyncUtil.goAsync(new SendFriendRequestTask(
				FlowCornGetRequestFriendActivity.this, phoneNum),
				new SendFriendRequestCallback(
						FlowCornGetRequestFriendActivity.this, loading));
	}

	@Override
	public String getTitleText() {
		return "邀请好友";
	}

	@Override
	public String getActionText() {
		return "返回";
	}

	public void initViews() {
		leftButton = findViewById(R.id.flow_corn_get_request_friend_btn_goto_exchange);
		submitButton = findViewById(R.id.flow_corn_get_request_friend_btn_submit);
		centerButton = findViewById(R.id.flow_corn_get_give_contact_changePhone);
		phoneInput = (EditText) findViewById(R.id.flow_corn_give_activity_content_phone_editText);
		moneyView = (TextView) findViewById(R.id.flow_corn_give_activity_content_money_amount_text_view);
		rulesView = (TextView) findViewById(R.id.rules_text_view_activity);
		// Html.fromHtml turns the markup into styled text: a bold heading, a line break, and
		// non-breaking spaces that indent the rule sentence about the 10-coin reward once an
		// invitee registers.
		rulesView
				.setText(Html
						.fromHtml("<html><head></head><body><strong>活动规则</strong><br />&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
								+ "您将在邀请的好友注册为哨兵用户后获得10流量币,本次活动最终解释权归示例科技"
								+ "<br /></body></html>"));

		UserInfo info = UserInfo.getDataFromPreferences(context);
		// Shows getMoney, whereas the other flow-coin screens here display getUnlockMoney.
		moneyView.setText(String.valueOf(info.getMoney()));
	}

	public void initListeners() {
		leftButton
				.setOnClickListener(new OpenExchangeFromFriendClickListener(
						FlowCornGetRequestFriendActivity.this));
		centerButton.setOnClickListener(new PickContactClickListener(
				FlowCornGetRequestFriendActivity.this));
		findViewById(R.id.flow_corn_get_activity_title_right)
				.setOnClickListener(new OpenFriendHistoryClickListener(
						FlowCornGetRequestFriendActivity.this));
		submitButton.setOnClickListener(new PhoneSubmitClickListener(
				FlowCornGetRequestFriendActivity.this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 (Activity.RESULT_FIRST_USER) is handled, and requestCode is not
		// checked. Any launched activity that returns 1 with a ContactBean extra therefore fills
		// the field.
		if (resultCode == 1) {
			Bundle extras = data.getExtras();
			ContactBean contact = (ContactBean) extras
					.getSerializable("ContactBean");
			// String concatenation turns the phone value into text whatever its declared type.
			phoneInput.setText(contact.getPhoneNum() + "");
		}
	}

}
