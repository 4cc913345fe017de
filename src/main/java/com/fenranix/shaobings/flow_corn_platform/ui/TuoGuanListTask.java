package com.fenranix.shaobings.flow_corn_platform.ui;

import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;
import com.fenranix.shaobings.flow_corn_platform.bean.Bean7;

import java.util.List;
import java.util.concurrent.Callable;

class TuoGuanListTask implements Callable<Result<List<Bean7>>> {

    final TuoGuanListActivity activity;

    TuoGuanListTask(TuoGuanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Result<List<Bean7>> call() {
        return fetchList();
    }

    public Result<List<Bean7>> fetchList() {
        return OrderApi.sumsell2(activity.context);
    }

}
