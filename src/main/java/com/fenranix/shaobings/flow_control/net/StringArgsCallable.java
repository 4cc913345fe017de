/*
 * Wraps one DbProxyApi.backMoney call as a Callable for an executor, passing the stored context,
 * type, name and token through unchanged each time it runs.
 */
package com.fenranix.shaobings.flow_control.net;

import android.content.Context;

import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class StringArgsCallable implements Callable {

    private final Context context;
    private final int type;
    private final String name;
    private final String token;

    StringArgsCallable(Context context, int type, String name, String token) {
        this.context = context;
        this.type = type;
        this.name = name;
        this.token = token;
    }

    public Result<String> fetchResult() {
        return DbProxyApi.backMoney(context, type, name, token);
    }

    /**
     * Raw Callable, so the Result<String> comes back as Object and callers cast it.
     */
    @Override
    public Object call() {
        return fetchResult();
    }
}
