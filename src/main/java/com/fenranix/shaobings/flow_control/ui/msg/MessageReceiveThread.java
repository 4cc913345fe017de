/*
 * Blocks on the service's socket for 38-byte push datagrams. When a datagram has the expected
 * header and this client's token, it posts that token to the server over HTTP and gets back the
 * pending messages as a JSON array. Each message the store saves is rebroadcast under its own
 * _ACTION, with its _ID and _FROM_TOKEN as extras. An error in one pass is printed, and the loop
 * waits for the next datagram while running stays true.
 */
package com.fenranix.shaobings.flow_control.ui.msg;

import android.content.Intent;

import com.fenranix.shaobings.flow_control.ui.msg.util.HttpUtils;

import java.net.DatagramPacket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

class MessageReceiveThread extends Thread {
	final MessagePushService service;
	private final String token;

	MessageReceiveThread(MessagePushService service, String token) {
		this.service = service;
		this.token = token;
	}

	@Override
	public void run() {
		while (service.running) {
			try {
				byte[] body = new byte[38];
				DatagramPacket packet = new DatagramPacket(body, body.length);
				service.socket.receive(packet);
				ByteBuffer byteBuffer = ByteBuffer.allocate(38);
				byteBuffer.put(body);
				byteBuffer.flip();
				int magic = byteBuffer.getShort();
				if (magic == MessagePushService.PACKET_MAGIC_MSG) {
					System.out.println("&&&&&&magic == (short) 0x3412");
					int tokenLong = byteBuffer.getInt();
					System.out.println("&&&&&&tokenLong ==  " + tokenLong);
					// Parsing mirrors the heartbeat layout: a 2-byte header, a 4-byte length, then
					// the token. Only a length of 32 is read, so 2 + 4 + 32 fills the 38-byte
					// packet exactly.
					if (tokenLong == 32) {
						byte[] tokenByte = new byte[32];
						byteBuffer.get(tokenByte);
						String token = new String(tokenByte);
						System.out.println("&&&&&&get msg token");
						if (this.token.equals(token)) {
							List<NameValuePair> params = new ArrayList<NameValuePair>();
							params.add(new BasicNameValuePair("_TO_TOKEN", this.token));
							JSONArray tosms = HttpUtils.postForJson("http://msg.pushserver.example/index.php/Index/getMsgs", params);
							System.out.println("&&&&&&收到消息rows:" + tosms.toString());
							for (int i = 0; i < tosms.length(); i++) {
								JSONObject message = tosms.getJSONObject(i);
								// Only messages that saveMsg accepts are broadcast. A false return
								// skips that message, and a message without _ACTION is saved but
								// never broadcast.
								if (service.store.saveMsg(message)) {
									System.out.println("&&&&&&收到消息" + message.toString());
									if (!message.isNull("_ACTION")) {
										Intent intent = new Intent(message.getString("_ACTION"));
										intent.putExtra("_ID", message.getLong("_ID"));
										intent.putExtra("_FROM_TOKEN", message.getString("_FROM_TOKEN"));
										service.context.sendBroadcast(intent);
									}
								}
							}
						}
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
}
