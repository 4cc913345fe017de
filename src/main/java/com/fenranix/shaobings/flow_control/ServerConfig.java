/*
 * Holds the WebSocket URL; it ends in params= so callers append the query value.
 */
package com.fenranix.shaobings.flow_control;

public class ServerConfig {
    public static String wsUrl = "ws://api.example/dbProxy/wsproxy?params=";

}
