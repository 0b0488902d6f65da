// Part of the stand-in for the app's server, which cannot be had here (see PingDianServer and the README).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's server: answers the app's calls (POST /api/&lt;method&gt;, form or
 * multipart bodies) from records kept in memory, loaded at start from a data file, and serves
 * files (/files/...) and H5 pages (/h5/&lt;name&gt;.html, /res/info/&lt;id&gt;, /redpacket/&lt;path&gt;).
 * Usage: PingDianServer [port, default 8101] [data file, default stubs/server/data.json].
 */
public class PingDianServer {

    public static final String DEFAULT_DATA = "stubs/server/data.json";

    final Store store;
    final Calls calls;
    final File dir;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private PingDianServer(int port, File data) throws IOException {
        dir = data.getAbsoluteFile().getParentFile();
        store = new Store(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
        calls = new Calls(store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port with fresh records from the default data file. */
    public static PingDianServer start(int port) throws IOException {
        return start(port, DEFAULT_DATA);
    }

    public static PingDianServer start(int port, String dataFile) throws IOException {
        return new PingDianServer(port, new File(dataFile));
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8101;
        final PingDianServer server = start(port, args.length > 1 ? args[1] : DEFAULT_DATA);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("PingDianServer listening on http://127.0.0.1:" + port);
    }

    private void serve(HttpExchange ex) throws IOException {
        long t0 = System.currentTimeMillis();
        String path = ex.getRequestURI().getPath();
        String note = "";
        int status = 200;
        try {
            Call call = new Call(ex);
            byte[] body;
            String type = "text/html; charset=utf-8";
            if (path.startsWith("/api/")) {
                JSONObject answer = calls.answer(path.substring(5), call);
                note = answer.containsKey("EC") ? " EC=" + answer.get("EC") : " code=" + answer.get("code");
                if (answer.containsKey("status")) {
                    status = answer.getIntValue("status");
                    answer.remove("status");
                }
                body = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } else if (path.startsWith("/files/")) {
                Store.Blob blob = store.uploads.get(path);
                File f = new File(dir, "files/" + path.substring(7));
                if (blob == null && !path.contains("..") && f.isFile()) {
                    blob = new Store.Blob(Files.readAllBytes(f.toPath()), contentType(path));
                }
                body = blob == null ? null : blob.bytes;
                type = blob == null ? type : blob.type;
            } else {
                body = new Pages(this).page(path, call);
            }
            if (body == null) {
                status = 404;
                body = "<html><body>404</body></html>".getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException | IOException e) {
            status = 500;
            note = " " + e;
            ex.sendResponseHeaders(500, -1);
            ex.close();
        } finally {
            System.out.println(ex.getRequestMethod() + " " + path + " " + status + note
                    + " " + (System.currentTimeMillis() - t0) + "ms");
        }
    }

    static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".html")) return "text/html; charset=utf-8";
        if (p.endsWith(".wav")) return "audio/wav";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    /** One request: its fields (query, form or multipart text parts), file parts and base URL. */
    static class Call {
        final Map<String, String> params = new HashMap<>();
        final Map<String, Store.Blob> files = new HashMap<>();
        final String base;
        final String headerToken;
        /** Set by Calls when the call's token names a live session. */
        JSONObject session;

        Call(HttpExchange ex) throws IOException {
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            headerToken = ex.getRequestHeaders().getFirst("token");
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        private void form(String text) throws IOException {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, sep, 0);
            while (at >= 0) {
                int start = at + sep.length + 2;
                int next = indexOf(body, sep, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] value = new byte[next - 2 - (headEnd + 4)];
                System.arraycopy(body, headEnd + 4, value, 0, value.length);
                String name = attr(head, "name");
                String partType = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) partType = line.substring(13).trim();
                }
                if (attr(head, "filename") != null) {
                    files.put(name, new Store.Blob(value, partType));
                } else if (name != null) {
                    params.put(name, new String(value, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static String attr(String head, String key) {
            int i = head.indexOf(" " + key + "=\"");
            if (i < 0) i = head.indexOf(";" + key + "=\"");
            if (i < 0) return null;
            int from = i + key.length() + 3;
            return head.substring(from, head.indexOf('"', from));
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
