/*
 * Flux product list for a picker dialog: each row shows a product name, and a tap sends that name
 * to the handler as a message with what 0, then dismisses the dialog.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetFluxProductBean;

import java.util.List;

/**
 * 流量包列表：点一行把流量包名称发给 handler，并关闭所在的对话框
 */
public class FlowAdapter extends ObjectListAdapter<GetFluxProductBean> {

    private final Handler handler;
    private final Dialog dialog;

    public FlowAdapter(Context context, List<GetFluxProductBean> items, Handler handler, Dialog dialog) {
        super(context, items);
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a null convertView is inflated; a row that is passed in is rebound.
            convertView = inflater.inflate(R.layout.item_string, null);
        }
        // Captured as final so the listener sends this row's product.
        final GetFluxProductBean product = items.get(position);
        ((TextView) convertView.findViewById(R.id.label)).setText(product.getName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is sent, so the receiver gets no other product field.
                handler.obtainMessage(0, product.getName()).sendToTarget();
                dialog.dismiss();
            }
        });
        return convertView;
    }
}
