/*
 * Starts when constructed and points EasyOkHttp at itself. Tests set status and reply before a
 * call and read lastPath and lastBody after it. await runs Robolectric's main looper so that
 * callbacks from the HTTP threads get delivered. stop clears the client address and shuts the
 * server down.
 */
package com.cyrevan.base.http;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** A one-reply HTTP server on loopback that EasyOkHttp is pointed at; records the last request. */
public class LoopbackServer {
    private final HttpServer server;
    /**
     * Volatile because the server's handler thread reads and writes these fields while the test
     * thread sets and checks them.
     */
    public volatile int status = 200;
    public volatile String reply = "";
    public volatile String lastPath;
    public volatile String lastBody;

    public LoopbackServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request URI keeps any query string, and the body is read fully before the reply
            // is sent.
            lastPath = exchange.getRequestURI().toString();
            lastBody = read(exchange.getRequestBody());
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Port 0 picks a free port; the chosen port is read back to build the client's base
        // address.
        EasyOkHttp.setServer("http://127.0.0.1:" + server.getAddress().getPort());
    }

    public void stop() {
        // Clears the client's server address, so later requests need it set again.
        EasyOkHttp.setServer(null);
        server.stop(0);
    }

    /** Runs the main looper until done (or 10 s), while the OkHttp threads work. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Returns quietly at the deadline without failing, leaving callers to assert the outcome
        // afterwards.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Stops when read returns -1 at the end of the stream; the buffer is never empty, so a
        // read cannot return 0.
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toString("UTF-8");
    }
}
