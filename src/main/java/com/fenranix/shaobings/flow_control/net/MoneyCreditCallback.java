/*
 * Adds a fixed amount to the stored user balance after a successful server Result, which the
 * callback framework hands to onHandle.
 */
package com.fenranix.shaobings.flow_control.net;

import android.content.Context;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class MoneyCreditCallback extends Callback {

    private final Context context;
    private final int money;

    MoneyCreditCallback(Context context, int money){
        this.context = context;
        this.money = money;
    }

    public void creditMoney(Result<String> result) {
        try {
            // Credits only on a non-null result with error 0; otherwise the stored balance is
            // unchanged.
            if (result != null && result.getError() == 0) {
                //存入钱：
                UserInfo userInfo =
                        UserInfo.getDataFromPreferences(context);
                // With 50 stored and money 20, 70 is saved back; exceptions are printed instead of
                // thrown.
                userInfo.setMoney(userInfo.getMoney() + money);
                userInfo.saveSelfAsJson(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHandle(Object t) {
        creditMoney((Result<String>) t);
    }
}
