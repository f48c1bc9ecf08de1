/*
 * Gives a BLE feature what it checks before scanning: the runtime permissions for this Android
 * version, whether all of them are granted, and whether location services are on, with two ways to
 * open the location settings screen.
 */
package com.xh.hotme.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionsUtil {

    /**
     * The runtime permissions BLE scanning and connecting need: the Bluetooth scan/connect
     * permissions and fine location from Android 12, fine and coarse location before.
     */
    public static String[] getBlePermissions() {
        // From Android 12 (API 31), Bluetooth scan and connect are runtime permissions of their
        // own; before that, scans depend on location permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
        }
        return new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
    }

    public static boolean hasBlePermission(Context context) {
        // A null context counts as not granted; otherwise every permission in the array must be
        // held.
        return context != null && EasyPermissions.hasPermissions(context, getBlePermissions());
    }

    /** True when GPS or network location is switched on. */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Opens the system location settings. */
    public static void openLocationService(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the system location settings; the result comes back under requestCode. */
    public static void openLocationServiceForResult(Activity activity, int requestCode) {
        // Needs an Activity because startActivityForResult delivers the outcome to that activity's
        // onActivityResult.
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }
}
