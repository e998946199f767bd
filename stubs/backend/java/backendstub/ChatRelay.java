/*
 * Backend stand-in for the app's help-desk chat socket (part of the app's PHP web service set-up):
 * a socket.io room relay on netty-socketio (Engine.IO 3, the protocol of socket.io-client 1.x).
 * "ConncetedChat"(room) joins a room; "type", "newMessage" and "ChatStatus" are passed on to the
 * others in the room with their arguments. Messages themselves are stored by the Support/*.php
 * routes. The HTTP stand-in forwards "/socket.io/" long-polling requests here, so clients that
 * talk to the stand-in's base URL reach the relay too.
 */
package backendstub;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.List;
import java.util.Map;

final class ChatRelay {
    private final SocketIOServer server;
    private final int port;

    ChatRelay() {
        port = freePort();
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addEventListener("ConncetedChat", Object.class, (client, room, ack) -> client.joinRoom(String.valueOf(room)));
        for (String event : new String[] {"type", "newMessage", "ChatStatus"}) {
            server.addMultiTypeEventListener(event, (client, args, ack) -> relay(client, event, args.getArgs()),
                    Object.class, Object.class, Object.class);
        }
        server.start();
    }

    private void relay(SocketIOClient from, String event, List<Object> args) {
        Object[] data = args.stream().filter(a -> a != null).toArray();
        if (data.length == 0) return;
        String room = String.valueOf(data[0]);
        if (!from.getAllRooms().contains(room)) from.joinRoom(room);
        server.getRoomOperations(room).sendEvent(event, from, data);
    }

    int port() {
        return port;
    }

    void stop() {
        server.stop();
    }

    /** Forwards one Engine.IO long-polling request to the relay (a websocket upgrade is refused, so
     * the client stays on polling). */
    void proxy(HttpExchange ex) throws IOException {
        try {
            if ("websocket".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Upgrade"))) {
                ex.sendResponseHeaders(400, -1);
                return;
            }
            String query = ex.getRequestURI().getRawQuery();
            URL url = new URL("http://127.0.0.1:" + port + ex.getRequestURI().getRawPath() + (query == null ? "" : "?" + query));
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod(ex.getRequestMethod());
            c.setReadTimeout(120000);
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                String k = h.getKey();
                if (k.equalsIgnoreCase("Content-Type") || k.equalsIgnoreCase("Cookie") || k.equalsIgnoreCase("Origin")) {
                    c.setRequestProperty(k, h.getValue().get(0));
                }
            }
            byte[] body = BackendServer.readAll(ex.getRequestBody());
            if (body.length > 0 || "POST".equalsIgnoreCase(ex.getRequestMethod())) {
                c.setDoOutput(true);
                try (OutputStream os = c.getOutputStream()) {
                    os.write(body);
                }
            }
            int code = c.getResponseCode();
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            byte[] out = in == null ? new byte[0] : BackendServer.readAll(in);
            String type = c.getContentType();
            if (type != null) ex.getResponseHeaders().set("Content-Type", type);
            String cookie = c.getHeaderField("Set-Cookie");
            if (cookie != null) ex.getResponseHeaders().set("Set-Cookie", cookie);
            ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
            }
        } finally {
            ex.close();
        }
    }

    private static int freePort() {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
