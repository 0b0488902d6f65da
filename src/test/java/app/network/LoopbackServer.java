package app.network;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Answers every call on the app's server address with one JSON text and keeps the requests. */
public class LoopbackServer implements AutoCloseable {

    public static class Call {
        public String path;
        public String tokenHeader;
        public final Map<String, String> form = new HashMap<>();
    }

    private final BlockingQueue<Call> calls = new LinkedBlockingQueue<>();
    private final HttpServer server;

    public LoopbackServer(String serverUrl, final String reply) throws IOException {
        // Only the port is taken from serverUrl, and a backlog of 0 selects the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(serverUrl).getPort()), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Call call = new Call();
                call.path = exchange.getRequestURI().getPath();
                call.tokenHeader = exchange.getRequestHeaders().getFirst("token");
                // Parses the body as form data: a=1&b=x%3Dy gives a=1 and b=x=y, because the split
                // stops at the first '='. Pairs without '=' are dropped.
                for (String pair : read(exchange.getRequestBody()).split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2) {
                        call.form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                    }
                }
                // The call is queued before the reply is written, so take can return it while the
                // client is still reading the answer.
                calls.add(call);
                byte[] body = reply.getBytes(StandardCharsets.UTF_8);
                // The length passed is the byte count of the UTF-8 body, which differs from the
                // character count for Chinese text.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
    }

    public Call take() throws InterruptedException {
        // Returns null after 10 seconds with no request, so a test fails on the next field access
        // instead of hanging.
        return calls.poll(10, TimeUnit.SECONDS);
    }

    /** Runs the main looper until the answer has reached the view. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 1000 rounds of idle plus a 10 ms sleep, about 10 seconds, giving replies
        // handled on background threads time to be posted to the main looper.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
