/*
 * Scan callback for TestActivity.startWifiScan. It logs every hotspot found, reports an empty
 * result in the status text, and otherwise offers to join the first match.
 */
package com.xh.hotme.test;

import android.util.Log;

import com.xh.hotme.camera.softap.WifiManager;
import com.xh.hotme.camera.wifi.WifiHotspot;

import java.util.List;

public class WifiScanListener implements WifiManager.ScanCallback {

    private final TestActivity testActivity;

    public WifiScanListener(TestActivity testActivity) {
        this.testActivity = testActivity;
    }

    @Override
    public void onScanSuccess(List<WifiHotspot> list) {
        Log.d(TestActivity.getTag(), "onScanSuccess..." + list.size());
        for (WifiHotspot hotspot : list) {
            Log.d(TestActivity.getTag(), hotspot.toString());
        }

        if (list.isEmpty()) {
            testActivity.statusText.setText("未找到热点");
        } else {
            // The first entry in the order WifiManager returned is used, and other matches are
            // ignored. statusText and the dialog are touched on whichever thread calls back.
            TestActivity.connectHotspot(testActivity, list.get(0));
        }
    }

    @Override
    public void onScanStart() {
        Log.d(TestActivity.getTag(), "onScanStart...");
    }

    @Override
    public void onScanFailed(WifiManager.ErrorType error) {
        Log.d(TestActivity.getTag(), "onScanFailed..." + error);
        // No error-specific handling
        switch (error) {
            case NO_WIFI_FOUND:
            case SEARCH_WIFI_TIMEOUT:
            default:
                break;
        }
    }
}
