/*
 * Asks for confirmation before a buyer purchase. initView fills in the title, the description from
 * resources and the button labels, then wires cancel to CancelClickListener and OK to
 * ConfirmPayClickListener, which receives the row position and buyer id held here.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class PurchaseConfirmDialog extends LoadingDialog {

	final MatchBuyersAdapter adapter;
	private final int position;
	private final int buyerId;

	PurchaseConfirmDialog(MatchBuyersAdapter adapter, Context context, int layoutResId, int themeResId, int position, final int buyerId) {
		super(context, layoutResId, themeResId);
		this.adapter = adapter;
		this.position = position;
		this.buyerId = buyerId;
	}

	@Override
	public void initView() {
		((TextView)findViewById(R.id.title)).setText("提示");
		((TextView)findViewById(R.id.des)).
			setText(adapter.context.getResources().getString(R.string.msg_purchase_match_buyer));
		((Button)findViewById(R.id.cancel)).setText("取消");
		findViewById(R.id.cancel)
			.setOnClickListener(new CancelClickListener(this));
		((Button)findViewById(R.id.ok)).setText("确定");
		// ConfirmPayClickListener reaches the context and activity through this dialog's adapter
		// field, so the dialog must be built with a non-null adapter.
		findViewById(R.id.ok).setOnClickListener(
			new ConfirmPayClickListener(this, this.position, this.buyerId));
	}

}
