/*
 * Looks up flux products for the number in the activity's phone field. call delegates to
 * queryProducts, which reads phoneInput's text when the task runs, not when it is built. It passes
 * that number with the context to DbProxyApi and returns the Result.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.GetFluxProductBean;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 查询产品信息任务
 */
class ProductQueryTask implements Callable {

    final FlowCornExchangeActivity activity;

    ProductQueryTask(FlowCornExchangeActivity activity) {
        this.activity = activity;
    }

    public Result<List<GetFluxProductBean>> queryProducts() {
        return DbProxyApi.getFluxProduct2(activity.context, activity.phoneInput.getText().toString());
    }

    @Override
    public Object call() {
        return queryProducts();
    }
}
