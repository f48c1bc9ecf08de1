/*
 * Runs as one app-wide instance built on the application context. Binder-thread GATT callbacks and
 * scan timers are funnelled onto the main handler, and the instance lock guards the link state
 * they share with callers. A connection moves from connect through discovery, openChannel and the
 * CCCD write to onChannelReady, which turns connectingDevice into connectedDevice. connectTimeout
 * aborts any stage that stalls. Writes go out one chunk at a time, each next chunk started by
 * onCharacteristicWrite. closeGatt resets all link, write, reassembly and pending-request state
 * together.
 */
package app.ble;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.xh.hotme.HotmeApplication;
import com.xh.hotme.R;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.bluetooth.bean.BaseBluetoothBean;
import com.xh.hotme.utils.AppTrace;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 蓝牙管理：适配器状态、BLE 扫描和与相机的 GATT 连接。
 * Scan and connection events go out through CommandDispatcher's notify methods, which
 * app.ble.DeviceManager turns into the Scan and BleConnect events. The command channel: a request
 * bean goes out as its JSON text plus a newline, written to WRITE_UUID in CHUNK_SIZE pieces; the
 * camera answers (and speaks unasked) with JSON text plus a newline in notifications of
 * NOTIFY_UUID. Each reply goes to CommandDispatcher.dispatchCommand with the pending request of the
 * same command name (null for messages the camera sends unasked).
 */
@SuppressLint("MissingPermission")
public class BleManager {
    private static final String TAG = "BleManager";
    /** One scan runs for at most this long. */
    private static final long SCAN_PERIOD = 10_000L;
    /** A connection attempt that has not reached service discovery by then is dropped. */
    private static final long CONNECT_TIMEOUT = 15_000L;
    /** A device seen in a scan counts as reachable for this long. */
    private static final long ONLINE_WINDOW = 60_000L;

    /** The camera's command service, its write characteristic and its notify characteristic. */
    public static final UUID SERVICE_UUID = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    /** Client characteristic configuration descriptor (standard). */
    public static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Bytes per write: the default ATT MTU (23) less the 3-byte header. */
    public static final int CHUNK_SIZE = 20;
    /** Ends one JSON message in either direction. */
    public static final byte MESSAGE_END = '\n';

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile BleManager instance;

    /**
     * The application context, so the manager never holds an Activity.
     */
    private final Context context;
    private final BluetoothAdapter adapter;
    /**
     * Every timer and every reply dispatch runs on this main-thread handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Address to the device last seen by a scan, with the wall-clock time it was seen. */
    private final Map<String, Device> scannedDevices = new ConcurrentHashMap<>();
    /**
     * Entries are only overwritten, never removed, so isOnline judges a device by the age of its
     * entry.
     */
    private final Map<String, Long> scannedTimes = new ConcurrentHashMap<>();

    /**
     * Volatile so isScanning sees the flag from any thread. autoScan is read only when
     * scanPeriodEnd fires.
     */
    private volatile boolean scanning = false;
    private boolean autoScan = false;
    /**
     * Non-null from connectGatt until closeGatt. During an attempt, gatt and connectingDevice are
     * set while connectedDevice is null.
     */
    private BluetoothGatt gatt;
    private Device connectedDevice;
    private Device connectingDevice;
    /**
     * Set by openChannel; while it is null, sendCommand refuses to send.
     */
    private BluetoothGattCharacteristic writeCharacteristic;
    /** Chunks waiting for the previous write to complete. */
    private final ArrayDeque<byte[]> writeQueue = new ArrayDeque<>();
    /**
     * True while one chunk is in flight; it keeps write from starting a second chain.
     */
    private boolean writing = false;
    /** Notification bytes of the reply being reassembled. */
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    /** Requests sent and not answered yet, by command name, oldest first. */
    private final Map<String, ArrayDeque<BaseBluetoothBean>> pending = new HashMap<>();

    public static BleManager getInstance() {
        // The first check skips the lock once the instance exists; the second stops two threads
        // from both building one.
        if (instance == null) {
            synchronized (BleManager.class) {
                if (instance == null) {
                    instance = new BleManager(HotmeApplication.getAppContext());
                }
            }
        }
        return instance;
    }

    private BleManager(Context context) {
        this.context = context.getApplicationContext();
        BluetoothManager manager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        // The adapter is null when the system has no Bluetooth service, and every later use checks
        // for that.
        this.adapter = manager != null ? manager.getAdapter() : null;
    }

    // ---------------------------------------------------------------- adapter state

