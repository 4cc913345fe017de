package de.tavendo.autobahn;

import android.os.Handler;
import android.os.Looper;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

/**
 * Stand-in for Autobahn|Android's WebSocketConnection (de.tavendo.autobahn), which no registry
 * serves. It hands the connection on to Java-WebSocket and delivers the events to the
 * WebSocketHandler on the main thread, as Autobahn does.
 */
public class WebSocketConnection {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private WebSocketClient client;

    /**
     * The subprotocols, options and headers are ignored here, unlike Autobahn, which offers the
     * subprotocols in the handshake and applies the options and headers.
     */
    public void connect(String wsUri, String[] wsSubprotocols, final WebSocketHandler handler,
                        WebSocketOptions options, List<?> headers) throws URISyntaxException {
        client = new WebSocketClient(new URI(wsUri)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                mainThread.post(handler::onOpen);
            }

            @Override
            public void onMessage(final String message) {
                mainThread.post(() -> handler.onTextMessage(message));
            }

            @Override
            public void onClose(final int code, final String reason, boolean remote) {
                mainThread.post(() -> handler.onClose(code, reason));
            }

            @Override
            public void onError(Exception ex) {
                // onClose follows
            }
        };
        client.connect();
    }

    public boolean isConnected() {
        return client != null && client.isOpen();
    }

    public void sendTextMessage(String payload) {
        if (isConnected()) {
            client.send(payload);
        }
    }

    public void disconnect() {
        if (client != null) {
            client.close();
        }
    }
}
