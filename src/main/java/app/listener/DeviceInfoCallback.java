package app.listener;

import com.xh.hotme.bean.DeviceInfo;

/**
 * onRefresh takes no data. Loaded info arrives only through onDeviceInfoLoaded.
 */
public interface DeviceInfoCallback {
    void onDeviceInfoLoaded(DeviceInfo info );
    void onRefresh();
}
