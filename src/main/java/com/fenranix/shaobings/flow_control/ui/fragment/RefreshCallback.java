/*
 * Handles the result of UserKeyTask started by PlayerMatchFragment.refreshWithDialog. It closes
 * the optional spinner, then picks a toast by error code. Code 0 shows a fixed toast. Code 9 logs
 * the user out and shows token_error, and any other code shows the server's error message.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class RefreshCallback extends Callback<Result<String>> {
    private final LoadingDialog dialog;

    final PlayerMatchFragment fragment;

    RefreshCallback(PlayerMatchFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onHandle(Result<String> ret) {
        // Null is allowed, so refreshWithDialog can be called without a spinner.
        if (dialog != null) {
            dialog.dismiss();
        }

        if (ret.getError() == 0) {
            Toast.makeText(fragment.activity,
                    "", Toast.LENGTH_LONG).show();
        } else if (ret.getError() == 9) {
            UserInfo.loginOut(fragment.activity);
            Toast.makeText(
                    fragment.activity,
                    fragment.activity.getResources().getString(
                            R.string.token_error),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(fragment.activity,
                    ret.getErrormsg(),
                    Toast.LENGTH_LONG).show();
        }
    }
}
