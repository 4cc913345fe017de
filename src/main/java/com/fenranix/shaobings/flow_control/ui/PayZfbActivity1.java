/*
 * Sets an AlipayResultHandler as the inherited result handler after the PayActivity setup in
 * onCreate has run.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;

public class PayZfbActivity1 extends PayActivity {
	public void initPayment() {
		resultHandler = new AlipayResultHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initPayment();
	}
}
