/*
 * Runs the push-message client on its own thread. The constructor prepares the notification
 * objects, registers NotificationReceiver for the app's message broadcast, and sets running from
 * the login state. run creates the message store and a UDP socket, then starts one receive thread
 * and one heartbeat thread that share both. shutdown clears running so both loops stop at their
 * next check, then closes the store, the receiver registration and the socket.
 */
package com.fenranix.shaobings.flow_control.ui.msg;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.ui.msg.cache.MsgDao;

import java.net.DatagramSocket;

public class MessagePushService extends Thread {
	final static short PACKET_MAGIC_MSG = 0x3412; // 包头
	DatagramSocket socket;
	boolean running = false;
	Context context;
	NotificationManager notificationManager;
	Notification notification;
	MsgDao store;
	private NotificationReceiver notificationReceiver;

	public MessagePushService(Context context) {
		this.context = context;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification(R.drawable.app_icon, context.getString(R.string.app_name), System.currentTimeMillis());
		notificationReceiver = new NotificationReceiver(this);
		context.registerReceiver(notificationReceiver, new IntentFilter("com.fenranix.shaobings.msg"));
		UserInfo.getDataFromPreferences(context);
		// With no logged-in user, running stays false, so both worker loops exit as soon as run
		// starts them.
		running = UserInfo.isLogined(context);
	}

	public void shutdown() {
		running = false;

		if (store != null) {
			store.close();
		}

		if (notificationReceiver != null) {
			context.unregisterReceiver(notificationReceiver);
		}

		if (socket != null) {
			socket.close();
		}
	}

	@Override
	public void run() {
		// The token is read once and handed to both threads, so they use the same token for the
		// life of this service.
		String token = App.getInstance().getAppInfo().getToken();
		store = new MsgDao(context);
		try {
			socket = new DatagramSocket();
			new MessageReceiveThread(this, token).start();
			new HeartbeatThread(this, token).start();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
