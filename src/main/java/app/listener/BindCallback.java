package app.listener;

import com.xh.hotme.bean.BindDeviceBean;
import com.xh.hotme.bluetooth.Device;

/**
 * Both bind outcomes carry an int status and a separate int code.
 */
public interface BindCallback {
    void onBindProgress(int progress);
    void onBindStateChanged(boolean connected);
    void onDeviceBound(Device device, int status, int code);
    void onBindResult(BindDeviceBean result, int status, int code);
}
