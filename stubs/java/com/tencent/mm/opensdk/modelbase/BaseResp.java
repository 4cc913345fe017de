package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat SDK's BaseResp (not WeChat's code): the WeChat app's answer to a request. */
public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();
}
