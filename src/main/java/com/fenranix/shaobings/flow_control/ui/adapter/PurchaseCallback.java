/*
 * Handles a purchase result and closes the spinner. On success it records the row as bought, posts
 * an event on the shared EventBus and refreshes the list, so getView greys that row out.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.utils.event.EventBus;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class PurchaseCallback extends Callback {
    final BuyerTodayMatchAdapter adapter;
    private final LoadingDialog loadingDialog;
    private final int position;

    PurchaseCallback(BuyerTodayMatchAdapter adapter, LoadingDialog loadingDialog, int position) {
        super();
        this.adapter = adapter;
        this.loadingDialog = loadingDialog;
        this.position = position;
    }

    @Override
    public void onHandle(Object data) {
        handleResult((Result<String>) data);
    }

    public void handleResult(Result<String> result) {
        loadingDialog.dismiss();

        if (result.getError() == 0) {
            adapter.boughtPositions.put(position, "suc");

            // Other EventBus subscribers receive the "MAI_QIU" string after a successful purchase.
            EventBus.getInstance().post("MAI_QIU");

            adapter.notifyDataSetChanged();
        } else {
            // Error 9 logs the user out and shows the logout hint. Any other error shows the
            // server message as a short toast, unlike the long toast in BuyTypeCallback.
            if (result.getError() == 9) {
                UserInfo.loginOut(adapter.context);
                Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.login_out_hint), Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(adapter.context, result.getErrormsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
