/*
 * Callable that fetches flow products for the phone number typed into the activity, returning the
 * Result from DbProxyApi.getFluxProduct2 as a plain Object.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.bean.GetFluxProductBean;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

class BuyLoadTask implements Callable {
    final FlowCornExchangeActivity1 activity;

    BuyLoadTask(FlowCornExchangeActivity1 activity) {
        this.activity = activity;
    }

    /**
     * The phone text is read when the task runs, not when it is built, so edits made before it
     * runs change the query.
     */
    public Result<List<GetFluxProductBean>> fetchProducts() {
        return DbProxyApi.getFluxProduct2(activity.context, activity.phoneInput.getText().toString());
    }

    @Override
    public Object call() {
        return fetchProducts();
    }

}
