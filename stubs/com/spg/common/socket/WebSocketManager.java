// Stand-in for the socket manager of the app's missing "common" module
// (com.spg.common.socket.WebSocketManager). Nothing in the tree opens the socket; the base
// activity only closes it on logout, so the manager holds the socket, if any, and closes it.
package com.spg.common.socket;

import okhttp3.WebSocket;

public class WebSocketManager {

    public static final WebSocketManager INSTANCE = new WebSocketManager();

    private WebSocket socket;

    private WebSocketManager() {
    }

    public synchronized void disconnect() {
        if (socket != null) {
            socket.close(1000, "disconnect");
            socket = null;
        }
    }
}
