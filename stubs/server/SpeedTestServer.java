// Stand-in for a speed-test server, which can't be had here: the JDK's HttpServer on this machine.
// GET /ping answers at once, GET /download?bytes=N sends N random bytes, POST /upload reads the
// whole body and answers with its length.
// Run: java stubs/server/SpeedTestServer.java [port]   (port 8080 when none is given)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.Executors;

public final class SpeedTestServer {
    private SpeedTestServer() {
    }

    /** Starts the server on the loopback address; port 0 takes a free one (see getAddress()). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ping", exchange -> send(exchange, "pong".getBytes(StandardCharsets.UTF_8)));
        server.createContext("/download", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            long size = query != null && query.startsWith("bytes=") ? Long.parseLong(query.substring(6)) : 0;
            exchange.sendResponseHeaders(200, size == 0 ? -1 : size);
            byte[] chunk = new byte[64 * 1024];
            Random random = new Random();
            try (OutputStream out = exchange.getResponseBody()) {
                for (long left = size; left > 0; left -= chunk.length) {
                    random.nextBytes(chunk);
                    out.write(chunk, 0, (int) Math.min(chunk.length, left));
                }
            }
        });
        server.createContext("/upload", exchange -> {
            long length = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = exchange.getRequestBody()) {
                for (int count; (count = in.read(buffer)) > 0; ) {
                    length += count;
                }
            }
            send(exchange, Long.toString(length).getBytes(StandardCharsets.UTF_8));
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Speed-test server on http://localhost:" + server.getAddress().getPort());
    }
}
