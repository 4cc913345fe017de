/*
 * Limits an EditText to two digits after the decimal point, cutting off extra input and showing a
 * toast; FlowUtils.addDecimalLimit attaches it.
 */
package com.fenranix.shaobings.flow_control.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 小数位数益处；
 */
class DecimalLimitWatcher implements TextWatcher {

	private final EditText editText;
	private final Context context;

	DecimalLimitWatcher(EditText editText, Context context) {
		this.editText = editText;
		this.context = context;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = editText.getText().toString();
		int start, end;
		if (!StringUtils.isEmpty(text) && text.contains(".")) {
			start = text.indexOf(".");
			end = text.length();
			int decimalLimit = 2;
			// For "3.145" the point is at 1 and the length is 5, so 5-1-1=3 digits > 2, and
			// substring(0,4) keeps "3.14".
			if (end - start - 1 > decimalLimit) {
				Toast.makeText(context, "最多两位小数", Toast.LENGTH_SHORT).show();
				text = text.substring(0, start + decimalLimit + 1);
				// setText enters this method again, but the shortened text passes the check, so it
				// runs only once more.
				editText.setText(text);
				editText.setSelection(text.length());
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
