// Stand-in for the app's server: its websocket (RFC 6455 upgrade, text frames only) that pushes {type, msg, data} messages.
package backend;

import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Clients connect to ws://HOST:PORT/ws?access_token=TOKEN (the login's ws_url), on the loopback address. */
class WebSocketHub {
    State st;
    ServerSocket server;
    final Map<Socket, String> clients = new ConcurrentHashMap<>();

    void start() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread c = new Thread(() -> serve(s), "ws-client");
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "ws-accept");
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return server.getLocalPort();
    }

    String url(String token) {
        return "ws://" + server.getInetAddress().getHostAddress() + ":" + port() + "/ws?access_token=" + token;
    }

    void stop() {
        try {
            server.close();
            for (Socket s : clients.keySet()) s.close();
        } catch (IOException ignored) {
        }
    }

    void serve(Socket s) {
        try {
            InputStream in = s.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int c = in.read();
                if (c < 0) return;
                head.append((char) c);
            }
            Matcher key = Pattern.compile("Sec-WebSocket-Key:\\s*(\\S+)", Pattern.CASE_INSENSITIVE).matcher(head);
            Matcher token = Pattern.compile("access_token=([^&\\s]+)").matcher(head);
            String user = token.find() ? st.tokens.get(token.group(1)) : null;
            OutputStream out = s.getOutputStream();
            if (!key.find() || user == null) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                s.close();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key.group(1) + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            clients.put(s, user);
            DataInputStream din = new DataInputStream(in);
            while (true) {
                int op = din.readUnsignedByte() & 0x0f, len = din.readUnsignedByte();
                boolean masked = (len & 0x80) != 0;
                long size = len & 0x7f;
                if (size == 126) size = din.readUnsignedShort();
                else if (size == 127) size = din.readLong();
                byte[] mask = new byte[4], data = new byte[(int) size];
                if (masked) din.readFully(mask);
                din.readFully(data);
                for (int i = 0; masked && i < data.length; i++) data[i] ^= mask[i % 4];
                if (op == 8) break;
                if (op == 9) frame(s, 0xA, data);
            }
        } catch (Exception ignored) {
        }
        clients.remove(s);
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    /** Sends {type, msg, data} to every connection of the user, or to all when userId is null. */
    void push(String userId, String type, String msg, Object data) {
        JsonObject m = Area.o("type", type, "msg", msg, "data", data == null ? new JsonObject() : data);
        byte[] text = BackendServer.GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
        for (Map.Entry<Socket, String> e : clients.entrySet())
            if (userId == null || userId.equals(e.getValue())) frame(e.getKey(), 1, text);
    }

    static void frame(Socket s, int op, byte[] data) {
        try {
            OutputStream out = s.getOutputStream();
            synchronized (s) {
                out.write(0x80 | op);
                if (data.length < 126) out.write(data.length);
                else if (data.length < 65536) out.write(new byte[]{126, (byte) (data.length >> 8), (byte) data.length});
                else {
                    out.write(127);
                    for (int i = 7; i >= 0; i--) out.write((int) ((long) data.length >> (8 * i)));
                }
                out.write(data);
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }
}
