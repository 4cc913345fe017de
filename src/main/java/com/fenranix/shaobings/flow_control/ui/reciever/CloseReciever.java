/*
 * Broadcast receiver whose onReceive does nothing with the context or intent it is given.
 */
package com.fenranix.shaobings.flow_control.ui.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CloseReciever  extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
