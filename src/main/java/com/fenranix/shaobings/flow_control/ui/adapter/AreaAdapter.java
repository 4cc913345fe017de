/*
 * String list for a picker dialog: rows come from StringListAdapter, and a tap sends the row's
 * text to the handler as a message with what 0, then dismisses the dialog.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 选择列表：点一行把它的文字发给 handler，并关闭所在的对话框
 */
public class AreaAdapter extends StringListAdapter {

    private final Handler handler;
    private final Dialog dialog;

    public AreaAdapter(Context context, List<String> items, Handler handler, Dialog dialog) {
        super(context, items);
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // A new listener is set on every getView call, so a reused row always reports its current
        // position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.obtainMessage(0, items.get(position)).sendToTarget();
                dialog.dismiss();
            }
        });
        return view;
    }
}
