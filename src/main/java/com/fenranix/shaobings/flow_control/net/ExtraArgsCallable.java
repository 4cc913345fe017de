/*
 * Wraps one DbProxyApi.backMoneyWithSdk call as a Callable for an executor; the five constructor
 * arguments are stored and passed through unchanged each time it runs.
 */
package com.fenranix.shaobings.flow_control.net;

import android.content.Context;

import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class ExtraArgsCallable implements Callable{
    private final Context context;
    private final int type;
    private final String name;
    private final String token;
    private final String extra;

    ExtraArgsCallable(Context context, int type, String name, String token, String extra) {
        this.context = context;
        this.type = type;
        this.name = name;
        this.token = token;
        this.extra = extra;
    }

    public Result<String> fetchResult() {
        return DbProxyApi.backMoneyWithSdk(context, type, name, token, extra);
    }

    /**
     * The class implements raw Callable, so the Result<String> comes back typed as Object and
     * callers must cast it.
     */
    @Override
    public Object call() {
        return fetchResult();
    }
}
