/*
 * Runs on the worker started by AsyncUtil.goAsync and asks DbProxyApi.matchZngOrder2 for a match
 * for the amount chosen in BuyFragment. It reads selectedCoins and the mobile text from the
 * fragment when call runs, not at construction, so the values used are those current at execution
 * time.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.DebugLog;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.bean.ZngOrderMatch;

import java.util.concurrent.Callable;

class FetchCoinsCallable implements Callable<Result<ZngOrderMatch>> {
    final BuyFragment fragment;

    FetchCoinsCallable(BuyFragment fragment) {
        this.fragment = fragment;
    }

    public Result<ZngOrderMatch> requestCoins() {
        DebugLog.log("$$$$$$请求flowChoosedNum币数:" + fragment.selectedCoins);
        return DbProxyApi.matchZngOrder2(fragment.activity, fragment.mobileView.getText().toString(), fragment.selectedCoins);
    }

    @Override
    public Result<ZngOrderMatch> call() {
        return requestCoins();
    }
}
