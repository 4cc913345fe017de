package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Stand-in for the WeChat SDK's PayReq (not WeChat's code): a payment of a prepaid order. */
public class PayReq extends BaseReq {
    /**
     * Only prepayId; the SDK's PayReq also has appId, partnerId, sign and others.
     */
    public String prepayId;

    @Override
    public int getType() {
        return 5;
    }
}
