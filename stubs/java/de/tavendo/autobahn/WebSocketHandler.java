package de.tavendo.autobahn;

/**
 * Stand-in for Autobahn|Android's WebSocket event handler (de.tavendo.autobahn), which no registry
 * serves: the events the app's listeners override, delivered on the main thread by
 * WebSocketConnection.
 */
public class WebSocketHandler {

    public void onOpen() {
    }

    public void onClose(int code, String reason) {
    }

    public void onTextMessage(String payload) {
    }
}
