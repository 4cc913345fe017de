/*
 * Applies a successful chip deduction, then starts a face-to-face PK. onHandle casts the payload
 * to String. The stored user balance is lowered by chipAmount and saved, and a new game token is
 * made before the game starts.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.BeanFaceToFacePkInfo;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.FlowUtils;
import com.fenranix.shaobings.flow_control.utils.async.Callback;

class ChipDeductSuccessCallback extends Callback
{
    private final int chipAmount;
    final PkAcceptSocketListener owner;

    ChipDeductSuccessCallback(
                    final PkAcceptSocketListener owner,
                    final int chipAmount) {
        this.owner = owner;
        this.chipAmount = chipAmount;
    }

    @Override
    public void onHandle(Object _data) {
        onChipDeducted((String) _data);
    }

    public void onChipDeducted(String results) {
        UserInfo user = UserInfo.getDataFromPreferences(owner.activity.context);
        user.setMoney(user.getMoney() - chipAmount);
        user.saveSelfAsJson(owner.activity.context);

        // The token is stored in the activity's gameId before startFacePk, so that field matches
        // the id the game starts with.
        owner.activity.gameId = FlowUtils.generateToken();
        owner.activity.startFacePk(
                        owner.activity.gameId,
                        BeanFaceToFacePkInfo.getDataFromPreferences
                                        (owner.activity.context));
    }


}
