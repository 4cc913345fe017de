/*
 * Confirmation dialog opened by PlayerMatchFragment. It fills in its title, message and button
 * texts, then wires cancel to CancelClickListener and confirm to BuyClickListener. It keeps the
 * fragment so those listeners can reach its activity and refreshWithDialog.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class ConfirmDialog extends LoadingDialog {

    final PlayerMatchFragment fragment;

    ConfirmDialog(PlayerMatchFragment fragment, Context context, int resLayout, int theme) {
        super(context, resLayout, theme);
        this.fragment = fragment;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.viewTitle)).setText("");
        ((TextView) findViewById(R.id.viewMsg)).setText(fragment.activity
                .getResources().getString(R.string.reset_record_hint));
        ((Button) this.findViewById(R.id.viewCancel)).setText("");

        this.findViewById(R.id.viewCancel).setOnClickListener(new CancelClickListener(this));

        ((Button) this.findViewById(R.id.viewSure)).setText("");

        // Confirm starts the buy request; only the success path of that request leads to a
        // refresh.
        this.findViewById(R.id.viewSure).setOnClickListener(new BuyClickListener(this));

    }
}
