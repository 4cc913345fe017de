package stubs.push;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.LocalServer;

/**
 * Stand-in for the app's push-message server at msg.pushserver.example, not the product's code.
 * UDP port 3005: a client's heartbeat [short 0x3412][int 32][32-byte token] tells it where the
 * token's phone is; when it holds messages for that token it answers with the same 38 bytes, the
 * "new messages" signal (also sent when a message arrives for a phone it has heard from).
 * HTTP POST /index.php/Index/getMsgs (_TO_TOKEN) hands over the messages it holds for the token
 * as a JSON array, and forgets them.
 */
public final class PushServer {
    private static final Map<String, List<Map<String, Object>>> HELD = new HashMap<>();
    private static final Map<String, SocketAddress> PHONES = new HashMap<>();
    private static DatagramSocket udp;
    private static long lastId;

    private PushServer() {
    }

    public static synchronized void start() throws IOException {
        LocalServer.serve("msg.pushserver.example", 80, false, "/index.php/Index/getMsgs", exchange -> {
            String token = LocalServer.params(exchange).get("_TO_TOKEN");
            List<Map<String, Object>> messages;
            synchronized (PushServer.class) {
                messages = HELD.remove(token);
            }
            LocalServer.reply(exchange, 200, "application/json", new Gson().toJson(messages == null ? List.of() : messages));
        });
        if (udp != null) {
            return;
        }
        udp = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("msg.pushserver.example"), 3005));
        Thread receiver = new Thread(() -> {
            byte[] body = new byte[38];
            while (true) {
                try {
                    DatagramPacket packet = new DatagramPacket(body, body.length);
                    udp.receive(packet);
                    ByteBuffer in = ByteBuffer.wrap(body);
                    if (packet.getLength() == 38 && in.getShort() == 0x3412 && in.getInt() == 32) {
                        String token = new String(body, 6, 32, StandardCharsets.UTF_8);
                        synchronized (PushServer.class) {
                            PHONES.put(token, packet.getSocketAddress());
                            signal(token);
                        }
                    }
                } catch (IOException e) {
                    return;
                }
            }
        }, "stub push udp");
        receiver.setDaemon(true);
        receiver.start();
    }

    /** Holds a message for the phone of toToken (fields _FROM_TOKEN, _FROM_NAME, _TITLE, _TYPE, _ACTION, _CONTENT, ...) and signals it. */
    public static synchronized long send(String toToken, Map<String, Object> message) throws IOException {
        Map<String, Object> held = new LinkedHashMap<>(message);
        held.put("_ID", ++lastId);
        held.put("_CREATE_TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        HELD.computeIfAbsent(toToken, t -> new ArrayList<>()).add(held);
        signal(toToken);
        return lastId;
    }

    private static void signal(String token) throws IOException {
        SocketAddress phone = PHONES.get(token);
        if (phone != null && HELD.containsKey(token)) {
            ByteBuffer out = ByteBuffer.allocate(38).putShort((short) 0x3412).putInt(32).put(token.getBytes(StandardCharsets.UTF_8));
            udp.send(new DatagramPacket(out.array(), 38, phone));
        }
    }
}
