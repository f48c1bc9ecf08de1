/*
 * Each send runs on one shared background thread, so requests reach the camera one at a time in
 * call order. Each opens its own socket, writes the request, reads a single reply line, and closes
 * the socket. The reply is parsed with fastjson and posted to the main thread together with the
 * original bean as its request. A connect, write or read failure, an empty reply, or unparsable
 * text is only logged, and then nothing reaches CommandDispatcher.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.xh.hotme.bluetooth.bean.BaseBluetoothBean;
import com.xh.hotme.utils.AppTrace;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ble.BleManager;
import app.ble.CommandDispatcher;

/**
 * Sends a command to the camera over its soft AP: a TCP connection to the camera's address
 * (BleManager.getCameraHost, port setting hotme.camera.port), the request's JSON text plus a
 * newline, and the camera's reply as one line back, which goes to CommandDispatcher like a
 * Bluetooth reply. Large requests (a watermark bitmap) go this way.
 */
public class SoftApCommandSender {
    private static final String TAG = "SoftApCommandSender";
    /**
     * Caps the TCP connect at 5 s; the read timeout caps the wait for the reply line at 20 s.
     */
    private static final int CONNECT_TIMEOUT = 5_000;
    private static final int READ_TIMEOUT = 20_000;

    /**
     * A single worker thread serializes all sends and lives for the life of the process.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static int getPort() {
        // Read on every send, inside the worker's try block, so a non-numeric setting ends that
        // send with a logged error.
        return Integer.parseInt(System.getProperty("hotme.camera.port", "8092"));
    }

    /** Queues the request; the reply (if any) reaches CommandDispatcher on the main thread. */
    public static boolean send(BaseBluetoothBean bean) {
        if (bean == null) {
            // Returns true once the send is queued, not once it has been delivered.
            return false;
        }
        // The request's text is taken at call time, so later changes to the bean do not alter what
        // is sent.
        String json = bean.jsonCmd.toString();
        executor.execute(() -> {
            String line;
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(BleManager.getCameraHost(), getPort()), CONNECT_TIMEOUT);
                socket.setSoTimeout(READ_TIMEOUT);
                OutputStream out = socket.getOutputStream();
                out.write((json + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                line = in.readLine();
            } catch (Exception e) {
                AppTrace.e(TAG, "send " + bean.c + " failed: " + e.getMessage());
                return;
            }
            // A camera that closes the connection without replying produces null here and no
            // dispatch.
            if (line == null || line.isEmpty()) {
                return;
            }
            JSONObject obj;
            try {
                obj = JSONObject.parseObject(line);
            } catch (Exception e) {
                AppTrace.e(TAG, "bad reply: " + line);
                return;
            }
            mainHandler.post(() -> CommandDispatcher.dispatchCommand(obj, bean));
        });
        return true;
    }
}
