/*
 * Reports a failed chip deduction: onHandle casts the payload to String and forwards it, and the
 * owner's activity is then shown a result with an empty string, zero and this chip amount.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.utils.async.Callback;

class ChipDeductFailCallback extends Callback
{
    private final int chipAmount;
    final PkAcceptSocketListener owner;

    ChipDeductFailCallback(final PkAcceptSocketListener owner, final int chipAmount) {
        this.owner = owner;
        this.chipAmount = chipAmount;
    }

    @Override
    public void onHandle(Object _data) {
        onChipDeductFailed((String) _data);
    }

    public void onChipDeductFailed(String results) {
        owner.activity
                        .showResult("", Integer.valueOf(0), String.valueOf(chipAmount));

    }
}
