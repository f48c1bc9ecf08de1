/*
 * Handles Bluetooth adapter broadcasts: state and scan-mode changes are only logged, while
 * discovery start, discovery finish and each found device are passed to the BleManager singleton
 * when it exists. A found device first passes a permission check, BLUETOOTH_SCAN on Android 12 (S)
 * and later and coarse location before that. It is dropped without notice when the check fails or
 * the device has no name.
 */
package com.xh.hotme.bluetooth.broadcast;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.xh.hotme.HotmeApplication;
import com.xh.hotme.utils.AppTrace;

import app.ble.BleManager;

public class ScanBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        // A switch on a null String throws NullPointerException, so a missing action has to return
        // before the switch.
        if (action == null) {
            return;
        }

        switch (action) {
            case "android.bluetooth.adapter.action.STATE_CHANGED":
                AppTrace.d("BluetoothScan", "蓝牙打开和关闭模式改变");
                break;
            case "android.bluetooth.adapter.action.SCAN_MODE_CHANGED":
                AppTrace.d("BluetoothScan", "扫描模式改变");
                break;
            case "android.bluetooth.adapter.action.DISCOVERY_STARTED":
                AppTrace.d("BluetoothScan", "扫描开始");
                // The receiver does not assume the manager has been created; a null instance
                // simply drops the event, here and in the cases below.
                if (BleManager.getInstance() != null) {
                    BleManager.getInstance().onDiscoveryStarted();
                }
                break;
            case "android.bluetooth.adapter.action.DISCOVERY_FINISHED":
                AppTrace.d("BluetoothScan", "扫描结束");
                if (BleManager.getInstance() != null) {
                    BleManager.getInstance().onDiscoveryFinished();
                }
                break;
            case BluetoothDevice.ACTION_FOUND:
                BluetoothDevice scanResult = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    int ret = ContextCompat.checkSelfPermission(HotmeApplication.getAppContext(), Manifest.permission.BLUETOOTH_SCAN);
                    if (ret != PackageManager.PERMISSION_GRANTED) {
                        System.out.println("BluetoothScan no bluetooth permission 1...");
                        return;
                    }
                } else {
                    int ret = ContextCompat.checkSelfPermission(HotmeApplication.getAppContext(), ACCESS_COARSE_LOCATION);
                    if (ret != PackageManager.PERMISSION_GRANTED) {
                        System.out.println("BluetoothScan no bluetooth permission 2...");
                        return;
                    }

                }
                // Unnamed devices are skipped, so a device reporting no name never reaches
                // onDeviceFound.
                if (scanResult != null && scanResult.getName() != null) {
                    Bundle bundle = intent.getExtras();
                    // -120 remains only when the intent has no extras at all; with extras but no
                    // RSSI entry, Bundle.getShort returns 0 instead.
                    short rssi = -120;
                    if (bundle != null) {
                        rssi = bundle.getShort(BluetoothDevice.EXTRA_RSSI);
                    }
                    if (BleManager.getInstance() != null) {
                        BleManager.getInstance().onDeviceFound(scanResult, rssi, null);
                    }
                }
                break;
        }
    }
}
