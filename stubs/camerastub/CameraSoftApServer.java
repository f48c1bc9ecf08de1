// Stand-in for the camera's command port on its soft AP: a TCP listener on this machine that hands each request line to a CameraStandIn.
package camerastub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * One request per connection, as api.SoftApCommandSender sends it: the request's JSON text and a
 * newline in, the reply's JSON text and a newline out (nothing when the camera does not answer).
 */
public class CameraSoftApServer implements AutoCloseable {
    private final CameraStandIn camera;
    private final ServerSocket server;

    private CameraSoftApServer(CameraStandIn camera, int port) throws IOException {
        this.camera = camera;
        this.server = new ServerSocket(port, 16, InetAddress.getByName("127.0.0.1"));
    }

    /** Listens on 127.0.0.1:port (the app's hotme.camera.port, default 8092). */
    public static CameraSoftApServer start(CameraStandIn camera, int port) throws IOException {
        CameraSoftApServer s = new CameraSoftApServer(camera, port);
        Thread t = new Thread(s::serve, "camera-softap");
        t.setDaemon(true);
        t.start();
        return s;
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String line = in.readLine();
                String reply = line == null ? null : camera.handle(line);
                if (reply != null) {
                    OutputStream out = socket.getOutputStream();
                    out.write((reply + "\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            } catch (IOException e) {
                // closed, or the phone went away: next connection
            }
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
