/*
 * Receives a broadcast naming a stored message by "_ID" and turns it into a status-bar
 * notification. The message is looked up in the owning service's store and posted through the
 * service's shared notification object and manager; the notification opens ShortcutActivity with
 * the sender's token. Its nested "_CONTENT" is then parsed.
 */
package com.fenranix.shaobings.flow_control.ui.msg;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.MsgUnreadUtil;
import com.fenranix.shaobings.flow_control.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

class NotificationReceiver extends BroadcastReceiver {
	final MessagePushService service;

	/**
	 * Holds the service for its context, message store and notification objects.
	 */
	NotificationReceiver(MessagePushService service) {
		this.service = service;
	}

	/**
	 * "_CONTENT" is itself a JSON string. Only type 3 with "_RESULT" changes anything. Type 2 and
	 * other types return without effect. JSON errors are printed and ignored.
	 */
	public void handleContent(JSONObject msg) {
		try {
			JSONObject content = new JSONObject(msg.getString("_CONTENT"));
			if(!content.has("_TYPE")){
				return;
			}
			int type=content.getInt("_TYPE");
			switch (type) {
				case 2:
					if(!content.has("_RESULT")){
						return;
					}
					break;
				case 3:
					if(!content.has("_RESULT")){
						return;
					}
					int result=content.getInt("_RESULT");
					// 保存抽奖结果
					PreferenceUtils.getInstance(service.context).putInt("luck_num_result", result);
					break;
				default:
					return;

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
        // getLong gives 0 when "_ID" is absent.
        long id = intent.getExtras().getLong("_ID");
        JSONObject message = service.store.getMsgById(id);
        if (message != null) {
            try {
				Intent notificationIntent = new Intent(context, ShortcutActivity.class);
                MsgUnreadUtil.getInstance().setUnreadMsgCount(context, 1);
                notificationIntent.putExtra("_FROM_TOKEN", message.getString("_FROM_TOKEN"));
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
                service.notification.setLatestEventInfo(context, context.getString(R.string.app_name), message.getString("_TITLE"), pendingIntent);
                service.notification.flags = Notification.FLAG_AUTO_CANCEL;
                // A fixed id, so each new message replaces the previous notification instead of
                // adding one.
                service.notificationManager.notify(20150329, service.notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when posting failed, because that catch covers only the notification
            // steps.
            handleContent(message);
        }
    }
}
