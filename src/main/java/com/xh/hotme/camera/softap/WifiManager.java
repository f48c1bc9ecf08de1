/*
 * Drives the phone's Wi-Fi for the camera link. startScan registers a scan-results receiver and a
 * timeout on the main-thread handler, and whichever fires first calls stopScan and reports once to
 * the ScanCallback. connect takes one of two paths by Android version: a system network request
 * whose callback binds the whole process to the hotspot, or a saved WifiConfiguration that is
 * enabled directly. The scan state and the network callback live in the single shared instance, so
 * a new scan or connect replaces the previous one, and stop releases both. getCurrentSsid and
 * queryWifiSsid read back which network the phone is on.
 */
package com.xh.hotme.camera.softap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xh.hotme.HotmeApplication;
import com.xh.hotme.camera.wifi.WifiHotspot;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's side of the camera's soft AP: scans for hotspots whose SSID matches a pattern, joins
 * one, and tells whether the phone holds such a connection.
 */
public class WifiManager {

    /** How long a scan may take before it is reported as timed out. */
    private static final long SCAN_TIMEOUT_MS = 15 * 1000L;

    public enum ErrorType {
        NO_WIFI_FOUND,
        SEARCH_WIFI_TIMEOUT
    }

    public interface ScanCallback {
        void onScanStart();

        void onScanSuccess(List<WifiHotspot> list);

        void onScanFailed(ErrorType type);
    }

    public interface ConnectCallback {
        void onConnectSuccess(WifiHotspot hotspot, int networkId);

        void onConnecting(WifiHotspot hotspot);

        void onConnectFail(WifiHotspot hotspot, int errCode);
    }

    private static final class InstanceHolder {
        /**
         * Created on the first getInstance call; class initialization makes this happen exactly
         * once, even across threads.
         */
        private static final WifiManager instance = new WifiManager();
    }

    public static WifiManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Main looper: the timeout runs on the main thread, the same thread the scan receiver is
     * called on, so the two never race over scanReceiver and scanTimeout.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BroadcastReceiver scanReceiver;
    private Runnable scanTimeout;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Volatile because the network callbacks of connect write it from a thread other than the one
     * that reads isConnected.
     */
    private volatile boolean connected = false;

    private static Context context() {
        return HotmeApplication.getAppContext();
    }

