package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Stand-in for the WeChat SDK's IWXAPI (not WeChat's code). */
public interface IWXAPI {
    boolean sendReq(BaseReq request);

    /** Hands the answer that the WeChat app started this activity with to the handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
