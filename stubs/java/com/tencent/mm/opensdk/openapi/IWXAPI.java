package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Stand-in for the WeChat SDK's IWXAPI (not WeChat's code). */
public interface IWXAPI {
    boolean sendReq(BaseReq request);
}