    private static android.net.wifi.WifiManager wifi() {
        return (android.net.wifi.WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Reports the hotspots whose SSID matches ssidPattern (a regular expression). A scan that
     * brings no results within 15 seconds fails with SEARCH_WIFI_TIMEOUT; Wi-Fi switched off fails
     * with NO_WIFI_FOUND.
     */
    public void startScan(String ssidPattern, ScanCallback callback) {
        // Drops the receiver and timeout of any earlier scan, so that scan's callback never hears
        // a result.
        stopScan();
        android.net.wifi.WifiManager wifi = wifi();
        // onScanStart comes before the Wi-Fi check, so a caller always hears it, followed by at
        // most one success or failure.
        callback.onScanStart();
        if (wifi == null || !wifi.isWifiEnabled()) {
            callback.onScanFailed(ErrorType.NO_WIFI_FOUND);
            return;
        }
        scanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any scan-results broadcast ends the scan, whatever started that scan, and the
                // results read are the latest the system holds.
                stopScan();
                callback.onScanSuccess(matching(wifi.getScanResults(), ssidPattern));
            }
        };
        context().registerReceiver(scanReceiver, new IntentFilter(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // The receiver and the timeout undo each other through stopScan, so only the first of them
        // to fire reports.
        scanTimeout = () -> {
            stopScan();
            callback.onScanFailed(ErrorType.SEARCH_WIFI_TIMEOUT);
        };
        handler.postDelayed(scanTimeout, SCAN_TIMEOUT_MS);
        // The return value is ignored; a scan the system refuses surfaces as SEARCH_WIFI_TIMEOUT
        // after 15 seconds.
        wifi.startScan();
    }

    /**
     * String.matches needs the whole SSID to fit the pattern, so with ssidPattern CAM_.* the SSID
     * CAM_01 is kept and MyCAM_01 is dropped. A null or empty pattern keeps every named network,
     * and a null result list gives an empty list.
     */
    private static List<WifiHotspot> matching(List<ScanResult> results, String ssidPattern) {
        List<WifiHotspot> list = new ArrayList<>();
        if (results == null) {
            return list;
        }
        for (ScanResult result : results) {
            // Hidden networks report an empty SSID and so are never listed.
            if (TextUtils.isEmpty(result.SSID)) continue;
            if (!TextUtils.isEmpty(ssidPattern) && !result.SSID.matches(ssidPattern)) continue;
            WifiHotspot hotspot = new WifiHotspot();
            hotspot.setSsid(result.SSID);
            hotspot.setBssid(result.BSSID);
            // Frequency in MHz and level in dBm are stored as decimal text; for example, 2437
            // becomes "2437".
            hotspot.setFrequency(result.frequency + "");
            hotspot.setRssi(result.level + "");
            hotspot.setEncryption(result.capabilities);
            list.add(hotspot);
        }
        return list;
    }

    private void stopScan() {
        if (scanTimeout != null) {
            handler.removeCallbacks(scanTimeout);
            scanTimeout = null;
        }
        if (scanReceiver != null) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException. It
            // is swallowed so stopScan can be called any number of times.
            try {
                context().unregisterReceiver(scanReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            scanReceiver = null;
        }
    }

    /**
     * Joins hotspot (an empty password joins an open network). From Android 10 on the network is
     * requested from the system and the app's traffic is bound to it; networkId is then -1.
     */
    public void connect(WifiHotspot hotspot, String password, ConnectCallback callback) {
        // onConnecting is reported first on both paths; on the older path, success or failure
        // follows before connect returns.
        callback.onConnecting(hotspot);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Drops the previous request and process binding, so only one network callback is
            // registered at a time.
            releaseNetwork();
            WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder().setSsid(hotspot.getSsid());
            // Without a passphrase, the specifier asks for an open network.
            if (!TextUtils.isEmpty(password)) {
                builder.setWpa2Passphrase(password);
            }
            // The internet capability is removed so that a hotspot with no internet access still
            // satisfies the request.
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(builder.build())
                    .build();
            ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    // Binding routes all of the app's sockets over the hotspot, even while the
                    // system keeps another default network.
                    cm.bindProcessToNetwork(network);
                    connected = true;
                    callback.onConnectSuccess(hotspot, -1);
                }

                @Override
                public void onUnavailable() {
                    connected = false;
                    callback.onConnectFail(hotspot, -1);
                }

                @Override
                public void onLost(@NonNull Network network) {
                    // Unbinds only when the lost network is the one the process is bound to, so a
                    // newer binding is left in place.
                    if (network.equals(cm.getBoundNetworkForProcess())) {
                        cm.bindProcessToNetwork(null);
                    }
                    connected = false;
                }
            };
            // No timeout is given, so a failure arrives only through onUnavailable, when the
            // system reports that the request cannot be met.
            cm.requestNetwork(request, networkCallback);
        } else {
            WifiConfiguration config = new WifiConfiguration();
            // WifiConfiguration takes quoted SSID and passphrase values as plain text; unquoted
            // values are read as hex.
            config.SSID = "\"" + hotspot.getSsid() + "\"";
            if (TextUtils.isEmpty(password)) {
                // Key management NONE marks an open network.
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                config.preSharedKey = "\"" + password + "\"";
            }
            android.net.wifi.WifiManager wifi = wifi();
            int networkId = wifi.addNetwork(config);
            // addNetwork gives -1 on failure, and that -1 reaches onConnectFail as errCode; if
            // enableNetwork refuses, the real networkId is passed instead. connected is set as
            // soon as enableNetwork accepts, not when the link is up.
            if (networkId != -1 && wifi.enableNetwork(networkId, true)) {
                connected = true;
                callback.onConnectSuccess(hotspot, networkId);
            } else {
                connected = false;
                callback.onConnectFail(hotspot, networkId);
            }
        }
    }

    private void releaseNetwork() {
        if (networkCallback != null) {
            ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Clears the process binding before unregistering, so sockets stop going to the
            // hotspot.
            cm.bindProcessToNetwork(null);
            try {
                // Unregistering an unknown callback throws; the exception is ignored so that
                // release can be repeated.
                cm.unregisterNetworkCallback(networkCallback);
            } catch (IllegalArgumentException ignored) {
            }
            networkCallback = null;
        }
    }

    /** Ends a scan in progress and gives up the joined hotspot. */
    public void stop() {
        stopScan();
        releaseNetwork();
        connected = false;
    }

    /** True while a hotspot joined through connect is held. */
    public boolean isConnected() {
        return connected;
    }

    /**
     * The SSID the phone's Wi-Fi is on, without quotes; when the system hides it, queryWifiSsid
     * is asked.
     */
    public String getCurrentSsid() {
        android.net.wifi.WifiManager wifi = wifi();
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : unquote(info.getSSID());
        // An empty name, or the "<unknown ssid>" placeholder the system gives when it withholds
        // the name, sends the lookup to the connectivity service.
        if (TextUtils.isEmpty(ssid) || "<unknown ssid>".equalsIgnoreCase(ssid.trim())) {
            ssid = queryWifiSsid();
        }
        return ssid;
    }

    /** The SSID of the active Wi-Fi network from the connectivity service, or null. */
    public static String queryWifiSsid() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only an active Wi-Fi network counts; mobile data or no connection gives null.
        if (info == null || info.getType() != ConnectivityManager.TYPE_WIFI) {
            return null;
        }
        return unquote(info.getExtraInfo());
    }

    private static String unquote(String ssid) {
        // Strips one pair of surrounding quotes, so the quoted text "CAM_01" becomes CAM_01. A
        // lone quote character, of length 1, is returned as is.
        if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
