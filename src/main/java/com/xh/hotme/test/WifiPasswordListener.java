/*
 * Handles the hotspot picked in WifiListDialog by opening a WifiPasswordDialog for its SSID. The
 * dialog is stored in TestActivity's wifiPasswordDialog field, and a still-showing earlier one is
 * dismissed first.
 */
package com.xh.hotme.test;

import app.listener.WifiCallback;

import android.content.DialogInterface;

import com.xh.hotme.camera.wifi.WifiPasswordDialog;
import com.xh.hotme.camera.wifi.WifiHotspot;

public class WifiPasswordListener implements WifiCallback {

    private final TestActivity testActivity;

    public WifiPasswordListener(TestActivity testActivity) {
        this.testActivity = testActivity;
    }

    /**
     * which is a DialogInterface button constant; only BUTTON_POSITIVE leads to any action.
     */
    private void onPasswordDialogClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            testActivity.runOnUiThread(() -> {
            });
        }
    }

    @Override
    public void onWifiResult(WifiHotspot hotspot, int index) {
        if (testActivity.wifiPasswordDialog != null && testActivity.wifiPasswordDialog.isShowing()) {
            testActivity.wifiPasswordDialog.dismiss();
        }

        testActivity.wifiPasswordDialog = null;
        testActivity.wifiPasswordDialog = new WifiPasswordDialog(testActivity, hotspot.getSsid());
        testActivity.wifiPasswordDialog.setOnClickListener(this::onPasswordDialogClick);
        testActivity.wifiPasswordDialog.show();
    }

    /**
     * Cancelling the list needs no cleanup.
     */
    @Override
    public void onCancel() {

    }
}
