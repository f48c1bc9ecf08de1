/*
 * Bridges a CameraStandIn to the app's Bluetooth code inside Robolectric's shadows. attach
 * prepares the adapter, the device and a GATT interceptor, and onNewGatt builds the camera's
 * service for each new GATT and wraps the app's callback. received turns written bytes into whole
 * messages for the camera, and sendToApp splits replies and unasked messages into notifications.
 * gatt, appCallback and notify belong to the latest connection and are replaced on each
 * connectGatt, while incoming carries a partial message across writes. Everything sent toward the
 * app is posted to the main looper, so callers must turn it (AppDriver.await) to see connections
 * and messages arrive.
 */
package com.xh.hotme;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ble.BleManager;
import camerastub.CameraStandIn;

/**
 * Test glue: puts a {@link CameraStandIn} at the far end of Robolectric's Bluetooth shadows. The
 * camera advertises on the LE scanner, accepts the app's connectGatt, offers BleManager's command
 * service, takes the app's characteristic writes (reassembled up to the newline) to
 * {@link CameraStandIn#handle} and sends each reply, and everything the camera says unasked, back
 * as notifications of BleManager.NOTIFY_UUID.
 *
 * <pre>
 * CameraLink link = CameraLink.attach(camera);   // adapter on, device known, BleManager fresh
 * link.advertise();                               // the camera shows up in (running and later) scans
 * ... the app connects through its screens ...
 * link.isConnected(); camera.getReceived(); camera.emitPowerOff();
 * link.dropLink();                                // the camera goes out of range
 * </pre>
 */
public final class CameraLink {
    public final CameraStandIn camera;
    public final BluetoothDevice device;
    /**
     * Null until the app calls connectGatt; isConnected and dropLink treat null as not connected.
     */
    private BluetoothGatt gatt;
    /**
     * The callback the app passed to connectGatt; every event is forwarded to it.
     */
    private BluetoothGattCallback appCallback;
    private BluetoothGattCharacteristic notify;
    /**
     * Bytes written since the last MESSAGE_END, which may cover several writes.
     */
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    /**
     * Posts everything sent toward the app, so it reaches the app in a later looper turn, as a
     * radio's callbacks would.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    private CameraLink(CameraStandIn camera, BluetoothDevice device) {
        this.camera = camera;
        this.device = device;
    }

    /**
     * Switches the adapter on, makes the camera's device (address camera.bluetoothId, name
     * camera.name) and has the next connectGatt to it reach the camera. Also drops a BleManager
     * left from an earlier test (it holds the old application's adapter).
     */
    public static CameraLink attach(CameraStandIn camera) {
        // Reset first, so the next BleManager.getInstance builds a manager on this application's
        // adapter.
        resetBleManager();
        BluetoothAdapter adapter = adapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(camera.bluetoothId);
        shadowOf(device).setName(camera.name);
        CameraLink link = new CameraLink(camera, device);
        // Every connectGatt to this device reaches onNewGatt, including reconnections after
        // dropLink.
        shadowOf(device).setGattConnectionInterceptor(link::onNewGatt);
        // Unasked messages take the same chunked, posted path as replies.
        camera.setUnsolicitedListener(link::sendToApp);
        return link;
    }

    /** The camera attached and advertising, bound on the backend to phone, and phone signed in. */
    public static CameraLink boundAndSignedIn(server.Server backend, CameraStandIn camera, String phone) {
        CameraLink link = attach(camera);
        link.advertise();
        // Binding happens before signIn, so the backend already lists the device when the app asks
        // after login.
        backend.bindDevice(phone, new server.Server.Device(camera.deviceId, camera.name, camera.bluetoothId, 1));
        AppDriver.signIn(phone);
        return link;
    }

    /**
     * The usual set-up as a rule: a fresh app, the backend up, a new camera attached and advertising,
     * bound on the backend to phone and phone signed in; the backend stopped after the test. Rules
     * run before the class's @Before, which can still set up the camera's state before the app asks.
     */
    public static final class Bound extends ExternalResource {
        /**
         * The fields stay null until before() runs.
         */
        public server.Server backend;
        public CameraStandIn camera;
        public CameraLink link;
        private final String phone;

        public Bound(String phone) {
            this.phone = phone;
        }

        @Override
        protected void before() throws Throwable {
            // Runs before the backend and sign-in, since it clears the preferences and login state
            // that signIn then fills.
            AppDriver.freshApp();
            backend = AppDriver.startBackend();
            camera = new CameraStandIn();
            link = boundAndSignedIn(backend, camera, phone);
        }

        @Override
        protected void after() {
            // Only the backend is stopped; the camera and link are dropped with the rule.
            AppDriver.stopBackend(backend);
        }
    }

