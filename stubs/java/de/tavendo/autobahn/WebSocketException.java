package de.tavendo.autobahn;

/** Stand-in for Autobahn|Android's connection failure. */
public class WebSocketException extends Exception {

    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
