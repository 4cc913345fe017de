/*
 * Callback that shows a cancelable message dialog with a tip title, using the value passed to
 * onHandle as the message.
 */
package com.fenranix.shaobings.flow_control.net;

import android.content.Context;
import android.os.Handler;

import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;

class DialogCallback extends Callback {
    private final Context context;
    private final Handler handler;

    DialogCallback(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void showDialog(String msg) {
        DialogFactory.showMessage(0,
                context,
                "提示",
                msg,
                handler).setCancelable(true);
    }

    @Override
    public void onHandle(Object t) {
        // The cast needs a String; any other type throws ClassCastException.
        showDialog((String) t);
    }
}
