package app.listener;

import com.xh.hotme.camera.wifi.WifiHotspot;

/**
 * onWifiResult passes a hotspot with an int position. onCancel carries nothing.
 */
public interface WifiCallback {
    void onWifiResult(WifiHotspot info, int position);
    void onCancel();
}
