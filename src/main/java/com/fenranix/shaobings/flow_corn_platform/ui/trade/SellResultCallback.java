/*
 * Handles the result of BuyFragment's match request. It dismisses the spinner, then on success
 * either opens FlowCornZhiNengGou1 with the match details or shows a no-match toast. Error 9 logs
 * the user out with an auth message, and any other nonzero code shows a generic failure toast.
 * Scalar details travel as intent extras, while the matched sells and the result message go
 * through static fields on FlowCornZhiNengGou1, which are set before startActivity.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.content.Intent;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_corn_platform.bean.ZngOrderMatch;
import com.fenranix.shaobings.flow_corn_platform.ui.FlowCornZhiNengGou1;
import com.fenranix.shaobings.flow_corn_platform.utils.FormatUtils;

import java.util.ArrayList;

class SellResultCallback extends Callback<Result<ZngOrderMatch>> {
    final BuyFragment fragment;
    private final LoadingDialog loadingDialog;

    SellResultCallback(BuyFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    public void handleSellResult(Result<ZngOrderMatch> result) {
        // Dismissed first so that every path below closes the spinner; submitOrder always supplies
        // a dialog.
        loadingDialog.dismiss();

        //请求成功
        if (result.getError() == 0) {
            ZngOrderMatch responseBean = result.getDatas();
            //匹配到售券或数量时跳转页面
            if (responseBean.getSells() != null && responseBean.getSells().size() != 0 || responseBean.getNum() > 0) {
                Intent intent = new Intent(fragment.activity, FlowCornZhiNengGou1.class);
                FlowCornZhiNengGou1.setPayResultMessage(",已发起订购申请，详情见我的订单记录");
                intent.putExtra("num", responseBean.getNum());
                intent.putExtra("money", responseBean.getMoney());
                intent.putExtra("commission", responseBean.getCommision());
                intent.putExtra("fluxm", responseBean.getFluxm());
                intent.putExtra("product_order_id", responseBean.getOrderid());
                intent.putExtra("product_subject", responseBean.getSubject());
                intent.putExtra("product_desc", "智能购流量币购买");
                // money is sent twice, under money in its own type and under order_price as a
                // String; totalfee is also sent as a String.
                intent.putExtra("order_price", String.valueOf(responseBean.getMoney()));
                intent.putExtra("totalfee", String.valueOf(responseBean.getTotalfee()));
                intent.putExtra("reduce", responseBean.getReduce());
                // Null sells reach this point only when num > 0, so a fresh list is made to hold
                // the entry appended below.
                if (responseBean.getSells() == null) {
                    FlowCornZhiNengGou1.purchaseList = new ArrayList<>();
                } else {
                    FlowCornZhiNengGou1.purchaseList = responseBean.getSells();
                }

                //数量大于0时追加一条记录
                if (responseBean.getNum() > 0) {
                    ZngOrderMatch.sell supplierBean = new ZngOrderMatch.sell();
                    supplierBean.setFluxm(responseBean.getNum());
                    supplierBean.setId(0);
                    // The price goes through FormatUtils.toFenString and then parseInt, so a
                    // non-digit result would throw NumberFormatException.
                    supplierBean.setPrice(Integer.parseInt(FormatUtils.toFenString(responseBean.getPrice())));
                    supplierBean.setSeller("13000000000");
                    // When sells came from the response, purchaseList is that same list object, so
                    // this add also changes the response's list.
                    FlowCornZhiNengGou1.purchaseList.add(supplierBean);
                }
                fragment.activity.startActivity(intent);
            } else {
                Toast.makeText(fragment.activity, "没有匹配到合适组合", Toast.LENGTH_LONG).show();
            }
        } else if (result.getError() == 9) {
            UserInfo.loginOut(fragment.activity);
            Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.auth_error_toast), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.coin_submit_fail), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onHandle(Result<ZngOrderMatch> result) {
        handleSellResult(result);
    }
}
