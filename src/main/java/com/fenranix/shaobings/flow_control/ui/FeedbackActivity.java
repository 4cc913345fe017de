/*
 * Collects feedback text and a contact entry and submits them off the UI thread. submitFeedback
 * shows a spinner dialog, then hands a FeedbackSubmitCallable to AsyncUtil.goAsync together with a
 * FeedbackResultCallback that holds the dialog. onCreate must run initViews before initListeners,
 * because the click listener is attached to the button that initViews looks up.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

public class FeedbackActivity extends TitleActivity {
	View submitButton;
	EditText contentInput;
    private EditText contactInput;

	public void submitFeedback(String content, String contact) {
		LoadingDialog dialog = DialogFactory.createSpinner(context);
		dialog.show();
		// The dialog is handed to the result callback, which runs after the async work; it is not
		// closed here.
		AsyncUtil.goAsync(new FeedbackSubmitCallable(this, content, contact), new FeedbackResultCallback(this, dialog));
	}

	@Override
	public String getTitleText() {
		return "意见反馈";
	}

	@Override
	public String getActionText() {
        return "返回";
	}

	public void initViews() {
		submitButton = findViewById(R.id.feekback_button);
		contentInput = (EditText) findViewById(R.id.feedback_input);
		contactInput = (EditText) findViewById(R.id.feedback_contact);
	}

    public void initListeners(){
        // submitButton is null until initViews runs, so this must follow it.
        submitButton.setOnClickListener(new FeedbackSubmitClickListener(this));
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.feedback);
		super.onCreate(savedInstanceState);
		initViews();
        initListeners();
	}

}
