package de.tavendo.autobahn;

/** Stand-in for Autobahn|Android's connection options: the defaults are all the app uses. */
public class WebSocketOptions {
}
