/*
 * Finishes a paid action once getFreeBalance succeeds. onHandle passes the result to
 * handleSuccess, which deducts 20 from the money saved in preferences and writes it back. It then
 * has the dialog's adapter run queryBuyType with the same position, buyId and spinner.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class PayCallback extends Callback {
    final DialogConfirmListener owner;
    private final int position;
    private final int buyId;
    private final LoadingDialog loadingDialog;

    PayCallback(DialogConfirmListener owner, int position, int buyId, LoadingDialog loadingDialog) {
        super();
        this.owner = owner;
        this.position = position;
        this.buyId = buyId;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onHandle(Object data) {
        // The result must be a String, or this cast throws ClassCastException.
        handleSuccess((String) data);
    }

    public void handleSuccess(String s) {
        UserInfo userInfo = UserInfo.getDataFromPreferences(owner.dialog.adapter.context);
        // The 20 matches the amount sent to getFreeBalance in DialogConfirmListener, so changing
        // one means changing the other.
        userInfo.setMoney(userInfo.getMoney() - 20);
        userInfo.saveSelfAsJson(owner.dialog.adapter.context);

        owner.dialog.adapter.queryBuyType(position, buyId, loadingDialog);
    }
}
