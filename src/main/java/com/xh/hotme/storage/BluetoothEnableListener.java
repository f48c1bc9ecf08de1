/*
 * Shows the user a dialog offering to turn Bluetooth on. Only the positive button asks the system
 * to enable Bluetooth, and any button closes the dialog. The system's answer goes to the host
 * activity's onActivityResult under request code 4112, not to the fragment.
 */
package com.xh.hotme.storage;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;

public class BluetoothEnableListener implements DialogInterface.OnClickListener {
    private final CameraVideoFragment fragment;

    public BluetoothEnableListener(CameraVideoFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // getActivity() is null once the fragment is detached, so this assumes the dialog is
            // clicked while the fragment is attached.
            fragment.getActivity().startActivityForResult(enabler, 4112);
        }
        dialog.dismiss();
    }
}
