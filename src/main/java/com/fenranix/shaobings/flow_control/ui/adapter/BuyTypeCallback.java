/*
 * Receives the result of the buy-type query and closes the loading dialog. On success it writes
 * the parsed type into the row's item and refreshes the list. On error it either logs the user out
 * or shows the server's message.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class BuyTypeCallback extends Callback {
    final BuyerTodayMatchAdapter adapter;
    private final LoadingDialog loadingDialog;
    private final int position;

    BuyTypeCallback(BuyerTodayMatchAdapter adapter, LoadingDialog loadingDialog, int position) {
        this.adapter = adapter;
        this.loadingDialog = loadingDialog;
        this.position = position;
    }

    @Override
    public void onHandle(Object data) {
        // The async result is assumed to be a Result<String>, which is what QueryBuyTypeCall
        // returns.
        handleResult((Result<String>) data);
    }

    public void handleResult(Result<String> result) {
        loadingDialog.dismiss();

        if (result.getError() == 0) {
            String typeStr = result.getDatas();
            if (!StringUtils.isBlank(typeStr)) {
                try {
                    // A non-numeric string throws here and leaves the item unchanged, but the list
                    // is still refreshed below.
                    int type = Integer.parseInt(typeStr);
                    adapter.items.get(position).setBuytype(type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            // Error code 9 clears the login through UserInfo and shows the logout hint instead of
            // the server message.
            if (result.getError() == 9) {
                UserInfo.loginOut(adapter.context);
                Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.login_out_hint), Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(adapter.context, result.getErrormsg(), Toast.LENGTH_LONG).show();
        }
    }
}
