/*
 * Receives the camera's Wi-Fi replies: setup status, scanned hotspot list and turn-off result.
 */
package com.xh.hotme.camera.wifi;

import java.util.List;

public interface WifiStatusListener {
    void onSetupStatus(int result, String data);

    void onWifiList(List<WifiHotspot> wifiList);

    void onTurnOff(int status, String data);
}
