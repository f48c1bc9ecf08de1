package app.listener;

import com.xh.hotme.bean.DeviceUsageInfo;
import com.xh.hotme.bean.StorageBean;

/**
 * Progress steps, storage info and usage info arrive through separate calls.
 */
public interface DeviceUsageCallback {
    void onProgress(int step);
    void onStorageInfo(StorageBean info);
    void onUsageInfo(DeviceUsageInfo info);
}
