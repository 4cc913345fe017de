package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat SDK's BaseReq (not WeChat's code): a request to the WeChat app. */
public abstract class BaseReq {
    public abstract int getType();
}
