package app.listener;

import com.xh.hotme.bluetooth.Device;

/**
 * onConnectFail reports an int errorType, and onDeviceInfo passes device info as a raw string, not
 * a bean.
 */
public interface BluetoothCallback {
    void onConnectSuccess(String mac, String name);
    void onConnectFail(String mac, int errorType);
    void onDeviceFound(Device device, int status);
    void onDeviceInfo(String mac, String deviceInfoBean);
    void onDeviceRemoved(Device device);
    void onStatusChanged(String uuid, int status);
    void onError(String error);
    void onMessage(String msg);
}