    public boolean isBluetoothEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    public boolean isEnabled() {
        // Gives the same answer as isBluetoothEnabled.
        return isBluetoothEnabled();
    }

    /**
     * Asks the user to switch Bluetooth on with the system dialog. Callers pass false for the
     * second argument; the system dialog is used either way.
     */
    public void requestEnableBluetooth(Activity activity, boolean unused) {
        // Does nothing when Bluetooth is already on or there is no adapter.
        if (activity == null || adapter == null || adapter.isEnabled()) {
            return;
        }
        try {
            // Started without asking for a result, so the user's choice is not reported back here.
            activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        } catch (Throwable e) {
            AppTrace.e(TAG, "request enable bluetooth failed: " + e.getMessage());
        }
    }

    public void enableBluetooth(Activity activity, boolean unused) {
        // Same as requestEnableBluetooth.
        requestEnableBluetooth(activity, unused);
    }

    // ---------------------------------------------------------------- scanning

    public boolean isScanning() {
        return scanning;
    }

    /**
     * Starts a BLE scan of SCAN_PERIOD. A background (auto) scan ends with the timeout
     * notification (no "not found" prompt); a scan the user asked for ends with the stop
     * notification.
     */
    public void startScan(boolean isAuto) {
        // A second call while a scan runs is ignored, and isAuto from that call is lost.
        if (scanning) {
            return;
        }
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            AppTrace.d(TAG, "startScan: bluetooth not available");
            return;
        }
        try {
            scanner.startScan(scanCallback);
        } catch (Throwable e) {
            AppTrace.e(TAG, "startScan failed: " + e.getMessage());
            return;
        }
        // The flag is set only after the platform scan started, so a failed start leaves the
        // manager idle with no notification.
        scanning = true;
        autoScan = isAuto;
        CommandDispatcher.notifyScanStarted(true);
        // Removing before posting keeps exactly one end timer armed.
        handler.removeCallbacks(scanPeriodEnd);
        handler.postDelayed(scanPeriodEnd, SCAN_PERIOD);
    }

    /** Stops a running scan without the "not found" prompt. */
    public void stopScan() {
        if (!scanning) {
            return;
        }
        handler.removeCallbacks(scanPeriodEnd);
        stopLeScan();
        // Listeners get the same end notification as an auto scan that ran out.
        CommandDispatcher.notifyScanTimedOut();
    }

    private final Runnable scanPeriodEnd = () -> {
        // Guards against a scan already ended by stopScan, onScanFailed or a new connect.
        if (!scanning) {
            return;
        }
        stopLeScan();
        if (autoScan) {
            CommandDispatcher.notifyScanTimedOut();
        } else {
            CommandDispatcher.notifyScanStopped();
        }
    };

    private void stopLeScan() {
        // Cleared before the platform call, so the scan counts as stopped even if stopScan throws.
        scanning = false;
        try {
            BluetoothLeScanner scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }
        } catch (Throwable e) {
            AppTrace.e(TAG, "stopScan failed: " + e.getMessage());
        }
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Prefers the name in the advertisement; without a scan record, onDeviceFound falls
            // back to the platform name.
            String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
            onDeviceFound(result.getDevice(), result.getRssi(), name);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                // Batched results take the same path, with a callbackType of 0.
                onScanResult(0, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            AppTrace.e(TAG, "scan failed: " + errorCode);
            // Ends the scan locally without calling stopScan, and reports it like a timed-out
            // scan.
            handler.removeCallbacks(scanPeriodEnd);
            scanning = false;
            CommandDispatcher.notifyScanTimedOut();
        }
    };

    /** Classic discovery (ScanBroadcastReceiver): only logged, the BLE scan drives the events. */
    public void onDiscoveryStarted() {
        AppTrace.d(TAG, "discovery started");
    }

    public void onDiscoveryFinished() {
        AppTrace.d(TAG, "discovery finished");
    }

    /**
     * A device seen by the BLE scan or by classic discovery. Unnamed devices are dropped;
     * tempName, when given, wins over the platform name.
     */
    public void onDeviceFound(BluetoothDevice bluetoothDevice, int rssi, String tempName) {
        if (bluetoothDevice == null) {
            return;
        }
        // tempName "A" gives "A"; an empty tempName falls back to getName(); when both are empty
        // the device is dropped.
        String name = !TextUtils.isEmpty(tempName) ? tempName : bluetoothDevice.getName();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        Device device = new Device(bluetoothDevice, rssi, name);
        // Each sighting replaces the stored entry for that address. Status 2 marks the device on
        // the current link, 1 any other.
        device.status = isConnected(device.address) ? 2 : 1;
        scannedDevices.put(device.address, device);
        scannedTimes.put(device.address, System.currentTimeMillis());
        CommandDispatcher.notifyBluetoothDevice(device);
    }

    /** Reachable: connected now, or seen by a scan within ONLINE_WINDOW. */
    public boolean isOnline(Device device) {
        if (device == null || TextUtils.isEmpty(device.address)) {
            return false;
        }
        if (isConnected(device.address)) {
            return true;
        }
        Long seen = scannedTimes.get(device.address);
        // The window is strict and uses wall-clock time: seen at t, the device is online at t+59 s
        // and offline at t+60 s.
        return seen != null && System.currentTimeMillis() - seen < ONLINE_WINDOW;
    }

    // ---------------------------------------------------------------- connection

    public synchronized boolean isConnected() {
        // Both fields are set only by onChannelReady, so an attempt still in progress counts as
        // not connected.
        return gatt != null && connectedDevice != null;
    }

    private synchronized boolean isConnected(String address) {
        // Addresses are compared ignoring case.
        return isConnected() && connectedDevice.address.equalsIgnoreCase(address);
    }

    /** Opens a GATT connection; any other connection is closed first. */
    public synchronized void connect(Device device) {
        // Returns silently on bad input or with Bluetooth off; no notification is sent.
        if (device == null || TextUtils.isEmpty(device.address) || adapter == null || !adapter.isEnabled()) {
            return;
        }
        if (isConnected(device.address)) {
            // Already connected to this address: the connected code is sent again and no new link
            // is made.
            CommandDispatcher.notifyCameraCode(device.address, 2);
            return;
        }
        // Drops any other link and its pending requests before the new attempt, without a
        // disconnect notification for it.
        closeGatt();
        if (scanning) {
            stopScan();
        }
        BluetoothDevice remote;
        try {
            // getRemoteDevice throws IllegalArgumentException for a malformed address.
            remote = adapter.getRemoteDevice(device.address);
        } catch (IllegalArgumentException e) {
            AppTrace.e(TAG, "connect: bad address " + device.address);
            return;
        }
        // A copy, so later changes the caller makes to its Device do not affect the attempt.
        connectingDevice = device.clone();
        CommandDispatcher.notifyCameraDevice(connectingDevice);
        try {
            // autoConnect false makes a direct attempt, and TRANSPORT_LE forces BLE for a
            // dual-mode camera.
            gatt = remote.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } catch (Throwable e) {
            AppTrace.e(TAG, "connectGatt failed: " + e.getMessage());
            gatt = null;
        }
        if (gatt == null) {
            connectingDevice = null;
            CommandDispatcher.notifyCameraSomething(device.address, device.name);
            return;
        }
        // Re-armed on each attempt, so only the newest attempt can time out.
        handler.removeCallbacks(connectTimeout);
        handler.postDelayed(connectTimeout, CONNECT_TIMEOUT);
    }

    /** Drops a connection attempt that has not completed. */
    public synchronized void cancelConnect() {
        // A no-op unless an attempt is in progress; a finished connection needs disconnect
        // instead.
        if (connectingDevice == null) {
            return;
        }
        handler.removeCallbacks(connectTimeout);
        String address = connectingDevice.address;
        connectingDevice = null;
        closeGatt();
        CommandDispatcher.notifyCameraSomething(address, null);
    }

    public synchronized void disconnect() {
        if (connectedDevice != null) {
            // Disconnects an established link, or otherwise cancels the attempt in progress.
            disconnect(connectedDevice);
        } else {
            cancelConnect();
        }
    }

    /** Returns false when this device is not the connected one. */
    public synchronized boolean disconnect(Device device) {
        if (device == null || !isConnected(device.address)) {
            return false;
        }
        // Listeners are told before the link goes down. Cleanup normally follows in
        // onConnectionStateChange, or right away if disconnect throws.
        CommandDispatcher.notifyCameraMessage(connectedDevice.address);
        try {
            gatt.disconnect();
        } catch (Throwable e) {
            AppTrace.e(TAG, "disconnect failed: " + e.getMessage());
            onLinkClosed(connectedDevice.address);
        }
        return true;
    }

    /** Takes over the status and name the caller holds for the connected device. */
    public synchronized void updateDevice(Device device) {
        // Applies only to the connected device, matched by address; an empty name keeps the stored
        // one.
        if (device != null && connectedDevice != null && connectedDevice.address.equalsIgnoreCase(device.address)) {
            connectedDevice.status = device.status;
            if (!TextUtils.isEmpty(device.name)) {
                connectedDevice.name = device.name;
            }
        }
    }

    /** Devices the system holds a GATT link to. */
    public List<Device> getConnectedDevices() {
        List<Device> list = new ArrayList<>();
        try {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null) {
                // Lists every GATT link the system holds, not only this manager's own. rssi is 0
                // because no scan measured it.
                for (BluetoothDevice d : manager.getConnectedDevices(BluetoothProfile.GATT)) {
                    list.add(new Device(d, 0));
                }
            }
        } catch (Throwable e) {
            AppTrace.e(TAG, "getConnectedDevices failed: " + e.getMessage());
        }
        return list;
    }

    /**
     * Writes the request to the connected camera; false when there is no command channel. The
     * request waits for its reply under its command name.
     */
    public synchronized boolean sendCommand(BaseBluetoothBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.c)) {
            return false;
        }
        // Requests are refused, not queued, while the channel is not open.
        if (!isConnected() || writeCharacteristic == null) {
            AppTrace.d(TAG, "sendCommand not connected: " + bean.c);
            return false;
        }
        // One FIFO queue per command name, so two requests with the same c are matched to replies
        // in send order. The request is registered before the write so a fast reply still finds
        // it.
        ArrayDeque<BaseBluetoothBean> queue = pending.get(bean.c);
        if (queue == null) {
            queue = new ArrayDeque<>();
            pending.put(bean.c, queue);
        }
        queue.add(bean);
        // true means the bytes were queued, not that they were delivered.
        return write(bean.jsonCmd.toString());
    }

    /** Asks the camera (its Bluetooth side stays up while it is off) to start; it answers poweron. */
    public boolean sendPowerOn() {
        BaseBluetoothBean bean = new BaseBluetoothBean();
        // Goes through sendCommand, so it needs an open channel and waits for its reply under
        // "poweron".
        bean.c = "poweron";
        return sendCommand(bean);
    }

    /** A scan request from the device lists (BindCallback.onBindStateChanged): isAuto as in startScan. */
    public void setActive(boolean isAuto) {
        // Same as startScan(isAuto).
        startScan(isAuto);
    }

    private synchronized boolean write(String json) {
        // The newline marks the end of the message. A 45-byte JSON text becomes 46 bytes and is
        // split into chunks of 20, 20 and 6.
        byte[] data = (json + (char) MESSAGE_END).getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < data.length; i += CHUNK_SIZE) {
            writeQueue.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + CHUNK_SIZE)));
        }
        // When a chain is already running, onCharacteristicWrite will pick these chunks up in
        // turn.
        if (!writing) {
            writeNext();
        }
        return true;
    }

    private synchronized void writeNext() {
        byte[] chunk = writeQueue.poll();
        // An empty queue, or a link that is gone, leaves the writer idle until the next write.
        if (chunk == null || gatt == null || writeCharacteristic == null) {
            writing = false;
            return;
        }
        writing = true;
        writeCharacteristic.setValue(chunk);
        writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        // A refused write drops every queued chunk, including those of later messages.
        if (!gatt.writeCharacteristic(writeCharacteristic)) {
            AppTrace.e(TAG, "write failed, dropping " + writeQueue.size() + " chunks");
            writeQueue.clear();
            writing = false;
        }
    }

    /** Notification bytes from the camera: every complete message is parsed and dispatched. */
    private void onNotified(byte[] value) {
        // Runs on the binder thread. Bytes build up under the lock and a message is cut at each
        // newline. The tail after the last newline stays in received: notifications "{\"c\":" and
        // "\"x\"}\n{" yield one message and keep "{". Decoding only whole messages keeps
        // multi-byte UTF-8 characters split across notifications intact.
        if (value == null) {
            return;
        }
        List<String> messages = new ArrayList<>();
        synchronized (this) {
            for (byte b : value) {
                if (b == MESSAGE_END) {
                    messages.add(new String(received.toByteArray(), StandardCharsets.UTF_8));
                    received.reset();
                } else {
                    received.write(b);
                }
            }
        }
        for (String message : messages) {
            // Posted one message at a time, so replies are dispatched on the main thread in
            // arrival order.
            handler.post(() -> dispatch(message));
        }
    }

    private void dispatch(String message) {
        JSONObject obj;
        try {
            obj = JSONObject.parseObject(message);
        } catch (Throwable e) {
            AppTrace.e(TAG, "bad reply: " + message);
            return;
        }
        if (obj == null) {
            // parseObject may return null; such a message is dropped.
            return;
        }
        BaseBluetoothBean request = null;
        // The reply is matched to the oldest pending request with the same "c". With no such
        // request it is passed on with a null request, as an unasked message.
        String cmd = obj.getString("c");
        synchronized (this) {
            ArrayDeque<BaseBluetoothBean> queue = cmd != null ? pending.get(cmd) : null;
            if (queue != null) {
                request = queue.poll();
            }
        }
        AppTrace.d(TAG, "reply: " + message);
        // Called outside the lock, so handlers may send new commands.
        CommandDispatcher.dispatchCommand(obj, request);
    }

    /** Finds the command characteristics and switches notifications on; false when the camera lacks them. */
    private synchronized boolean openChannel(BluetoothGatt g) {
        BluetoothGattService service = g.getService(SERVICE_UUID);
        BluetoothGattCharacteristic write = service != null ? service.getCharacteristic(WRITE_UUID) : null;
        BluetoothGattCharacteristic notify = service != null ? service.getCharacteristic(NOTIFY_UUID) : null;
        // setCharacteristicNotification only enables local delivery; the CCCD write below tells
        // the camera to notify.
        if (write == null || notify == null || !g.setCharacteristicNotification(notify, true)) {
            return false;
        }
        writeCharacteristic = write;
        BluetoothGattDescriptor cccd = notify.getDescriptor(CCCD_UUID);
        if (cccd == null) {
            // Without a CCCD the channel counts as open at once, and onServicesDiscovered
            // completes the connection itself.
            return true;
        }
        cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        // true means the write started; its outcome arrives in onDescriptorWrite.
        return g.writeDescriptor(cccd);
    }

    /** Notifications are on: the connection attempt has completed. */
    private void onChannelReady(String address) {
        synchronized (BleManager.this) {
            // Ignores a late event from an attempt that was already cancelled, timed out or
            // replaced.
            if (connectingDevice == null || !connectingDevice.address.equalsIgnoreCase(address)) {
                return;
            }
            handler.removeCallbacks(connectTimeout);
            connectedDevice = connectingDevice;
            // 2 is the status value used for the device on the link, as in onDeviceFound.
            connectedDevice.status = 2;
            connectingDevice = null;
        }
        CommandDispatcher.notifyCameraCode(address, 2);
    }

    /**
     * Fires only while an attempt is still in progress, and reports it through notifyCameraDisplay
     * rather than the failure notification.
     */
    private final Runnable connectTimeout = () -> {
        String address;
        synchronized (BleManager.this) {
            if (connectingDevice == null) {
                return;
            }
            address = connectingDevice.address;
            connectingDevice = null;
            closeGatt();
        }
        CommandDispatcher.notifyCameraDisplay(address);
    };

    /**
     * Clears connectedDevice but not connectingDevice, which callers clear themselves. Dropping
     * pending stops replies on a new link from matching requests made on the old one.
     */
    private synchronized void closeGatt() {
        if (gatt != null) {
            try {
                gatt.close();
            } catch (Throwable ignored) {
            }
            gatt = null;
        }
        connectedDevice = null;
        writeCharacteristic = null;
        writeQueue.clear();
        writing = false;
        received.reset();
        pending.clear();
    }

    private void onLinkClosed(String address) {
        boolean wasConnected;
        synchronized (this) {
            // Only a link that had finished connecting produces the disconnected event, code 0.
            wasConnected = connectedDevice != null;
            closeGatt();
        }
        if (wasConnected) {
            CommandDispatcher.notifyCameraEvent(address, 0);
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Runs on the binder thread. A connect with an error status does nothing here and is
            // ended by connectTimeout.
            String address = g.getDevice().getAddress();
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                handler.post(() -> {
                    boolean failedAttempt;
                    synchronized (BleManager.this) {
                        // A drop during an attempt is a failed connect; otherwise it ends an
                        // established link.
                        failedAttempt = connectingDevice != null && connectingDevice.address.equalsIgnoreCase(address);
                        if (failedAttempt) {
                            connectingDevice = null;
                            handler.removeCallbacks(connectTimeout);
                            closeGatt();
                        }
                    }
                    if (failedAttempt) {
                        CommandDispatcher.notifyCameraSomething(address, null);
                    } else {
                        onLinkClosed(address);
                    }
                });
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            String address = g.getDevice().getAddress();
            // Handled on the main thread, where connectingDevice is checked against a stale or
            // cancelled attempt.
            handler.post(() -> {
                synchronized (BleManager.this) {
                    if (connectingDevice == null || !connectingDevice.address.equalsIgnoreCase(address)) {
                        return;
                    }
                    handler.removeCallbacks(connectTimeout);
                    // A failed discovery, or a camera without the command characteristics, aborts
                    // the attempt with the failure notification.
                    if (status != BluetoothGatt.GATT_SUCCESS || !openChannel(g)) {
                        handler.removeCallbacks(connectTimeout);
                        connectingDevice = null;
                        closeGatt();
                        CommandDispatcher.notifyCameraSomething(address, null);
                        return;
                    }
                    // With a CCCD, the connection completes in onDescriptorWrite; without one it
                    // completes right here.
                    if (writeCharacteristic.getService().getCharacteristic(NOTIFY_UUID).getDescriptor(CCCD_UUID) != null) {
                        return;
                    }
                }
                onChannelReady(address);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // Only the CCCD write matters here; other descriptor writes are ignored.
            if (!CCCD_UUID.equals(descriptor.getUuid())) {
                return;
            }
            String address = g.getDevice().getAddress();
            handler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // onChannelReady itself ignores a stale address.
                    onChannelReady(address);
                    return;
                }
                synchronized (BleManager.this) {
                    if (connectingDevice == null || !connectingDevice.address.equalsIgnoreCase(address)) {
                        return;
                    }
                    handler.removeCallbacks(connectTimeout);
                    connectingDevice = null;
                    closeGatt();
                }
                CommandDispatcher.notifyCameraSomething(address, null);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // A failed chunk is only logged; the next chunk is still sent.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                AppTrace.e(TAG, "write status " + status);
            }
            // Moves the write chain onto the main thread.
            handler.post(BleManager.this::writeNext);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Newer platforms call the three-argument overload and older ones this one; both
            // filter on NOTIFY_UUID.
            if (NOTIFY_UUID.equals(characteristic.getUuid())) {
                onNotified(characteristic.getValue());
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            // Uses the value passed in rather than reading it from the characteristic.
            if (NOTIFY_UUID.equals(characteristic.getUuid())) {
                onNotified(value);
            }
        }
    };

    // ---------------------------------------------------------------- statics

    /** The device the app works with now (set for BLE and for remote mode). */
    public static Device getCurrentDevice() {
        // Comes from app.ble.DeviceManager, not from this manager's GATT link.
        return DeviceManager.getInstance().getConnectedDevice();
    }

    /** The device on the GATT link, or null. */
    public static Device getConnectedDevice() {
        BleManager manager = getInstance();
        // Takes the same lock as the instance methods, so the link state it reads is consistent.
        synchronized (manager) {
            return manager.connectedDevice;
        }
    }

    /** The camera's Wi-Fi side (soft AP gateway, file server): setting hotme.camera.host. */
    public static String getCameraHost() {
        // Read on every call, so a changed property applies to the next request.
        return System.getProperty("hotme.camera.host", "127.0.0.1");
    }

    /** URL of a file on the camera's file server (setting hotme.camera.file.port). */
    public static String getFileUrl(String path) {
        String port = System.getProperty("hotme.camera.file.port", "8091");
        if (path == null) {
            path = "";
        }
        // "a.mp4" and "/a.mp4" both give the same URL ending "/a.mp4"; null gives just "/". The
        // path is not URL-encoded.
        return "http://" + getCameraHost() + ":" + port + (path.startsWith("/") ? path : "/" + path);
    }

    public static String getBleDeviceName() {
        Device device = getConnectedDevice();
        // Returns "" when there is no link or the device has no name.
        return device != null && device.name != null ? device.name : "";
    }

    /** A camera's name for display: the name itself, or the generic camera label when empty. */
    public static String formatDeviceName(String name) {
        // Only empty text gets the label. "  A " trims to "A", while "   " trims to "" and no
        // label is used.
        if (TextUtils.isEmpty(name)) {
            return HotmeApplication.getAppContext().getString(R.string.weldarel_camera);
        }
        return name.trim();
    }

    public static String getDisplayName(String name) {
        // The remaining static methods all return formatDeviceName of the name they receive.
        return formatDeviceName(name);
    }

    public static String getDisplayName(Device device) {
        return formatDeviceName(device != null ? device.name : null);
    }

    public static String translate(String name) {
        return formatDeviceName(name);
    }

    public static String isBoundBluetooth(String name) {
        return formatDeviceName(name);
    }
}
