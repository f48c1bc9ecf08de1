package app.listener;

/**
 * Success carries no value. Only the failure path reports a message.
 */
public interface DeviceNameCallback {
    void onDeviceName();
    void onDeviceNameFail(String msg);
}