    /** The camera advertises: scans started later find it, and so does a scan running now. */
    public void advertise() {
        // A scan record is not given; the signal strength is -50.
        ScanResult result = new ScanResult(device, null, -50, System.nanoTime());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter().getBluetoothLeScanner());
        // Stored for scans started later.
        scanner.addScanResult(result);
        // Iterates over a copy, since a callback that stops scanning while it is called would
        // change the shadow's list mid-loop.
        for (ScanCallback callback : new ArrayList<>(scanner.getScanCallbacks())) {
            callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** True while the app holds a GATT connection to the camera. */
    public boolean isConnected() {
        // Also false after close, even though the shadow may still report the connection.
        return gatt != null && shadow().isConnected() && !shadow().isClosed();
    }

    /** The camera goes away (out of range / switched off hard): the app sees the link close. */
    public void dropLink() {
        if (gatt != null) {
            // Does nothing before any connection.
            shadow().notifyDisconnection(device.getAddress());
        }
    }

    private ShadowBluetoothGatt shadow() {
        return shadowOf(gatt);
    }

    private void onNewGatt(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        appCallback = shadow.getGattCallback();
        // Drops a partial message from an earlier connection, so it cannot be joined to this one's
        // first write.
        incoming.reset();

        // The UUIDs come from BleManager, so service discovery offers exactly what the app looks
        // up.
        BluetoothGattService service = new BluetoothGattService(BleManager.SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(BleManager.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify = new BluetoothGattCharacteristic(BleManager.NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // The CCCD descriptor lets the app write the notification enable it needs.
        notify.addDescriptor(new BluetoothGattDescriptor(BleManager.CCCD_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        // Without this the shadow would not allow notifications on the characteristic.
        shadow.allowCharacteristicNotification(notify);

        // The camera side sees every write; the app's callback still gets every event.
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                appCallback.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                appCallback.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                appCallback.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                appCallback.onMtuChanged(g, mtu, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                if (BleManager.WRITE_UUID.equals(characteristic.getUuid())) {
                    // Only writes to the command characteristic go to the camera; any other write
                    // is just forwarded.
                    received(characteristic.getValue());
                }
                // Forwarded after the camera has taken the bytes; the reply is posted, so the app
                // sees its write confirmed before the reply arrives.
                appCallback.onCharacteristicWrite(g, characteristic, status);
            }
        });
        // The camera accepts the connection a moment later, as a radio would.
        main.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    private void received(byte[] chunk) {
        if (chunk == null) {
            // A write with no value adds nothing to the buffer.
            return;
        }
        List<String> messages = new ArrayList<>();
        // A terminator ends a message and the bytes after it start the next. Writes "ab" then
        // "c|de", where "|" stands for MESSAGE_END, yield the message "abc" and leave "de"
        // buffered.
        for (byte b : chunk) {
            if (b == BleManager.MESSAGE_END) {
                messages.add(new String(incoming.toByteArray(), StandardCharsets.UTF_8));
                incoming.reset();
            } else {
                incoming.write(b);
            }
        }
        // The camera is called after the split, so incoming already holds only the trailing
        // partial bytes.
        for (String message : messages) {
            String reply = camera.handle(message);
            // A null reply means the camera answers nothing to that message.
            if (reply != null) {
                sendToApp(reply);
            }
        }
    }

    /** One message from the camera, as notifications of CHUNK_SIZE bytes (on the main looper). */
    private void sendToApp(String json) {
        main.post(() -> {
            // Checked when the post runs, not when it was queued, so a message queued before
            // dropLink is discarded.
            if (!isConnected() || appCallback == null) {
                return;
            }
            // The terminator is appended before encoding, so the last chunk carries it.
            byte[] data = (json + (char) BleManager.MESSAGE_END).getBytes(StandardCharsets.UTF_8);
            // The data is cut into CHUNK_SIZE pieces with a shorter last one. With a CHUNK_SIZE of
            // 20, 45 bytes go out as 20, 20 and 5.
            for (int i = 0; i < data.length; i += BleManager.CHUNK_SIZE) {
                byte[] chunk = Arrays.copyOfRange(data, i, Math.min(data.length, i + BleManager.CHUNK_SIZE));
                // The value is set on the characteristic and also passed as the array argument, so
                // the app receives it through either form.
                notify.setValue(chunk);
                appCallback.onCharacteristicChanged(gatt, notify, chunk);
            }
        });
    }

    private static BluetoothAdapter adapter() {
        // The adapter belongs to the current test's application, which is why attach resets
        // BleManager's cached instance first.
        BluetoothManager manager = (BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE);
        return manager.getAdapter();
    }

    private static void resetBleManager() {
        try {
            Field instance = BleManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // The singleton field is static, so it is cleared through a null target.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
