package app.listener;

import com.xh.hotme.bluetooth.Device;

/**
 * onFailure carries no message. Device changes arrive separately through onDeviceUpdate.
 */
public interface DeviceStatusCallback {
    void onStateChanged(boolean isOk);
    void onSuccess();
    void onFailure();
    void onDeviceUpdate(Device device);
}
