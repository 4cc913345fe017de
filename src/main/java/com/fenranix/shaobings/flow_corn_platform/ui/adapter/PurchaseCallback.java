/*
 * Handles the purchase result produced by PurchaseCallable. It always dismisses the loading dialog
 * first. On error 0 it opens PayZfbActivity2, passing the returned trade order's fields as intent
 * extras. On error 9 it logs the user out with a prompt, and for any other error it shows the
 * server's error message.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.adapter;

import android.content.Intent;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_corn_platform.R;
import com.fenranix.shaobings.flow_corn_platform.bean.TradeOrder;
import com.fenranix.shaobings.flow_corn_platform.ui.PayZfbActivity2;

class PurchaseCallback extends Callback {
    final SellerOrderAdapter adapter;

    /**
     * This is the spinner shown by purchaseItem, and it is closed on every outcome.
     */
    private final LoadingDialog dialog;
    /**
     * Row index into adapter.items, read only when the result arrives. The seller id and seller
     * name come from whatever item is at that index then.
     */
    private final int position;

    PurchaseCallback(SellerOrderAdapter adapter, LoadingDialog dialog, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
    }

    public void handlePurchaseResult(Result<TradeOrder> res) {
        dialog.dismiss();
        if (res.getError() == 0) {
            TradeOrder bean3 = res.getDatas();
            Intent intent = new Intent();
            intent.setClass(adapter.context,
                    PayZfbActivity2.class);
            // This is a static setter, so the message is stored on the activity class, not in the
            // intent.
            PayZfbActivity2.setPayResultMessage
                    (",已发起订购申请，详情见我的订单记录");
            intent.putExtra("sellid",
                    adapter.items.get(position).getId());
            intent.putExtra("num",
                    bean3.getNum());
            // Money and commission become text by concatenation with an empty string. order_price
            // uses String.valueOf on the same money value, so both produce identical text.
            intent.putExtra("money",
                    bean3.getMoney() + "");
            intent.putExtra(
                    "commission",
                    bean3.getCommision()
                            + "");
            intent.putExtra(
                    "product_order_id",
                    bean3.getOrderid());
            // The subject is the coin count followed by a fixed suffix; for example, num 50 gives
            // "50" plus that suffix.
            intent.putExtra("product_subject",
                    bean3.getNum() + "流量币");// 商品的标题/交易标题/订单标题/订单关键字等
            // 商品的描述
            intent.putExtra("product_desc",
                    "流量平台流量币购买");
            intent.putExtra("order_price",
                    String.valueOf(bean3.getMoney()));// 商品的金额
            intent.putExtra("totalfee", String.valueOf(bean3.getTotalfee()));
            intent.putExtra("seller",
                    adapter.items.get(position).getSeller());
            adapter.context.startActivity(intent);
        } else {
            // Error code 9 clears the login through UserInfo.loginOut and shows the prompt1
            // resource instead of the server's message.
            if (res.getError() == 9) {
                UserInfo.loginOut(adapter.context);
                Toast.makeText(
                        adapter.context,
                        adapter.context.getResources().getString(
                                R.string.prompt1),
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(adapter.context, res.getErrormsg(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onHandle(Object o) {
        // The cast assumes the object passed in is the Result<TradeOrder> returned by
        // PurchaseCallable.
        handlePurchaseResult((Result<TradeOrder>) o);
    }
}
