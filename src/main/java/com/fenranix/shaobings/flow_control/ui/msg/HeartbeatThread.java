/*
 * Sends a keep-alive datagram with the user token to the push server about once a minute, through
 * the service's shared socket, for as long as the service's running flag stays true.
 */
package com.fenranix.shaobings.flow_control.ui.msg;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.nio.ByteBuffer;

class HeartbeatThread extends Thread {
	final MessagePushService service;
	private final String token;

	HeartbeatThread(MessagePushService service, String token) {
		this.service = service;
		this.token = token;
	}

	@Override
	public void run() {
		try {
			while (service.running) {//只要没关机就一直运行，关机之前可以把running改成false
				try {
					// The layout is a 2-byte header, a 4-byte length fixed at 32, then the token:
					// 2 + 4 + 32 = 38. The token must encode to exactly 32 bytes, because any
					// other size throws while filling or draining the buffer, and that round is
					// only logged.
					ByteBuffer head = ByteBuffer.allocate(38);
					head.putShort(MessagePushService.PACKET_MAGIC_MSG);
					head.putInt(32);
					head.put(this.token.getBytes());
					head.flip();
					byte[] body = new byte[38];
					head.get(body);
					DatagramPacket packet = new DatagramPacket(body, body.length, InetAddress.getByName("msg.pushserver.example"), 3005);
					service.socket.send(packet);
				} catch (Throwable t) {
					t.printStackTrace();
				} finally {
					try {
						// The sleep sits in finally, so a failed send still waits a minute before
						// the next try.
						Thread.sleep(60 * 1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
