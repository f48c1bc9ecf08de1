// Stand-in for the cloud object storage (Huawei OBS) on this machine: path-style PUT/GET/HEAD/DELETE of objects, kept in memory; signatures are not checked.
package obsstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Objects live at /bucket/key. The backend stand-in's OBS info points here (port: the system
 * property hotme.obs.port, default 8090).
 */
public class ObjectStorageServer {
    public static final int DEFAULT_PORT = 8090;

    /** "bucket/key" -> content. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final HttpServer http;

    public static int port() {
        return Integer.getInteger("hotme.obs.port", DEFAULT_PORT);
    }

    public ObjectStorageServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        // Query strings are dropped, so sub-resource requests such as ?acl or ?uploads act on the
        // object itself here, unlike OBS.
        String name = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            switch (ex.getRequestMethod()) {
                case "PUT": {
                    byte[] body = readAll(ex.getRequestBody());
                    objects.put(name, body);
                    ex.getResponseHeaders().add("ETag", "\"" + md5(body) + "\"");
                    ex.sendResponseHeaders(200, -1);
                    break;
                }
                case "GET":
                case "HEAD": {
                    byte[] body = objects.get(name);
                    if (body == null) {
                        // A missing object gets a bare 404 here; OBS sends an XML error body.
                        ex.sendResponseHeaders(404, -1);
                        break;
                    }
                    ex.getResponseHeaders().add("ETag", "\"" + md5(body) + "\"");
                    ex.getResponseHeaders().add("Content-Type", "application/octet-stream");
                    if ("HEAD".equals(ex.getRequestMethod())) {
                        ex.getResponseHeaders().add("Content-Length", String.valueOf(body.length));
                        ex.sendResponseHeaders(200, -1);
                    } else {
                        ex.sendResponseHeaders(200, body.length);
                        try (OutputStream out = ex.getResponseBody()) {
                            out.write(body);
                        }
                    }
                    break;
                }
                case "DELETE":
                    objects.remove(name);
                    ex.sendResponseHeaders(204, -1);
                    break;
                default:
                    // POST, which OBS takes for multipart and form uploads, gets 405 here.
                    ex.sendResponseHeaders(405, -1);
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[64 * 1024];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String md5(byte[] body) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
