package app.listener;

import com.xh.hotme.bluetooth.Device;

/**
 * Scan events: devices added or removed, rssi signal updates, and a separate onScanFinished.
 */
public interface DeviceListCallback {
    void onProgress(int step);
    void onDeviceAdded(Device device);
    void onDeviceRemoved(Device device);
    void onDeviceSignal(Device device, int rssi);
    void onScanFinished();
}
