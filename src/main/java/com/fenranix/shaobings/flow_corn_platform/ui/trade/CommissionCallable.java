package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;
import com.fenranix.shaobings.flow_corn_platform.bean.Bean4;

import java.util.concurrent.Callable;

class CommissionCallable implements Callable<Result<Bean4>> {

    final TuoguanFragment fragment;
    private final int amount;
    private final int price;

    CommissionCallable(final TuoguanFragment fragment, final int amount, final int price) {
        this.fragment = fragment;
        this.amount = amount;
        this.price = price;
    }

    public Result<Bean4> getCommission() {
        return OrderApi.getSellCommission2(fragment.activity, amount, price);
    }

    @Override
    public Result<Bean4> call() {
        return getCommission();
    }
}
