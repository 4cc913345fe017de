/*
 * Background task that asks OrderApi for the sell commission on a coin amount and price.
 * TuoguanFragment.fetchCommission runs it through AsyncUtil.goAsync and delivers its Result to
 * CommissionCallback.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;
import com.fenranix.shaobings.flow_corn_platform.bean.SellCommission;

import java.util.concurrent.Callable;

class CommissionCallable implements Callable<Result<SellCommission>> {

    final TuoguanFragment fragment;
    private final int amount;
    private final int price;

    CommissionCallable(final TuoguanFragment fragment, final int amount, final int price) {
        this.fragment = fragment;
        this.amount = amount;
        this.price = price;
    }

    public Result<SellCommission> getCommission() {
        // price is the integer that submit produced from the price text with
        // FormatUtils.toFenString.
        return OrderApi.getSellCommission2(fragment.activity, amount, price);
    }

    @Override
    public Result<SellCommission> call() {
        return getCommission();
    }
}
