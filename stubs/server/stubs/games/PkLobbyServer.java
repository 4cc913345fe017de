package stubs.games;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import stubs.pribetro.PayServer;

/**
 * Stand-in for the face-to-face PK lobby (ws://api.example/dbProxy/wsproxy?params=JSON), a game
 * server that is not rebuilt: it relays what the players' apps send between them. A connection's
 * params (op PkFacePlayerOnline: mobile, lng, lat) put the player in the lobby with a gameid; every
 * message goes out as {op, error, datas}. PkFacePlayerOnline answers the lobby's players,
 * PkFacePlayerStatusChange goes to the others as PkFacePlayerStatus, PkFaceLaunch (to the challenged
 * gameid) opens a game with a launchid, PkFaceAccept/PkFaceRefuse go back to the challenger,
 * PkFacePKResult compares the challenger's num with the challenged pknum (1 beats 2, 2 beats 3,
 * 3 beats 1; winner "0" on a draw) and PkFacePK (sent by the loser after paying) closes the game
 * and credits the stake to the winner's flow-bank account (stubs.pribetro.PayServer).
 */
public final class PkLobbyServer extends WebSocketServer {
    private static final Gson GSON = new Gson();
    private static PkLobbyServer running;
    private final Map<WebSocket, Map<String, Object>> players = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> games = new LinkedHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private int nextId = 1;

    private PkLobbyServer(InetSocketAddress address) {
        super(address);
        setReuseAddr(true);
    }

    /** Starts the lobby on api.example:80 once in this JVM. */
    public static synchronized void serve() throws Exception {
        if (running == null) {
            running = new PkLobbyServer(new InetSocketAddress(InetAddress.getByName("api.example"), 80));
            running.start();
            running.started.await();
        }
    }

    /** The players in the lobby now ({mobile, name, gameid, status, lng, lat}), for the app server's search. */
    public static synchronized List<Map<String, Object>> online() {
        PkLobbyServer lobby = running;
        if (lobby == null) {
            return new ArrayList<>();
        }
        synchronized (lobby) {
            return new ArrayList<>(lobby.players.values());
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public synchronized void onOpen(WebSocket conn, ClientHandshake handshake) {
        String query = handshake.getResourceDescriptor();
        JsonObject req = JsonParser.parseString(URLDecoder.decode(query.substring(query.indexOf("params=") + 7),
                StandardCharsets.UTF_8)).getAsJsonObject();
        Map<String, Object> player = new LinkedHashMap<>();
        player.put("mobile", req.get("mobile").getAsString());
        player.put("name", req.get("mobile").getAsString());
        player.put("gameid", "g" + nextId++);
        player.put("status", 1);
        player.put("lng", req.get("lng").getAsInt());
        player.put("lat", req.get("lat").getAsInt());
        players.put(conn, player);
        send(conn, "PkFacePlayerOnline", new ArrayList<>(players.values()));
        others(conn, "PkFacePlayerStatus", player);
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Map<String, Object> player = players.remove(conn);
        if (player != null) {
            player.put("status", 2);
            others(conn, "PkFacePlayerStatus", player);
        }
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String message) {
        JsonObject req = JsonParser.parseString(message).getAsJsonObject();
        Map<String, Object> me = players.get(conn);
        String op = req.get("op").getAsString();
        Map<String, Object> game = games.get(req.has("launchid") ? req.get("launchid").getAsString() : "");
        if (game == null) {
            for (Map<String, Object> g : games.values()) {
                if (g.get("gameid").equals(me.get("gameid")) || g.get("pkgameid").equals(me.get("gameid"))) {
                    game = g;
                }
            }
        }
        switch (op) {
            case "PkFacePlayerStatusChange":
                me.put("status", req.get("status").getAsInt());
                others(conn, "PkFacePlayerStatus", me);
                return;
            case "PkFaceLaunch": {
                WebSocket target = byGameid(req.get("pkgameid").getAsString());
                if (target == null) {
                    error(conn, op, "对手已离开");
                    return;
                }
                game = new LinkedHashMap<>();
                game.put("launchid", String.valueOf(nextId++));
                game.put("mobile", me.get("mobile"));
                game.put("pkmobile", players.get(target).get("mobile"));
                game.put("gameid", me.get("gameid"));
                game.put("pkgameid", req.get("pkgameid").getAsString());
                game.put("chip", req.get("chip").getAsInt());
                game.put("money", req.get("chip").getAsInt());
                games.put((String) game.get("launchid"), game);
                Map<String, Object> datas = new LinkedHashMap<>(game);
                send(conn, op, datas);
                send(target, op, datas);
                game.put("num", req.get("num").getAsInt());
                return;
            }
            default:
                break;
        }
        if (game == null) {
            error(conn, op, "对局已失效");
            return;
        }
        WebSocket launcher = byGameid((String) game.get("gameid"));
        WebSocket challenged = byGameid((String) game.get("pkgameid"));
        switch (op) {
            case "PkFaceAccept":
                send(launcher, op, map("pkmobile", me.get("mobile")));
                break;
            case "PkFaceRefuse":
                games.remove(game.get("launchid"));
                send(launcher, op, map("mobile", me.get("mobile")));
                break;
            case "PkFacePKResult": {
                int num = (Integer) game.get("num"), pknum = req.get("pknum").getAsInt();
                game.put("pknum", pknum);
                game.put("winner", num == pknum ? "0" : num % 3 + 1 == pknum ? game.get("mobile") : game.get("pkmobile"));
                Map<String, Object> datas = map("num", num, "pknum", pknum, "winner", game.get("winner"));
                send(launcher, op, datas);
                send(challenged, op, datas);
                break;
            }
            case "PkFacePK": {
                games.remove(game.get("launchid"));
                if (!"0".equals(game.get("winner"))) { // the loser has paid the stake: it goes to the winner
                    PayServer.credit((String) game.get("winner"), (Integer) game.get("chip"));
                }
                Map<String, Object> datas = map("num", game.get("num"), "pknum", game.get("pknum"), "winner", game.get("winner"));
                send(launcher, op, datas);
                send(challenged, op, datas);
                break;
            }
            default:
                error(conn, op, "不支持的操作 " + op);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    private WebSocket byGameid(String gameid) {
        for (Map.Entry<WebSocket, Map<String, Object>> e : players.entrySet()) {
            if (e.getValue().get("gameid").equals(gameid)) {
                return e.getKey();
            }
        }
        return null;
    }

    private void others(WebSocket conn, String op, Object datas) {
        for (WebSocket other : players.keySet()) {
            if (other != conn) {
                send(other, op, datas);
            }
        }
    }

    private static void send(WebSocket conn, String op, Object datas) {
        if (conn != null && conn.isOpen()) {
            conn.send(GSON.toJson(map("op", op, "error", 0, "datas", datas)));
        }
    }

    private static void error(WebSocket conn, String op, String message) {
        conn.send(GSON.toJson(map("op", op, "error", 1, "errormsg", message)));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
