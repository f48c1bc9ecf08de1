// Stand-in for the camera's file side on this machine: the Weldarel (camera) end of the file transfer and the camera's HTTP file server for thumbnails.
package camerastub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The camera's storage is a directory on this machine (paths on the camera are paths below it).
 * Ports: discovery (UDP), control and data (TCP), HTTP; each a constructor argument.
 * Every session records the offsets the phone asked to resume from (see {@link #resumes}).
 */
public class CameraFileServer {
    public final File storage;
    public final String name;
    private final DatagramSocket discovery;
    private final ServerSocket control;
    private final ServerSocket data;
    private final HttpServer http;
    private final Map<String, LinkedBlockingQueue<Socket>> dataSockets = new ConcurrentHashMap<>();
    /** Per file name, the start offset the phone asked for in its last session. */
    public final Map<String, Long> resumes = new ConcurrentHashMap<>();
    private volatile boolean running = true;

    public CameraFileServer(File storage, String name, int discoveryPort, int controlPort, int dataPort, int httpPort) throws IOException {
        this.storage = storage;
        this.name = name;
        InetAddress local = InetAddress.getByName("127.0.0.1");
        discovery = new DatagramSocket(new InetSocketAddress(local, discoveryPort));
        control = new ServerSocket(controlPort, 50, local);
        data = new ServerSocket(dataPort, 50, local);
        http = HttpServer.create(new InetSocketAddress(local, httpPort), 0);
        // a file by its path on the camera: /file?p=<path>, or the path itself
        http.createContext("/", ex -> {
            String q = ex.getRequestURI().getRawQuery();
            String p = ex.getRequestURI().getPath().equals("/file")
                    ? (q != null && q.startsWith("p=") ? URLDecoder.decode(q.substring(2), "UTF-8") : "")
                    : ex.getRequestURI().getPath();
            File f = file("/", p);
            if (!f.isFile()) {
                ex.sendResponseHeaders(404, -1);
            } else {
                ex.sendResponseHeaders(200, f.length());
                try (OutputStream out = ex.getResponseBody()) {
                    Files.copy(f.toPath(), out);
                }
            }
            ex.close();
        });
        http.start();
        thread("discovery", this::discoveryLoop);
        thread("control", this::controlLoop);
        thread("data", this::dataLoop);
    }

    /** Puts a file on the camera's storage. */
    public File put(String path, byte[] content) throws IOException {
        File f = file("/", path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), content);
        return f;
    }

    public void stop() {
        running = false;
        discovery.close();
        try {
            control.close();
            data.close();
        } catch (IOException ignored) {
        }
        http.stop(0);
    }

    private File file(String dir, String name) {
        String path = name.startsWith("/") ? name : dir + "/" + name;
        return new File(storage, path.replaceAll("^/+", ""));
    }

    private void thread(String what, Runnable r) {
        Thread t = new Thread(r, "camera-" + what);
        t.setDaemon(true);
        t.start();
    }

    private void discoveryLoop() {
        byte[] buf = new byte[2048];
        while (running) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                discovery.receive(p);
                JSONObject q = JSON.parseObject(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8));
                if (!"discover".equals(q.getString("q"))) continue;
                JSONObject a = new JSONObject();
                a.put("name", name);
                a.put("type", "camera");
                a.put("port", control.getLocalPort());
                a.put("port2", data.getLocalPort());
                a.put("httpPort", http.getAddress().getPort());
                a.put("mode", 0);
                byte[] out = a.toJSONString().getBytes(StandardCharsets.UTF_8);
                discovery.send(new DatagramPacket(out, out.length, p.getSocketAddress()));
            } catch (Exception e) {
                if (!running) return;
            }
        }
    }

    private void controlLoop() {
        while (running) {
            try {
                Socket s = control.accept();
                thread("session", () -> session(s));
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    /** A data socket names its session on its first line; the session picks it up. */
    private void dataLoop() {
        while (running) {
            try {
                Socket s = data.accept();
                StringBuilder id = new StringBuilder();
                InputStream in = s.getInputStream();
                int c;
                while ((c = in.read()) >= 0 && c != '\n') id.append((char) c);
                queue(id.toString()).add(s);
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    private LinkedBlockingQueue<Socket> queue(String id) {
        return dataSockets.computeIfAbsent(id, k -> new LinkedBlockingQueue<>());
    }

    private void session(Socket s) {
        try (Socket socket = s) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            Writer writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            JSONObject get = JSON.parseObject(reader.readLine());
            String dir = get.getString("dir");
            String id = String.valueOf(get.get("session"));
            JSONArray metas = new JSONArray();
            List<File> files = new ArrayList<>();
            for (Object n : get.getJSONArray("files")) {
                File f = file(dir, String.valueOf(n));
                if (!f.isFile()) continue;   // a file the camera does not hold is left out
                JSONObject m = new JSONObject();
                m.put("name", String.valueOf(n));
                m.put("size", f.length());
                metas.add(m);
                files.add(f);
            }
            writer.write(metas.toJSONString() + "\n");
            writer.flush();
            JSONObject hs2 = JSON.parseObject(reader.readLine());
            if (!"ok".equals(hs2.getString("r"))) return;
            JSONArray starts = hs2.getJSONArray("files");
            Socket dataSocket = queue(id).poll(5, TimeUnit.SECONDS);
            dataSockets.remove(id);
            if (dataSocket == null) return;
            try (Socket d = dataSocket) {
                OutputStream out = d.getOutputStream();
                byte[] buf = new byte[64 * 1024];
                for (int i = 0; i < files.size(); i++) {
                    JSONObject r = starts.getJSONObject(i);
                    long start = r.getLongValue("start");
                    resumes.put(r.getString("name"), start);
                    try (RandomAccessFile in = new RandomAccessFile(files.get(i), "r")) {
                        in.seek(start);
                        int n;
                        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                    }
                }
                out.flush();
                reader.readLine();   // {"c":"done"}
                writer.write("{\"r\":\"ok\"}\n");
                writer.flush();
            }
        } catch (Exception ignored) {
            // the phone went away: the session ends
        }
    }
}
